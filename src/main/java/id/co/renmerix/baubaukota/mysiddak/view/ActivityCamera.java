/*
 * Runs a camera screen that takes a photo, stamps it with the device's coordinates plus a time and
 * city returned by a server, and uploads it as a Base64 JPEG together with the coordinates and an
 * address. Location comes from the fused provider: getLocation runs on start and then every ten
 * seconds through a restarting timer, filling latmap, lngmap and mloc, and asks for permission or
 * calls enableLoc when it cannot get a fix. bindPreview binds the camera use cases and wires the
 * capture button, which works only once coordinates are present. A capture decodes and mirrors the
 * image on a worker thread, then on the main thread asks the server for location details,
 * watermarks the bitmap into the preview and stores the encoded result in part_image, which the
 * submit button sends through do_absenmasuk or do_absenkeluar depending on the status_absen extra.
 */
package id.co.renmerix.baubaukota.mysiddak.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.common.util.concurrent.ListenableFuture;
import com.watermark.androidwm_light.WatermarkBuilder;
import com.watermark.androidwm_light.bean.WatermarkImage;
import com.watermark.androidwm_light.bean.WatermarkText;

import id.co.renmerix.baubaukota.mysiddak.R;
import id.co.renmerix.baubaukota.mysiddak.model.AbsenLoc;
import id.co.renmerix.baubaukota.mysiddak.model.GetAppAbsensiKeluarResponseJson;
import id.co.renmerix.baubaukota.mysiddak.model.GetAppAbsensiMasukResponseJson;
import id.co.renmerix.baubaukota.mysiddak.model.GetAppLocationAbsenResponseJson;
import id.co.renmerix.baubaukota.mysiddak.myres.AToast;
import id.co.renmerix.baubaukota.mysiddak.myres.ApiServices;
import id.co.renmerix.baubaukota.mysiddak.myres.MainApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lifecycle order matters here: onCreate builds views, the timer and the executor; onStart starts
 * the timer, fetches a location and binds the camera; onStop cancels the timer; onDestroy stops
 * the capture executor and the location client.
 */
public class ActivityCamera extends AppCompatActivity {

    private static final String TAG = "ActivityCamera";
    /**
     * One request code serves two requests: the location permission request in getLocation and the
     * settings resolution dialog started in enableLoc.
     */
    public static final int REQUEST_LOCATION = 199;

    private MainApp thisApp;
    private Activity thisActi;

    private DisplayMetrics displayMetrics;


    private PreviewView mPreviewView;
    private ImageButton camera_capture_button, photo_view_button;
    private ConstraintLayout layoutPreview, layoutCamera;
    private ImageView photoPreview;
    private MaterialButton submit;


    private ExecutorService cameraExecutor;

    /**
     * Holds the decoded, mirrored capture; written on the camera executor thread and read later on
     * the main thread when the watermark is built.
     */
    private Bitmap bitmap;

    private int screenAspectRatio;
    /**
     * Reference ratios that aspectRatio compares the screen's long-to-short side ratio against.
     */
    private Double RATIO_4_3_VALUE = 4.0 / 3.0;
    private Double RATIO_16_9_VALUE = 16.0 / 9.0;

    private AbsenLoc absenLoc;
    /**
     * Base64 text of the watermarked JPEG; stays empty until a capture succeeds and the server
     * returns a success status, and is sent as-is by both upload methods.
     */
    private String part_image = "";
    private byte[] bitmapdata;
    /**
     * Address text built from the latest coordinates; sent along with the upload.
     */
    private String mloc = "";
    /**
     * Stay null until the first successful location fix, so the capture button refuses to take a
     * photo before then.
     */
    private Double latmap, lngmap;

    private FusedLocationProviderClient client;
    private GoogleApiClient googleApiClient;

    private CountDownTimer countDownTimer;
    /**
     * Counts completed ten-second timer cycles for logging; reset to zero in onStop.
     */
    private int timerCount = 0;
    /**
     * Comes from the launching intent. "1" selects do_absenmasuk on submit, any other value
     * do_absenkeluar; "3" also switches to the back camera without mirroring.
     */
    private String status_absen = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);

        thisApp = (MainApp) getApplication();
        thisActi = this;

        mPreviewView = findViewById(R.id.previewView);
        camera_capture_button = findViewById(R.id.camera_capture_button);
        layoutPreview = findViewById(R.id.layoutPreview);
        layoutCamera = findViewById(R.id.layoutCamera);
        photoPreview = findViewById(R.id.photoPreview);
        submit = findViewById(R.id.btn_absen);


        layoutCamera.setVisibility(View.VISIBLE);
        layoutPreview.setVisibility(View.GONE);

        // A single worker thread receives capture callbacks, so image decoding and flipping stay
        // off the main thread.
        cameraExecutor = Executors.newSingleThreadExecutor();

        status_absen = getIntent().getStringExtra("status_absen");

        // Ten-second timer with one-second ticks that do nothing; only onFinish matters. It
        // refreshes the location and restarts itself, so while the activity is started the
        // location is refreshed roughly every ten seconds.
        countDownTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                timerCount = timerCount + 1;
                Log.e(TAG, "Finish Timer "+ timerCount);

                getLocation();
                // Restarting from inside onFinish is what turns the one-shot CountDownTimer into a
                // repeating one; onStop's cancel breaks the loop.
                countDownTimer.start();
            }
        };

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submit does not check part_image, so it uploads whatever was last encoded, or an
                // empty string if no photo passed the server check yet.
                if(status_absen.equals("1")) {
                    do_absenmasuk();
                }else{
                    do_absenkeluar();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The timer's first refresh comes after ten seconds, so getLocation is also called
        // directly here to try for a fix right away.
        countDownTimer.start();
        getLocation();
        startCamera();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Resetting the cycle count and cancelling the timer means no location refreshes run while
        // the activity is not visible; onStart begins a fresh loop.
        timerCount = 0;
        countDownTimer.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cameraExecutor.shutdown();
        if (googleApiClient != null) googleApiClient.disconnect();
    }

    /**
     * 0 means the camera layout is shown, 1 means the watermarked preview is shown; set to 1 once
     * a capture is stamped.
     */
    int screenState=0;
    @Override
    public void onBackPressed(){
        // From the preview, back returns to the live camera instead of leaving, hiding the submit
        // button so a stale photo can't be sent from that view; from the camera it closes the
        // activity.
        if(screenState==0){
            finish();
        }else {
            screenState=0;
            layoutCamera.setVisibility(View.VISIBLE);
            layoutPreview.setVisibility(View.GONE);
            submit.setVisibility(View.GONE);
        }
    }

    private void startCamera(){
        // The provider future completes asynchronously; the listener runs on the main executor
        // because binding use cases to the lifecycle must happen on the main thread.
        final ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                    // Errors from getting the provider or checking cameras are caught and ignored,
                    // so the preview simply stays blank if binding fails.
                    bindPreview(cameraProvider);
                } catch (ExecutionException | InterruptedException | CameraInfoUnavailableException e) {
                }
            }
        }, ContextCompat.getMainExecutor(this));
    }

    /**
     * Picks whichever of 4:3 and 16:9 lies closer to the screen's long/short ratio, ties going to
     * 4:3. For example 1080x2340 gives 2.1667, which is 0.833 from 1.333 but 0.389 from 1.778, so
     * 16:9; 1536x2048 gives 1.333, so 4:3.
     */
    private int aspectRatio(int width, int height) {
        double previewRatio = (double) Math.max(width, height) / Math.min(width, height);
        if (Math.abs(previewRatio - RATIO_4_3_VALUE) <= Math.abs(previewRatio - RATIO_16_9_VALUE)) {
            return AspectRatio.RATIO_4_3;
        }
        return AspectRatio.RATIO_16_9;
    }

    /**
     * Starts as the front lens; only status "3" changes it to the back lens, so when no front
     * camera exists the else branch still leaves it front.
     */
    int lensFacing = CameraSelector.LENS_FACING_FRONT;
    void bindPreview(@NonNull ProcessCameraProvider cameraProvider) throws CameraInfoUnavailableException {
        displayMetrics = new DisplayMetrics();
        // Screen size in pixels feeds aspectRatio, so preview, analysis and capture all use the
        // ratio closest to the display.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        screenAspectRatio = aspectRatio(width, height);

        Preview preview = new Preview.Builder()
                .setTargetAspectRatio(screenAspectRatio)
                .build();


        if(status_absen.equals("3")){
            lensFacing = CameraSelector.LENS_FACING_BACK;
        }else {
            if (cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)) {
                lensFacing = CameraSelector.LENS_FACING_FRONT;
            }
        }

        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(lensFacing)
                .build();

        ImageAnalysis imageAnalysis = new ImageAnalysis.Builder()
                .setTargetAspectRatio(screenAspectRatio)
                .build();
        // Target rotation comes from the current display rotation, so the rotation reported with
        // each capture is relative to how the screen is held when binding.
        ImageCapture capture = new ImageCapture.Builder()
                .setTargetAspectRatio(screenAspectRatio)
                .setTargetRotation(getWindowManager().getDefaultDisplay().getRotation())
                .build();

        preview.setSurfaceProvider(mPreviewView.getSurfaceProvider());
        // Binding to this lifecycle makes CameraX open and close the camera with the activity.
        // Preview, analysis and capture share one aspect ratio. Those bound at an earlier start
        // are unbound first.
        cameraProvider.unbindAll();
        cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageAnalysis, capture);
        // Capture is allowed only after latmap and lngmap are set, because both the server lookup
        // and the watermark text need them; otherwise a short toast is shown.
        camera_capture_button.setOnClickListener(view -> {
            if (latmap != null && lngmap != null) {

                SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

                // Filename pattern yields names such as 20240131093005.jpg from year, month, day,
                // hour, minute and second; this file object is built but the capture below goes to
                // memory, not to it.
                File photo = new File(getBatchDirectoryName(),
                        mDateFormat.format(new Date()) + ".jpg");

                // In-memory capture: onCaptureSuccess receives an ImageProxy on cameraExecutor,
                // not on the main thread.
                capture.takePicture(cameraExecutor, new ImageCapture.OnImageCapturedCallback() {
                    @Override
                    public void onCaptureSuccess(@NonNull ImageProxy imageProxy) {


                        // Back-camera shots (status "3") are only rotated upright; front-camera
                        // shots are also mirrored horizontally so the photo matches the preview
                        // the user saw.
                        if(status_absen.equals("3")){
                            bitmap = getBitmap(imageProxy);
                            bitmap = createFlippedBitmap(bitmap, false, false);
                        }else {
                            bitmap = getBitmap(imageProxy);
                            bitmap = createFlippedBitmap(bitmap, true, false);
                        }

                        // Network calls and all view changes below must run on the main thread, so
                        // the work is posted to the main looper instead of running on the camera
                        // worker thread.
                        Handler handler = new Handler(Looper.getMainLooper());

                        handler.post(new Runnable() { //This thread runs in the UI
                            @Override
                            public void run() {
                                if (thisApp.validUrl("https://api.attendance.example/ipa/mysiddak/getloc/")) {
                                    // Sends the current coordinates to the server; the reply
                                    // supplies the location record whose time and city text go
                                    // into the watermark.
                                    Call<GetAppLocationAbsenResponseJson> call = thisApp.getServiceGson(ApiServices.class)
                                            .do_getloc("https://api.attendance.example/ipa/mysiddak/getloc/", latmap, lngmap);
                                    call.enqueue(new Callback<GetAppLocationAbsenResponseJson>() {
                                        @Override
                                        public void onResponse(@NonNull Call<GetAppLocationAbsenResponseJson> call,
                                                               @NonNull Response<GetAppLocationAbsenResponseJson> response) {
                                            if (response.isSuccessful()) {
                                                if(response.body().getStatus() != null) {
                                                    // An expired session clears the login flag, opens
                                                    // the splash screen and finishes every activity in
                                                    // this task, so the user must log in again before
                                                    // retrying.
                                                    if(response.body().getStatus().equals("loginexpired")) {
                                                        thisApp.showAToast(thisActi, response.body().getMsg(), AToast.warning);
                                                        thisApp.isLoggedIn = false;
                                                        final Intent intent = new Intent(thisActi, ActivitySplash.class);
                                                        startActivity(intent);
                                                        thisActi.finishAffinity();
                                                    }else if(response.body().getStatus().equals("success")) {
                                                        absenLoc = response.body().getLocation();

                                                        // An empty location name triggers an error dialog
                                                        // whose confirm button closes this screen; the
                                                        // dialog doesn't stop this method, so the watermark
                                                        // steps below still run while it shows.
                                                        if (absenLoc.getLokasiabsen().equals("")){
                                                            new SweetAlertDialog(thisActi, SweetAlertDialog.ERROR_TYPE)
                                                                    .setTitleText(getString(R.string.app_error))
                                                                    .setContentText(getString(R.string.app_absenloc_error))
                                                                    .setConfirmButton(getString(R.string.app_agree), new SweetAlertDialog.OnSweetClickListener() {
                                                                        @Override
                                                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                                            finish();
                                                                            sweetAlertDialog.dismissWithAnimation();
                                                                        }
                                                                    })
                                                                    .show();
                                                        }

                                                        String mlatlng = String.valueOf(latmap) + " " + String.valueOf(lngmap);


                                                        List<WatermarkText> watermarkTexts = new ArrayList<>();

                                                        // Three white text lines share x 0.2 and step down
                                                        // by 0.03 each (0.813, 0.843, 0.873): coordinates,
                                                        // server time, then city.
                                                        watermarkTexts.add(new WatermarkText(mlatlng)
                                                                .setPositionX(0.2)
                                                                .setPositionY(0.813)
                                                                .setTextColor(Color.WHITE)
                                                                .setTextFont(R.font.text_medium)
                                                                .setTextAlpha(1000)
                                                                .setRotation(0)
                                                                .setTextSize(21));


                                                        watermarkTexts.add(new WatermarkText(absenLoc.getTime())
                                                                .setPositionX(0.2)
                                                                .setPositionY(0.843)
                                                                .setTextColor(Color.WHITE)
                                                                .setTextFont(R.font.text_medium)
                                                                .setTextAlpha(1000)
                                                                .setRotation(0)
                                                                .setTextSize(21));
                                                        watermarkTexts.add(new WatermarkText(absenLoc.getKota())
                                                                .setPositionX(0.2)
                                                                .setPositionY(0.873)
                                                                .setTextColor(Color.WHITE)
                                                                .setTextFont(R.font.text_medium)
                                                                .setTextAlpha(1000)
                                                                .setRotation(0)
                                                                .setTextSize(21));


                                                        // Watermarkimage 1
                                                        Bitmap bitmapImage = BitmapFactory.decodeResource(thisActi.getResources(), R.mipmap.ic_mysiddak_logo);
                                                        // The app logo sits at the left edge (x 0) slightly
                                                        // above the text block (y 0.8), so the logo and text
                                                        // form one caption area near the bottom.
                                                        WatermarkImage watermarkImage = new WatermarkImage(bitmapImage)
                                                                .setImageAlpha(1000)
                                                                .setPositionX(0)
                                                                .setPositionY(0.8)
                                                                .setRotation(0);

                                                        // The builder draws the logo and texts onto the
                                                        // captured bitmap; the result is shown in
                                                        // photoPreview and also read back as a bitmap for
                                                        // upload.
                                                        final WatermarkBuilder wmarkbul = WatermarkBuilder.create(thisActi, bitmap)
                                                                .loadWatermarkImage(watermarkImage)
                                                                .loadWatermarkTexts(watermarkTexts);

                                                        wmarkbul.getWatermark().setToImageView(photoPreview);

                                                        // Switch from the live camera to the stamped preview
                                                        // and expose the submit button; screenState 1 makes
                                                        // back return to the camera.
                                                        layoutCamera.setVisibility(View.GONE);
                                                        layoutPreview.setVisibility(View.VISIBLE);
                                                        submit.setVisibility(View.VISIBLE);
                                                        screenState = 1;

                                                        ByteArrayOutputStream stream = new ByteArrayOutputStream();

                                                        // JPEG quality 60 trades image detail for a smaller
                                                        // upload body, since the bytes are sent inline as
                                                        // Base64 text.
                                                        wmarkbul.getWatermark().getOutputImage().compress(Bitmap.CompressFormat.JPEG, 60, stream);

                                                        bitmapdata = stream.toByteArray();

                                                        // Base64.DEFAULT wraps the output with line breaks
                                                        // every 76 characters; the text is stored for the
                                                        // next submit rather than sent here.
                                                        part_image = android.util.Base64.encodeToString(bitmapdata, android.util.Base64.DEFAULT);
                                                    }else{
                                                        thisApp.showAToast(thisActi, response.body().getMsg(), AToast.error);
                                                    }
                                                }else {
                                                    thisApp.showAToast(thisActi, getString(R.string.msg_jsonnotvalid) + " (Status)", AToast.error);
                                                }
                                            } else {
                                                // A non-2xx HTTP reply is only logged, so the user
                                                // sees no message and stays on the camera view.
                                                Log.e(TAG, getString(R.string.msg_jsonnotvalid));
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<GetAppLocationAbsenResponseJson> call, Throwable t) {
                                            Log.e(TAG, t.getMessage());
                                            thisApp.showAToast(thisActi, getString(R.string.msg_resnull) + " (Failure)", AToast.error);
                                        }
                                    });
                                }
                            }
                        });
                        Log.e(TAG, "After");
                        // Returns the ImageProxy to CameraX's default callback, which closes it;
                        // the bitmap was already copied out by getBitmap, so later code does not
                        // touch the proxy.
                        super.onCaptureSuccess(imageProxy);
                    }
                });
            } else {
                Toast.makeText(thisActi, "Location Empty", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Ensures location settings allow a high-accuracy fix; if the settings API says the user can
     * fix them, it shows the system dialog. The parameter is used as the dialog's host activity.
     */
    public void enableLoc(Activity thisActi) {

        // The client is built and connected once and reused on later calls; onDestroy disconnects
        // it.
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {

                        @Override
                        public void onConnectionSuspended(int i) {
                            // A suspended connection is reconnected right away; a connected
                            // callback needs no work because the settings check below is issued
                            // directly.
                            googleApiClient.connect();
                        }

                        @Override
                        public void onConnected(@Nullable Bundle bundle) {

                        }
                    })
                    .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                        @Override
                        public void onConnectionFailed(ConnectionResult connectionResult) {
                            Log.d("Location error", "Location error " + connectionResult.getErrorCode());
                        }
                    }).build();
            googleApiClient.connect();
        }

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Intervals of 30 and 5 seconds only shape the settings check here; no updates are
        // requested from this request.
        locationRequest.setInterval(30 * 1000);
        locationRequest.setFastestInterval(5 * 1000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        // Always-show makes the settings dialog appear even if the user dismissed it before.
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());

        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(@NonNull LocationSettingsResult result) {
                final Status status = result.getStatus();

                // Only RESOLUTION_REQUIRED is handled; success and settings that cannot be changed
                // fall through silently.
                switch (status.getStatusCode()) {


                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

                        try {

                            // Shows the system prompt to turn location on; the outcome arrives
                            // later under REQUEST_LOCATION, and the next timer tick retries
                            // getLocation either way.
                            status.startResolutionForResult(thisActi, REQUEST_LOCATION);

                        } catch (IntentSender.SendIntentException e) {
                        }
                        break;
                }
            }
        });
    }

    /**
     * Called from onStart and every timer cycle. Without permission it only asks for it and
     * returns; the request result is toasted, and a later tick fetches a location once granted.
     */
    private void getLocation() {
        client = LocationServices.getFusedLocationProviderClient(thisActi);
        if (ActivityCompat.checkSelfPermission(thisActi, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(thisActi, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        } else {
            // getLastLocation returns a cached fix, which may be null when none exists yet; the
            // listener is tied to the activity, so it is dropped when the activity stops.
            @SuppressLint("MissingPermission") Task<Location> location = client.getLastLocation().addOnSuccessListener(thisActi, new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    if (location != null) {
                        Log.e(TAG, "Get My Location Success");

                        latmap = location.getLatitude();
                        lngmap = location.getLongitude();

                        // Coordinates and the derived address are updated together, so an upload
                        // sends an address matching the coordinates shown in the watermark only if
                        // no refresh happens between capture and submit.
                        mloc = thisApp.getAddress(thisActi, latmap, lngmap);
                        Log.e(TAG, "Latitude : " + String.valueOf(latmap));
                        Log.e(TAG, "Longitude : " + String.valueOf(lngmap));
                    } else {
                        // A null fix usually means location is off or no fix has been made, so the
                        // settings prompt is offered along with a toast.
                        enableLoc(thisActi);
                        Toast.makeText(thisActi, "Please Enable Gps", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Returns the folder path whether or not mkdirs succeeds; callers get the path even if the
     * folder couldn't be created.
     */
    public String getBatchDirectoryName() {

        String app_folder_path = Environment.getExternalStorageDirectory().toString() + "/CameraXJava";
        File dir = new File(app_folder_path);
        if (!dir.exists() && !dir.mkdirs()) {

        }

        return app_folder_path;
    }

    /**
     * Reads the first plane, which holds the whole encoded JPEG for in-memory captures, into a
     * byte array before decoding.
     */
    private Bitmap getBitmap(ImageProxy image) {

        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        // Rewinding resets the buffer position so get reads from the start; capacity sizes the
        // array to the full buffer.
        buffer.rewind();
        byte[] bytes = new byte[buffer.capacity()];
        buffer.get(bytes);
        byte[] clonedBytes = bytes.clone();
        // Decoding the JPEG gives a bitmap that does not depend on the ImageProxy buffer, which is
        // closed after the callback. The JPEG is in the sensor's orientation: turning it by the
        // rotation the camera reports stands it upright.
        Bitmap decoded = BitmapFactory.decodeByteArray(clonedBytes, 0, clonedBytes.length);
        Matrix matrix = new Matrix();
        // Rotating by the reported degrees and recreating with filtering swaps width and height
        // for 90 or 270 degrees, for example 4000x3000 becomes 3000x4000.
        matrix.postRotate(image.getImageInfo().getRotationDegrees());
        return Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
    }

    /**
     * Mirrors around the bitmap's centre: scaling by -1 with pivot at width/2 maps x to width - x,
     * so on a 100-pixel-wide image x 10 lands at 90. With both flags false the result is an
     * unchanged copy.
     */
    public static Bitmap createFlippedBitmap(Bitmap source, boolean xFlip, boolean yFlip) {
        Matrix matrix = new Matrix();
        matrix.postScale(xFlip ? -1 : 1, yFlip ? -1 : 1, source.getWidth() / 2f, source.getHeight() / 2f);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }


    /**
     * Uploads the stored address, coordinates and part_image; success closes the screen, an
     * expired login sends the user back to the splash screen, and any other status shows the
     * server's message.
     */
    public void do_absenmasuk() {
        if (thisApp.validUrl("https://api.attendance.example/ipa/mysiddak/absenmasuk/")) {
            Call<GetAppAbsensiMasukResponseJson> call = thisApp.getServiceGson(ApiServices.class)
                    .do_absenmasuk("https://api.attendance.example/ipa/mysiddak/absenmasuk/", mloc, latmap, lngmap, part_image);
            call.enqueue(new Callback<GetAppAbsensiMasukResponseJson>() {
                         @Override
                         public void onResponse(@NonNull Call<GetAppAbsensiMasukResponseJson> call,
                                                @NonNull Response<GetAppAbsensiMasukResponseJson> response) {
                             if (response.isSuccessful()) {
                                 // A body whose status is missing is treated as malformed JSON and
                                 // shown as an error toast.
                                 if(response.body().getStatus() != null) {
                                     if(response.body().getStatus().equals("loginexpired")) {
                                         thisApp.showAToast(thisActi, response.body().getMsg(), AToast.warning);
                                         thisApp.isLoggedIn = false;
                                         final Intent intent = new Intent(thisActi, ActivitySplash.class);
                                         startActivity(intent);
                                         thisActi.finishAffinity();
                                     } else if(response.body().getStatus().equals("success")) {
                                         finish();
                                     }else{
                                         thisApp.showAToast(thisActi, response.body().getMsg(), AToast.error);
                                     }
                                 }else{
                                     thisApp.showAToast(thisActi, getString(R.string.msg_jsonnotvalid)+" (Status)", AToast.error);
                                 }
                             } else {
                                 Log.e(TAG, getString(R.string.msg_jsonnotvalid));
                             }
                         }

                         @Override
                         public void onFailure(Call<GetAppAbsensiMasukResponseJson> call, Throwable t) {
                             Log.e(TAG, t.getMessage());
                             thisApp.showAToast(thisActi, getString(R.string.msg_resnull) + " (Failure)", AToast.error);
                         }
                     }
            );
        }
    }


    /**
     * Same flow as do_absenmasuk but against the other endpoint and response type; the two must be
     * kept in step when either is changed.
     */
    public void do_absenkeluar() {
        if (thisApp.validUrl("https://api.attendance.example/ipa/mysiddak/absenkeluar/")) {
            Call<GetAppAbsensiKeluarResponseJson> call = thisApp.getServiceGson(ApiServices.class)
                    .do_absenkeluar("https://api.attendance.example/ipa/mysiddak/absenkeluar/", mloc, latmap, lngmap, part_image);
            call.enqueue(new Callback<GetAppAbsensiKeluarResponseJson>() {
                         @Override
                         public void onResponse(@NonNull Call<GetAppAbsensiKeluarResponseJson> call,
                                                @NonNull Response<GetAppAbsensiKeluarResponseJson> response) {
                             if (response.isSuccessful()) {
                                 if(response.body().getStatus() != null) {
                                     if(response.body().getStatus().equals("loginexpired")) {
                                         thisApp.showAToast(thisActi, response.body().getMsg(), AToast.warning);
                                         thisApp.isLoggedIn = false;
                                         final Intent intent = new Intent(thisActi, ActivitySplash.class);
                                         startActivity(intent);
                                         thisActi.finishAffinity();
                                     } else if(response.body().getStatus().equals("success")) {
                                         // Closing the activity on success returns the user to the
                                         // screen that launched the camera.
                                         finish();
                                     }else{
                                         thisApp.showAToast(thisActi, response.body().getMsg(), AToast.error);
                                     }
                                 }else{
                                     thisApp.showAToast(thisActi, getString(R.string.msg_jsonnotvalid)+" (Status)", AToast.error);
                                 }
                             } else {
                                 Log.e(TAG, getString(R.string.msg_jsonnotvalid));
                             }
                         }

                         @Override
                         public void onFailure(Call<GetAppAbsensiKeluarResponseJson> call, Throwable t) {
                             Log.e(TAG, t.getMessage());
                             thisApp.showAToast(thisActi, getString(R.string.msg_resnull) + " (Failure)", AToast.error);
                         }
                     }
            );
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the location permission request uses this code; the result is just reported, and
        // the next timer tick or onStart calls getLocation again to use the permission.
        if (requestCode == REQUEST_LOCATION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                thisApp.showAToast(thisActi, "Permission granted", AToast.warning);
            } else {
                thisApp.showAToast(thisActi, "Permission denied", AToast.warning);
            }
        }
    }
}
