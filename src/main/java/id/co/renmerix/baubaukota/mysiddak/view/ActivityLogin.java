/*
 * Signs the user in with the username and password typed on screen. onCreate fills in the last
 * username saved in global preferences and shows the stored version text. The login button calls
 * doLogin("0"). On "success", the session id, login and pass sent back by the server are saved,
 * the app is marked logged in, and the task is replaced by the main screen. On "forcelogin", a
 * confirmation dialog lets the user repeat the request with "1". Any other status shows the
 * server's message.
 */
package id.co.renmerix.baubaukota.mysiddak.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import id.co.renmerix.baubaukota.mysiddak.R;
import id.co.renmerix.baubaukota.mysiddak.model.GetAppLoginResponseJson;
import id.co.renmerix.baubaukota.mysiddak.myres.AToast;
import id.co.renmerix.baubaukota.mysiddak.myres.ApiServices;
import id.co.renmerix.baubaukota.mysiddak.myres.Log;
import id.co.renmerix.baubaukota.mysiddak.myres.MainApp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityLogin extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        thisApp = ((MainApp) getApplication());
        thisActi = this;

        username = findViewById(R.id.username);
        password = findViewById(R.id.password);
        username.setText(thisApp.getvalPref_global("lastusername"));
        ((TextView) findViewById(R.id.appvertext)).setText(thisApp.getvalPref_global("appVertext"));

        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "0" marks a first attempt that does not force the login.
                doLogin("0");
            }
        });
    }

    private static final String TAG = "ActivityLogin";
    private Activity thisActi;
    private MainApp thisApp;

    private EditText username;
    private EditText password;

    public void doLogin(String forcelogin) {
        String ssuser = username.getText().toString();
        String sspass = password.getText().toString();

        // The device id held in thisApp.tmpFCMid is sent along with the credentials and the force
        // flag.
        thisApp.getServiceGson(ApiServices.class).do_applogin("https://attendance.example/ipa/app/applogin/",
                ssuser,
                sspass,
                thisApp.tmpFCMid,
                forcelogin).enqueue(new Callback<GetAppLoginResponseJson>() {
            @Override
            public void onResponse(Call<GetAppLoginResponseJson> call,
                                   Response<GetAppLoginResponseJson> res) {
                if (res.isSuccessful()) {
                    if (res.body().getStatus() != null) {
                        if (res.body().getStatus().equals("success")) {
                            // The values saved here are the ones the server returned, not the text
                            // in the fields.
                            thisApp.setPref_global("sessionid", res.body().getSid());
                            thisApp.setPref_global("lastusername", res.body().getLogin());
                            thisApp.setPref_global("lastpassword", res.body().getPass());

                            thisApp.showAToast(thisActi, res.body().getMsg(),AToast.success);

                            startActivity(new Intent(thisActi, ActivityMain.class));
                            thisApp.isLoggedIn = true;
                            // finishAffinity closes the login screen and any activities below it
                            // in the task, so Back does not return to login.
                            finishAffinity();
                        } else if (res.body().getStatus().equals("forcelogin")) {
                            MaterialAlertDialogBuilder builder =
                                    new MaterialAlertDialogBuilder(thisActi);
                            builder.setMessage(res.body().getMsg());
                            // add the buttons
                            builder.setPositiveButton(getString(R.string.btn_ok),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // The retry reads the fields again, so any edit made
                                            // while the dialog was open is what gets sent.
                                            doLogin("1");
                                        }
                                    });
                            builder.setNegativeButton(getString(R.string.btn_cancel),
                                    new DialogInterface.OnClickListener() {
                                        // Cancel only closes the dialog, and no request is sent.
                                        public void onClick(DialogInterface dialog, int id) {
                                        }
                                    });
                            // create and show the alert dialog
                            builder.show();
                        } else {
                            thisApp.showAToast(thisActi, res.body().getMsg(), AToast.error);
                        }
                    } else {
                        thisApp.showAToast(thisActi, getString(R.string.msg_jsonnotvalid), AToast.error);
                    }
                } else {
                    // An HTTP error status and a missing status both show the same
                    // invalid-response message.
                    thisApp.showAToast(thisActi,
                            getString(R.string.msg_jsonnotvalid), AToast.error);
                }
            }

            @Override
            public void onFailure(Call<GetAppLoginResponseJson> call, Throwable t) {
                // Reached on network or parse failure; the message is logged and a generic
                // no-response toast is shown.
                Log.e(TAG, t.getMessage());
                thisApp.showAToast(thisActi, getString(R.string.msg_resnull), AToast.error);
            }
        });
    }
}
