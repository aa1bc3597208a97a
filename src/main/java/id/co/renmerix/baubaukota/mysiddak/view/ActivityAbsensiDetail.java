/*
 * Shows the record for the date string received as the "tgl" extra. Each onStart and each
 * swipe-to-refresh sends the date to get_absendetail on ApiServices through Retrofit's enqueue,
 * which runs asynchronously. The callback branches on the response status. An expired login sends
 * the user back to ActivitySplash and closes the task. A success with an empty id shows an error
 * dialog that closes the screen. A success with data fills the text views and loads the two images
 * with Glide. Any other status, a missing status, an HTTP error or a network failure ends in a
 * toast or a log entry.
 */
package id.co.renmerix.baubaukota.mysiddak.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;

import id.co.renmerix.baubaukota.mysiddak.R;
import id.co.renmerix.baubaukota.mysiddak.model.GetAppAbsensiDetailResponseJson;
import id.co.renmerix.baubaukota.mysiddak.myres.AToast;
import id.co.renmerix.baubaukota.mysiddak.myres.ApiServices;
import id.co.renmerix.baubaukota.mysiddak.myres.Log;
import id.co.renmerix.baubaukota.mysiddak.myres.MainApp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityAbsensiDetail extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "ActivityAbsensiDetail";
    private MainApp thisApp;
    private Activity thisActi;

    private SwipeRefreshLayout swipeRefreshLayout;

    private TextView absenid, masukloc, keluarloc, masukdate, keluardate;
    private ImageView filemasuk, filekeluar;

    /**
     * Request parameter for every fetch; set once in onCreate from the launching Intent.
     */
    private String tgl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_absensi_detail);
        thisApp    = (MainApp) getApplication();
        thisActi   = this;

        TextView title = findViewById(R.id.topbar_title);
        title.setText(getString(R.string.app_absensi_detail_title));

        absenid     = findViewById(R.id.id_absen);
        masukloc    = findViewById(R.id.masuk_loc);
        keluarloc   = findViewById(R.id.keluar_loc);
        masukdate   = findViewById(R.id.masuk_date);
        keluardate  = findViewById(R.id.keluar_date);
        filemasuk   = findViewById(R.id.detail_absensi_masuk);
        filekeluar  = findViewById(R.id.detail_absensi_keluar);
        swipeRefreshLayout = findViewById(R.id.swipeRefresh);
        swipeRefreshLayout.setOnRefreshListener(this);

        Bundle extra = getIntent().getExtras();
        // getExtras returns null when the Intent carries no extras, so this screen has to be
        // started with the "tgl" extra.
        tgl = extra.getString("tgl");

        findViewById(R.id.topbar_btnback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thisActi.finish();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fetching here rather than in onCreate refreshes the data each time the screen becomes
        // visible again.
        get_absendetail();
    }

    public void onRefresh() {
        get_absendetail();
        // The spinner is stopped at once, because the call above only enqueues the request and
        // returns before the response arrives.
        swipeRefreshLayout.setRefreshing(false);
    }

    public void get_absendetail(){
        String url= "https://ipa.example/ipa/mysiddak/absensidetail/";
        // If validUrl rejects the address, no request is made and the user gets no message.
        if(thisApp.validUrl(url)){
            thisApp.getServiceGson(ApiServices.class).get_absendetail(url, tgl).enqueue(new Callback<GetAppAbsensiDetailResponseJson>() {
                @Override
                public void onResponse(Call<GetAppAbsensiDetailResponseJson> call, Response<GetAppAbsensiDetailResponseJson> response) {
                    // isSuccessful means an HTTP 2xx code; other codes are only logged below.
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() != null) {
                            // The expired-login status is checked before success, so it wins even
                            // if the body carries data.
                            if(response.body().getStatus().equals(thisApp.loginexpired)){
                                thisApp.showAToast(thisActi, response.body().getMsg(), AToast.warning);
                                thisApp.isLoggedIn = false;
                                Intent intent = new Intent(thisActi, ActivitySplash.class);
                                startActivity(intent);
                                // finishAffinity closes this activity and those below it in the
                                // task, leaving the splash screen alone.
                                thisActi.finishAffinity();
                            }else{
                                if (response.body().getStatus().equals(thisApp.success)) {
                                    // An empty id with a success status means no record for this
                                    // date. Confirming the dialog closes the screen rather than
                                    // leaving it blank.
                                    if(response.body().getList().getAbsensi_id().equals("")){
                                        new SweetAlertDialog(thisActi, SweetAlertDialog.ERROR_TYPE)
                                                .setTitleText(getString(R.string.app_error))
                                                .setContentText(getString(R.string.app_absen_error))
                                                .setConfirmButton(getString(R.string.app_agree), new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                        // The activity is finished first, and then the
                                                        // dialog is dismissed.
                                                        thisActi.finish();
                                                        sweetAlertDialog.dismissWithAnimation();
                                                    }
                                                }).show();

                                    }else{
                                        absenid.setText(response.body().getList().getAbsensi_id());
                                        masukdate.setText(response.body().getList().getAbsensi_tglmasuk_format());
                                        keluardate.setText(response.body().getList().getAbsensi_tglkeluar_format());
                                        masukloc.setText(response.body().getList().getAbsensi_alamatmasuk());
                                        keluarloc.setText(response.body().getList().getAbsensi_alamatkeluar());
                                        // Glide loads the images asynchronously, and the loads are
                                        // bound to this activity's lifecycle.
                                        Glide.with(thisActi).load(response.body().getList().getAbsensi_filemasuk()).into(filemasuk);
                                        Glide.with(thisActi).load(response.body().getList().getAbsensi_filekeluar()).into(filekeluar);
                                    }

                                }else{
                                    // Any status other than success or login-expired shows the
                                    // server's own message.
                                    thisApp.showAToast(thisActi, response.body().getMsg(), AToast.error);
                                }
                            }
                        }else{
                            thisApp.showAToast(thisActi, getString(R.string.msg_jsonnotvalid) + " (Status)", AToast.error);
                        }
                    }else{
                        // Non-2xx responses reach only the log, with no message to the user.
                        Log.e(TAG, getString(R.string.msg_jsonnotvalid));
                    }
                }

                @Override
                public void onFailure(Call<GetAppAbsensiDetailResponseJson> call, Throwable t) {
                    Log.e(TAG, t.getMessage());
                    // A network or parsing failure gives both a log entry and an error toast
                    // tagged "(Failure)".
                    thisApp.showAToast(thisActi, getString(R.string.msg_resnull) + " (Failure)", AToast.error);
                }
            });

        }
    }

}
