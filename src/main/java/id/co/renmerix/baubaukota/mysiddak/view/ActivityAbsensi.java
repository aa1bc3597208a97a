/*
 * Screen with three buttons. Two of them open ActivityCamera with the extra "status_absen" set to
 * "1" or "2", and the third opens ActivityAbsensiList; the back button finishes the screen. On
 * creation it checks four storage, camera and location permissions and asks for all of them at
 * once if any is missing. The field holding the chosen status is cleared each time the screen
 * starts.
 */
package id.co.renmerix.baubaukota.mysiddak.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import id.co.renmerix.baubaukota.mysiddak.R;
import id.co.renmerix.baubaukota.mysiddak.myres.MainApp;

public class ActivityAbsensi extends AppCompatActivity {
    private static final String TAG = "ActivityAbsensi";
    private MainApp thisApp;
    private Activity thisActi;
    private String status_absen = "";

    static final int REQUEST_MYLOCATION = 1;
    static final int CAMERA_PHOTO_REQUEST_CODE = 2;
    static final int WRITE_EXTERNAL = 4;
    /**
     * Request code handed to requestPermissions for the whole batch below.
     */
    int PERMISSION_ALL = 1;
    /**
     * Checked and requested together, in this order.
     */
    String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_absensi);
        thisApp     = (MainApp) getApplication();
        thisActi    = this;

        TextView title = findViewById(R.id.topbar_title);
        title.setText(getString(R.string.app_absensi_title));

        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        findViewById(R.id.topbar_btnback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thisActi.finish();
            }
        });
        findViewById(R.id.btn_absen_masuk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value travels to the camera screen under the key "status_absen"; the field
                // itself is reset in onStart.
                status_absen = "1";
                Intent intent = new Intent(thisActi, ActivityCamera.class);
                intent.putExtra("status_absen", status_absen);
                startActivity(intent);
            }
        });
        findViewById(R.id.btn_absen_keluar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status_absen = "2";
                Intent intent = new Intent(thisActi, ActivityCamera.class);
                intent.putExtra("status_absen", status_absen);
                startActivity(intent);
            }
        });
        findViewById(R.id.btn_list_absen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(thisActi, ActivityAbsensiList.class);
                startActivity(intent);
            }
        });


        // Even one missing permission triggers a request for the full array, not just the missing
        // ones.
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reset so that coming back from the camera screen leaves no earlier choice in the field.
        status_absen = "";
    }

    /**
     * Returns false at the first permission not granted. It returns true when context or
     * permissions is null, or when the array is empty, because then nothing is checked.
     */
    public boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

}
