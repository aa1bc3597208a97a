/*
 * Shows the signed-in employee's account screen and sends its actions to a remote service through
 * Retrofit. On every start and every swipe-to-refresh, doHome fetches the employee detail, stores
 * it in pegawaiDetail and fills four text views. The PDF profile button reads that stored detail,
 * so it does nothing until a fetch has succeeded. Other taps open a crop picker whose result is
 * JPEG-compressed, Base64-encoded and uploaded, a change-password dialog, a logout confirmation, a
 * login-list screen, or the app's store page. All four server calls check the reply for status
 * "loginexpired"; that status sends the user to the splash screen and finishes every activity in
 * the task.
 */
package id.co.renmerix.baubaukota.mysiddak.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.droidbond.loadingbutton.LoadingButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import id.co.renmerix.baubaukota.mysiddak.R;
import id.co.renmerix.baubaukota.mysiddak.model.GetAppHomeResponseJson;
import id.co.renmerix.baubaukota.mysiddak.model.GetAppLogoutResponseJson;
import id.co.renmerix.baubaukota.mysiddak.model.GetAppResetPassResponseJson;
import id.co.renmerix.baubaukota.mysiddak.model.GetAppUploadFotoResponseJson;
import id.co.renmerix.baubaukota.mysiddak.model.PegawaiDetail;
import id.co.renmerix.baubaukota.mysiddak.myres.AToast;
import id.co.renmerix.baubaukota.mysiddak.myres.ApiServices;
import id.co.renmerix.baubaukota.mysiddak.myres.Log;
import id.co.renmerix.baubaukota.mysiddak.myres.MainApp;
import id.co.renmerix.baubaukota.mysiddak.view.ActivityLoginList;
import id.co.renmerix.baubaukota.mysiddak.view.ActivityProfilPdf;
import id.co.renmerix.baubaukota.mysiddak.view.ActivitySplash;

import java.io.ByteArrayOutputStream;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered as its own swipe listener in onCreateView, so pulling the SwipeRefreshLayout calls
 * onRefresh here.
 */
public class MainFragmentAkun extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    // vars TAG
    private static final String TAG = "MainFragmentHome";

    /**
     * App-wide object that provides the Retrofit service, the URL check, preferences and toasts.
     * It is set in onCreateView, so every network method here needs the view to have been created
     * first.
     */
    private MainApp thisApp;
    /**
     * Host activity captured in onCreateView. Callbacks use it as the context for dialogs and
     * toasts, for starting activities, and for finishAffinity.
     */
    private Activity thisActi;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Detail from the last successful doHome reply. It stays null until then, which is why the PDF
     * click checks it before use.
     */
    private PegawaiDetail pegawaiDetail;
    private LinearLayout account_ubah_pass, account_ubah_poto;
    /**
     * Base64 text of the last cropped photo. The crop callback writes it and doUplfoto sends it;
     * it stays empty until a crop succeeds.
     */
    private String part_image = "";
    /**
     * JPEG bytes of the last cropped photo. Only their Base64 form in part_image is sent to the
     * server.
     */
    private byte[] bitmapdata;

    // vars data pegawai
    private TextView pegawai_nama, pegawai_nip, pegawai_jabatan, pegawai_totlogin;

    // vars Dialog reset Password
    private LoadingButton btn_reset;
    /**
     * Views of the change-password dialog. Each showDialog call inflates a new layout and rebinds
     * these fields, and the reset click reads whatever they hold when tapped.
     */
    private EditText password, newPass, renewPass;

    /**
     * Inflates the layout, captures the application and the activity, binds views and wires every
     * click handler. No data is loaded here: onStart calls doHome after the view exists, so the
     * text views are bound before any reply can arrive.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Mengeset Tampilan home fragment
        View view = inflater.inflate(R.layout.main_fragment_akun, container, false);

        //Inisialisasi variable
        thisApp = (MainApp) getActivity().getApplication();
        thisActi = getActivity();
        thisApp.getappname();

        //Mencari Menu berdasarkan ID
        pegawai_nama = view.findViewById(R.id.pegawai_nama);
        pegawai_nip = view.findViewById(R.id.pegawai_nip);
        pegawai_jabatan = view.findViewById(R.id.pegawai_jabatan);
        pegawai_totlogin = view.findViewById(R.id.pegawai_totlogin);
        account_ubah_poto = view.findViewById(R.id.account_ubah_poto);
        account_ubah_pass = view.findViewById(R.id.account_ubah_pass);

        // Swipe refresh
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        // Pull gestures land in onRefresh, which hides the spinner and fetches again.
        swipeRefresh.setOnRefreshListener(this);

        // Mengeset Nama Aplikasi ke TextView
        TextView setting_softver = view.findViewById(R.id.setting_softver);
        // Joins the app name and the stored "appVertext" preference with a single space between
        // them.
        setting_softver.setText(getString(R.string.app_name) + " " + thisApp.getvalPref_global("appVertext"));

        // Event Click untuk membuka halaman aplikasi di Play Store
        setting_softver.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The market scheme asks an installed store app to open the page for this app's
                // own package name.
                final Uri uri = Uri.parse("market://details?id=" + thisActi.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY removes the store activity from history once the user leaves it, so
                // Back does not return to it.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // Thrown when no app handles the market scheme; the same package id is then
                    // opened as a web page in whatever app handles http.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + thisActi.getPackageName())));
                }
            }
        });

        // Event klik profil pdf
        View account_profil_pdf = view.findViewById(R.id.account_profil_pdf);
        account_profil_pdf.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Both checks are needed. pegawaiDetail is null before doHome succeeds, and an
                // empty path means there is no PDF. In either case the tap is ignored without a
                // message.
                if (pegawaiDetail != null && !pegawaiDetail.getPegawai_profilpdf().equals("")) {
                    Log.e(TAG, pegawaiDetail.getPegawai_profilpdf());
                    // Buka activity file profil pdf
                    Intent intent = new Intent(thisActi, ActivityProfilPdf.class);
                    // ActivityProfilPdf receives the PDF location under the extra key "url".
                    intent.putExtra("url", pegawaiDetail.getPegawai_profilpdf());
                    startActivity(intent);
                }
            }
        });

        // Event Click untuk logout
        View setting_logout = view.findViewById(R.id.setting_logout);
        setting_logout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Show Alert
                MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(thisActi);
                materialAlertDialogBuilder.setTitle(getString(R.string.btn_logout));
                materialAlertDialogBuilder.setMessage(getString(R.string.msg_logoutask));
                //Positif Botton
                materialAlertDialogBuilder.setPositiveButton(getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Flag "1" tells doLogout to restart the whole task from the splash screen
                        // once the server confirms. Any other flag would only finish the current
                        // activity.
                        doLogout("1");
                    }
                });
                //Negatif Botton
                materialAlertDialogBuilder.setNegativeButton(getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                // The cancel handler is empty; the dialog's own dismissal on button press is all
                // that happens.
                materialAlertDialogBuilder.show();
            }
        });

        // Event Click untuk mengganti password
        account_ubah_pass.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Open Event showdialog Password
                showDialog();
            }
        });

        // Event Click untuk mengganti Photo
        account_ubah_poto.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Open Modal Ganti Photo
                CropImageOptions imageOptions = new CropImageOptions();
                // A fixed 4:6 frame forces a portrait crop with a 2:3 ratio. For example, a crop
                // 400 pixels wide comes out 600 pixels tall.
                imageOptions.aspectRatioX = 4;
                imageOptions.aspectRatioY = 6;
                imageOptions.fixAspectRatio = true;
                CropImageContractOptions cropImageContractOptions = new CropImageContractOptions(null, imageOptions);
                // The crop result is not handled here; it arrives later in the cropImage callback
                // below.
                cropImage.launch(cropImageContractOptions);
            }
        });

        // Event klik pegawai login list
        View pegawai_loginlist = view.findViewById(R.id.pegawai_loginlist);
        pegawai_loginlist.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(thisActi, ActivityLoginList.class);
                startActivity(intent);
            }
        });

        return view;
    }

    // Fungsi update foto
    ActivityResultLauncher<CropImageContractOptions> cropImage = registerForActivityResult(
            new CropImageContract(),
            result -> {
                if (result.isSuccessful()) {
                    // Resolves the cropped image to a file path so BitmapFactory can decode it
                    // from disk.
                    String full_path = result.getUriFilePath(thisActi, true);
                    Bitmap bitmap = BitmapFactory.decodeFile(full_path);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // Re-encodes at quality 60 of 100 to shrink the upload. The whole JPEG is held
                    // in memory in the stream.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
                    bitmapdata = stream.toByteArray();
                    // Every 3 bytes become 4 characters, and DEFAULT also inserts a line break
                    // every 76 characters. A 60,000-byte JPEG therefore becomes 80,000 characters
                    // plus about 1,052 newlines.
                    part_image = Base64.encodeToString(bitmapdata, Base64.DEFAULT);
                    doUplfoto();
                }
            }
    );

    /**
     * Sends part_image only if validUrl accepts the endpoint; otherwise it returns silently. The
     * reply is handled in this order: "loginexpired" forces the splash screen, "success" shows a
     * confirmation, any other status toasts the server's message, a missing status toasts a format
     * error, and an HTTP error is only logged.
     */
    public void doUplfoto() {
        String urlApi = "https://service.example/ipa/mysiddak/uplphoto/";
        if (thisApp.validUrl(urlApi)) {
            final ApiServices service = thisApp.getServiceGson(ApiServices.class);
            Call<GetAppUploadFotoResponseJson> call = service.do_uplfoto(urlApi, part_image);
            call.enqueue(new Callback<GetAppUploadFotoResponseJson>() {
                @Override
                public void onResponse(Call<GetAppUploadFotoResponseJson> call, Response<GetAppUploadFotoResponseJson> response) {
                    // Retrofit treats only codes 200 to 299 as successful; only those replies are
                    // parsed here.
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() != null) {
                            if (response.body().getStatus().equals("loginexpired")) {
                                // Force to close aplication
                                thisApp.showAToast(thisActi, response.body().getMsg(), AToast.warning);
                                thisApp.isLoggedIn = false;
                                Intent intent = new Intent(thisActi, ActivitySplash.class);
                                thisActi.startActivity(intent);
                                // finishAffinity closes this activity and every one below it in
                                // the task, leaving the newly started splash screen as the only
                                // one.
                                thisActi.finishAffinity();
                            } else {
                                if (response.body().getStatus().equals("success")) {
                                    // tampilkan alert get pesan ini
                                    MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(thisActi);
                                    materialAlertDialogBuilder.setMessage(thisActi.getString(R.string.msg_uplssucces));
                                    // The OK handler only closes the dialog. No new doHome call
                                    // follows the upload.
                                    materialAlertDialogBuilder.setNeutralButton(thisActi.getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    });
                                    materialAlertDialogBuilder.show();
                                } else {
                                    thisApp.showAToast(thisActi, response.body().getMsg(), AToast.error);
                                }
                            }
                        } else {
                            // The "(Status)" suffix tells the user which check failed: the reply
                            // parsed but had no status field.
                            thisApp.showAToast(thisActi, thisActi.getString(R.string.msg_jsonnotvalid) + " (Status)", AToast.error);
                        }
                    } else {
                        // HTTP codes outside 200 to 299 are only logged here, so the user sees no
                        // message.
                        Log.e(TAG, thisActi.getString(R.string.msg_jsonnotvalid));
                    }
                }

                @Override
                public void onFailure(Call<GetAppUploadFotoResponseJson> call, Throwable t) {
                    // Reached on network errors or when the reply cannot be converted to the
                    // response type.
                    Log.e(TAG, t.getMessage());
                    thisApp.showAToast(thisActi, thisActi.getString(R.string.msg_resnull) + " (Failure)", AToast.error);
                }
            });
        }
    }

    /**
     * onStart runs each time the fragment becomes visible again. Returning from the PDF or
     * login-list screen therefore fetches the detail afresh.
     */
    @Override
    public void onStart() {
        super.onStart();
        // App Home
        doHome();
    }

    @Override
    public void onRefresh() {
        // The spinner is hidden at once rather than when the reply arrives, so the refresh runs
        // with no progress indicator.
        swipeRefresh.setRefreshing(false);
        doHome();
    }

    /**
     * Fetches the employee detail if validUrl accepts the endpoint. Status handling mirrors
     * doUplfoto, except that success stores the detail and fills the four text views.
     */
    public void doHome() {
        String urlApi = "https://service.example/ipa/mysiddak/home/";
        if (thisApp.validUrl(urlApi)) {
            final ApiServices service = thisApp.getServiceGson(ApiServices.class);
            Call<GetAppHomeResponseJson> call = service.get_apphome(urlApi);
            call.enqueue(new Callback<GetAppHomeResponseJson>() {
                @Override
                public void onResponse(Call<GetAppHomeResponseJson> call, Response<GetAppHomeResponseJson> response) {
                    // the tab was left or closed before the reply: there is nothing to show it on
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() != null) {
                            if (response.body().getStatus().equals("loginexpired")) {
                                // Force to close aplication
                                thisApp.showAToast(thisActi, response.body().getMsg(), AToast.warning);
                                thisApp.isLoggedIn = false;
                                Intent intent = new Intent(thisActi, ActivitySplash.class);
                                startActivity(intent);
                                thisActi.finishAffinity();
                            } else {
                                if (response.body().getStatus().equals("success")) {
                                    // Stored before the UI is updated, so the PDF click always
                                    // reads the newest detail.
                                    pegawaiDetail = response.body().getPegawaiDetail();
                                    // Update UI
                                    pegawai_nama.setText(pegawaiDetail.getPegawai_nama());
                                    pegawai_nip.setText(pegawaiDetail.getPegawai_nip());
                                    pegawai_jabatan.setText(pegawaiDetail.getPegawai_jabatan());
                                    pegawai_totlogin.setText(pegawaiDetail.getTotlogin());
                                } else {
                                    thisApp.showAToast(thisActi, response.body().getMsg(), AToast.error);
                                }
                            }
                        } else {
                            thisApp.showAToast(thisActi, getString(R.string.msg_jsonnotvalid) + " (Status)", AToast.error);
                        }
                    } else {
                        Log.e(TAG, getString(R.string.msg_jsonnotvalid));
                    }
                }

                @Override
                public void onFailure(Call<GetAppHomeResponseJson> call, Throwable t) {
                    // Same guard as in onResponse: the getString call below needs an attached
                    // fragment and throws IllegalStateException otherwise.
                    if (!isAdded()) return;
                    Log.e(TAG, t.getMessage());
                    thisApp.showAToast(thisActi, getString(R.string.msg_resnull) + " (Failure)", AToast.error);
                }
            });
        }
    }

    /**
     * Asks the server to end the session, with no validUrl check. Only a reply whose loggedIn is
     * false clears the stored session id and password and then navigates according to flag. A 401
     * code goes straight to the splash screen without clearing anything.
     */
    private void doLogout(String flag) {
        String urlApi = "https://service.example/ipa/mysiddak/applogout/";
        final ApiServices service = thisApp.getServiceGson(ApiServices.class);
        Call<GetAppLogoutResponseJson> call = service.do_applogout(urlApi);
        call.enqueue(new Callback<GetAppLogoutResponseJson>() {
            @Override
            public void onResponse(Call<GetAppLogoutResponseJson> call, Response<GetAppLogoutResponseJson> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() != null) {
                        // Unlike the other calls, this branch leaves thisApp.isLoggedIn unchanged
                        // before sending the user to the splash screen.
                        if (response.body().getStatus().equals("loginexpired")) {
                            // Force to close aplication
                            thisApp.showAToast(thisActi, response.body().getMsg(), AToast.warning);
                            Intent intent = new Intent(thisActi, ActivitySplash.class);
                            thisActi.startActivity(intent);
                            thisActi.finishAffinity();
                        } else {
                            // getLoggedIn is a Boolean object, so null means the field was absent;
                            // that case shows a format error tagged "(Loggeid)".
                            if (response.body().getLoggedIn() != null) {
                                // A true value means the server kept the session, and nothing is
                                // shown or changed.
                                if (!response.body().getLoggedIn()) {
                                    // tampilkan alert get pesan ini
                                    thisApp.showAToast(thisActi, response.body().getMsg(), AToast.info);
                                    // Blanks both preferences before navigating, so neither the
                                    // session id nor the last password stays stored after a
                                    // confirmed logout.
                                    thisApp.setPref_global("sessionid", "");
                                    thisApp.setPref_global("lastpassword", "");
                                    if (flag.equals("1")) {
                                        Intent intent = new Intent(thisActi, ActivitySplash.class);
                                        thisActi.startActivity(intent);
                                        thisActi.finishAffinity();
                                    } else {
                                        thisActi.finish();
                                    }
                                }
                            } else {
                                thisApp.showAToast(thisActi, thisActi.getString(R.string.msg_jsonnotvalid) + " (Loggeid)", AToast.error);
                            }
                        }
                    } else {
                        thisApp.showAToast(thisActi, thisActi.getString(R.string.msg_jsonnotvalid) + " (Status)", AToast.error);
                    }
                } else if (response.code() == 401) {
                    // Force to close aplication
                    Intent intent = new Intent(thisActi, ActivitySplash.class);
                    thisActi.startActivity(intent);
                    thisActi.finishAffinity();
                } else {
                    // Any other HTTP error code shows a generic format error toast.
                    thisApp.showAToast(thisActi, thisActi.getString(R.string.msg_jsonnotvalid), AToast.error);
                }
            }

            @Override
            public void onFailure(Call<GetAppLogoutResponseJson> call, Throwable t) {
                // Network or conversion failure leaves the user on this screen with an error
                // toast.
                Log.e(TAG, t.getMessage());
                thisApp.showAToast(thisActi, thisActi.getString(R.string.msg_resnull), AToast.error);
            }
        });
    }

    /**
     * Builds a new dialog on every call from content_reset_password and overwrites the fragment's
     * field references with its views. The click listener is attached after show, which works
     * because taps can only come later.
     */
    private void showDialog() {
        final AlertDialog alertDialog = new AlertDialog.Builder(thisActi).create();
        LayoutInflater inflater = getLayoutInflater();
        View convertView = inflater.inflate(R.layout.content_reset_password, null);
        // A transparent window background means only the inflated layout's own drawing is visible
        // around the form.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setView(convertView);
        // Mengatur Event menu berdasarkan id
        password = convertView.findViewById(R.id.pass_lama);
        newPass = convertView.findViewById(R.id.new_pass);
        renewPass = convertView.findViewById(R.id.new_repass);
        btn_reset = convertView.findViewById(R.id.btn_reset_pass);
        // Finisih
        alertDialog.show();

        //Butoon Reset Click event
        btn_reset.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String urlApi = "https://service.example/ipa/mysiddak/chgpass/";
                if (thisApp.validUrl(urlApi)) {
                    final ApiServices service = thisApp.getServiceGson(ApiServices.class);
                    // Sends the old password, the new one and its repeat exactly as typed. No
                    // local check runs, so any rule about matching or emptiness comes from the
                    // server's reply.
                    Call<GetAppResetPassResponseJson> call = service.do_resetpass(urlApi, password.getText().toString(), newPass.getText().toString(), renewPass.getText().toString());
                    call.enqueue(new Callback<GetAppResetPassResponseJson>() {
                        @Override
                        public void onResponse(Call<GetAppResetPassResponseJson> call, Response<GetAppResetPassResponseJson> response) {
                            if (response.isSuccessful()) {
                                if (response.body().getStatus() != null) {
                                    if (response.body().getStatus().equals("loginexpired")) {
                                        // Force to close aplication
                                        thisApp.showAToast(thisActi, response.body().getMsg(), AToast.warning);
                                        thisApp.isLoggedIn = false;
                                        Intent intent = new Intent(thisActi, ActivitySplash.class);
                                        thisActi.startActivity(intent);
                                        thisActi.finishAffinity();
                                    } else {
                                        if (response.body().getStatus().equals("success")) {
                                            // Stores the password value returned by the server
                                            // under "lastpassword", the same preference that
                                            // doLogout blanks.
                                            thisApp.setPref_global("lastpassword", response.body().getPassword());
                                            // tampilkan alert get pesan ini
                                            MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(thisActi);
                                            materialAlertDialogBuilder.setMessage(thisActi.getString(R.string.msg_chgpasssucces));
                                            materialAlertDialogBuilder.setNeutralButton(thisActi.getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // OK on the confirmation also closes the password
                                                    // dialog. On any error path the password dialog
                                                    // stays open for another try.
                                                    alertDialog.dismiss();
                                                }
                                            });
                                            materialAlertDialogBuilder.show();
                                        } else {
                                            thisApp.showAToast(thisActi, response.body().getMsg(), AToast.error);
                                        }
                                    }
                                } else {
                                    thisApp.showAToast(thisActi, thisActi.getString(R.string.msg_jsonnotvalid) + " (Status)", AToast.error);
                                }
                            } else {
                                // HTTP errors are only logged, and the password dialog stays open
                                // with no message to the user.
                                Log.e(TAG, thisActi.getString(R.string.msg_jsonnotvalid));
                            }
                        }

                        @Override
                        public void onFailure(Call<GetAppResetPassResponseJson> call, Throwable t) {
                            Log.e(TAG, t.getMessage());
                            // A network or parse failure keeps the password dialog open and shows
                            // a toast tagged "(Failure)".
                            thisApp.showAToast(thisActi, thisActi.getString(R.string.msg_jsonnotvalid) + " (Failure)", AToast.error);
                        }
                    });
                }
            }
        });

    }
}
