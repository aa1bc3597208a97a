/*
 * Runs the launch check. Each time the screen starts it fetches the Firebase Cloud Messaging
 * token, then asks the server whether the stored session is still logged in, and opens
 * ActivityMain or ActivityLogin after MainApp.splashdelay. The steps are linked through one
 * APITaskCompleteCallback. doFCM reports to onCompleteFCMid, which counts down the task field.
 * When that count reaches zero it calls onComplete, which makes the appsplash request. Any failed
 * step hides the progress bar and shows the reload button, which resets the counter and starts
 * again from doFCM.
 */
package id.co.renmerix.baubaukota.mysiddak.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.droidbond.loadingbutton.LoadingButton;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import id.co.renmerix.baubaukota.mysiddak.R;
import id.co.renmerix.baubaukota.mysiddak.model.AppSplashResponseJson;
import id.co.renmerix.baubaukota.mysiddak.myres.AToast;
import id.co.renmerix.baubaukota.mysiddak.myres.ApiServices;
import id.co.renmerix.baubaukota.mysiddak.myres.Log;
import id.co.renmerix.baubaukota.mysiddak.myres.MainApp;
import id.co.renmerix.baubaukota.mysiddak.myres.ViewExtension;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivitySplash extends AppCompatActivity {
    private static final String TAG = "ActivitySplash";

    private Activity thisActi;
    private MainApp thisApp;
    private FusedLocationProviderClient client;
    private Boolean CompleteMyloc = true;
    /**
     * Holds the result of the latest token fetch. It is read only when the task counter reaches
     * zero.
     */
    private Boolean CompleteFCMid = false;
    private final int defaulttask = 1 ;
    /**
     * Counts the asynchronous steps still pending before onComplete runs. It must be reset to
     * defaulttask before every doFCM call. With defaulttask = 1, one onCompleteFCMid call takes it
     * from 1 to 0 and fires onComplete.
     */
    private int task ;
    private SmoothProgressBar loading;
    private LoadingButton reloadingBtn;
    private TextView splashLoading ;


    /**
     * Set in onCreate before onStart calls doFCM, because the token listener calls through this
     * field.
     */
    protected APITaskCompleteCallback onSetTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ViewExtension.makeStatusBarTransparent(this);
        thisApp = (MainApp) getApplication();
        thisActi = this;
        task = defaulttask;


        splashLoading = findViewById(R.id.layoutsplashText);
        reloadingBtn = findViewById(R.id.reloadingBtn);
        thisApp.getappname();
        loading = findViewById(R.id.layoutsplashLoading);

        if (reloadingBtn != null) reloadingBtn.setVisibility(View.INVISIBLE);

        // All three notification values are copied into MainApp only when "type" is non-empty.
        // notif_url and notif_postdata may still be null.
        if (getIntent().getExtras() != null) {
            String notif_code = this.getIntent().getStringExtra("type");
            if (notif_code != null && !notif_code.equals("")) {
                    thisApp.notif_code = notif_code;
                    thisApp.notif_url = getIntent().getStringExtra("notif_url");
                    thisApp.notif_postdata = getIntent().getStringExtra("notif_postdata");
            }
        }
        setOnSetTask(new APITaskCompleteCallback() {
            @Override
            public void onComplete(boolean isSuccess) {
                Log.e(TAG ,"isSuccess");
                if (isSuccess){
                    Log.e( TAG, thisApp.tmpFCMid);

                    splashLoading.setText(getResources().getString(R.string.splash_text));
                    ApiServices svc = thisApp.getServiceGson(ApiServices.class);

                    svc.get_appsplash("https://api.example/ipa/appsplash/").enqueue(new Callback<AppSplashResponseJson>() {
                        @Override
                        public void onResponse(Call<AppSplashResponseJson> call, Response<AppSplashResponseJson> response) {
                            if (response.isSuccessful()) {
                                // A reply with no logged-in flag is treated like a non-2xx reply:
                                // the error text is shown and the user can retry.
                                if (response.body().getLoggedIn() != null ){
                                    // The body is read again inside the delayed runnable, after
                                    // MainApp.splashdelay has passed, so navigation never happens
                                    // before the splash delay.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            thisApp.isLoggedIn = response.body().getLoggedIn();
                                            if (thisApp.isLoggedIn){
                                                String appchi = response.body().getAppchi();
                                                // A new appchi replaces the stored one only when it
                                                // is exactly 32 characters long. Otherwise the
                                                // stored value stays unchanged.
                                                if (appchi != null && !appchi.equals("") && appchi.length() == 32){
                                                    thisApp.setPref_global("appchi", appchi);
                                                }
                                                Intent intent = new Intent(thisActi, ActivityMain.class);
                                                // CLEAR_TOP together with finish() keeps the splash
                                                // screen out of the back stack, so Back from the
                                                // next screen does not return here.
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                                finish();
                                            }else{
                                                // Clears the stored session id, password and appchi
                                                // when the server reports logged out.
                                                // ActivityWebview builds its request headers from
                                                // these same preferences.
                                                thisApp.setPref_global("sessionid", "");
                                                thisApp.setPref_global("lastpassword", "");
                                                thisApp.setPref_global("appchi", "");

                                                Intent intent = new Intent(thisActi, ActivityLogin.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                                finish();

                                            }
                                        }
                                    } , MainApp.splashdelay);
                                }else {
                                    splashLoading.setText(getString(R.string.msg_jsonnotvalid));
                                    if (reloadingBtn != null){
                                        reloadingBtn.setVisibility(View.VISIBLE);
                                        loading.setVisibility(View.GONE);
                                    }
                                }
                            }else{
                                splashLoading.setText(getString(R.string.msg_jsonnotvalid));
                                if (reloadingBtn != null){
                                    reloadingBtn.setVisibility(View.VISIBLE);
                                    loading.setVisibility(View.GONE);
                                }
                            }


                        }

                        @Override
                        public void onFailure(Call<AppSplashResponseJson> call, Throwable t) {
                            Log.e(TAG, t.getMessage());
                            splashLoading.setText(getString(R.string.msg_resnull));
                            if (reloadingBtn != null){
                                reloadingBtn.setVisibility(View.VISIBLE);
                                loading.setVisibility(View.GONE);
                            }
                        }
                    });


                }else{
                    // The token fetch failed. Only the reload button is offered, and no server
                    // request is made.
                    if (reloadingBtn != null){
                        reloadingBtn.setVisibility(View.VISIBLE);
                        loading.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onCompleteFCMid(boolean isSuccess) {
                CompleteFCMid = isSuccess;
                // A stray extra call without a reset would push the counter to -1, and onComplete
                // would then never fire.
                task--;

                if (task == 0){

                    if (CompleteFCMid)
                        onSetTask.onComplete(true);
                    else
                        onSetTask.onComplete(false);
                }
            }
        });

        // Resets the counter before retrying. Without the reset, a retry would leave task below
        // zero and the chain would stall.
        reloadingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                task = defaulttask;
                splashLoading.setText(getResources().getString(R.string.splash_text));
                if (reloadingBtn != null){
                    reloadingBtn.setVisibility(View.INVISIBLE);
                    loading.setVisibility(View.VISIBLE);
                }
                doFCM();
            }
        });
        TextView appVertextView = findViewById(R.id.appvertext);
        // Shows the version text stored in the global preferences under "appVertext".
        appVertextView.setText(thisApp.getvalPref_global("appVertext"));
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult( requestCode, permissions, grantResults);
        // Only the location request code is handled; other request codes fall through to the
        // superclass only.
        if (requestCode == ActivityCamera.REQUEST_LOCATION) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                thisApp.showAToast(thisActi, "Permission granted",AToast.warning);
                // Recreating reruns onCreate and onStart, so the whole token and session check
                // starts over once permission is granted.
                this.recreate();
            } else {
                // Permission request was denied.
                thisApp.showAToast(thisActi, "Permission Denied",AToast.warning);
            }
        }
    }
    @Override
    public void onStart() {
        super.onStart();

        // onStart runs on every return to this screen, so the check repeats each time the activity
        // becomes visible again.
        splashLoading.setText("");
        task = defaulttask;
        doFCM();
    }

    public void doFCM(){
        Log.e(TAG, "do FCM");
        // The token is fetched asynchronously. The completion listener reports through onSetTask
        // and updates the splash views.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        if (!task.isSuccessful()) {
                            onSetTask.onCompleteFCMid(false);
                            return;
                        }

                                        // Get new FCM registration token
                        String thisToken = task.getResult();

                        splashLoading.setText(getResources().getString(R.string.msg_loadingfcm));
                        if (reloadingBtn != null){
                            reloadingBtn.setVisibility(View.INVISIBLE);
                            loading.setVisibility(View.VISIBLE);
                        }
                        Log.e(TAG, "do FCM on success");

                        // The token is always kept in MainApp. It is saved to the "fcmID"
                        // preference only when it is non-empty, and an empty token is reported as
                        // failure.
                        thisApp.tmpFCMid = thisToken;
                        if (onSetTask != null){
                            if (thisApp.tmpFCMid.equals("")){
                                onSetTask.onCompleteFCMid(false);
                                Log.e(TAG, "onsetTask failure");
                            }else{
                                onSetTask.onCompleteFCMid(true);
                                Log.e(TAG, "onsetTask success");
                                thisApp.setPref_global("fcmID", thisApp.tmpFCMid);
                            }

                        }

                    }
                });
    }




    public void setOnSetTask(APITaskCompleteCallback mtask){
        onSetTask = mtask;
    }

    /**
     * Two completion hooks. onCompleteFCMid counts finished setup steps, and onComplete receives
     * their combined result to start the server check.
     */
    public interface APITaskCompleteCallback {
        public void onComplete(boolean isSuccess);
        public void onCompleteFCMid(boolean isSuccess);
    }
}
