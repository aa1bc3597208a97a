/*
 * Checks ActivityAbsensi's first launch. It must request the four permissions in PERMISSIONS in
 * that order, and each of its three buttons must start the expected screen. The check-in and
 * check-out buttons both open ActivityCamera, with status_absen "1" and "2". A second launch after
 * all four are granted must request nothing.
 */
package id.co.renmerix.baubaukota.mysiddak;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import id.co.renmerix.baubaukota.mysiddak.view.ActivityAbsensi;
import id.co.renmerix.baubaukota.mysiddak.view.ActivityAbsensiList;
import id.co.renmerix.baubaukota.mysiddak.view.ActivityCamera;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The attendance menu asks for its permissions and opens the camera and the calendar. */
public class AbsensiTest extends AppTest {
    /**
     * assertArrayEquals compares element by element in order, so this order must match the order
     * of the request.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    @Test
    public void buttonsOpenCameraAndCalendar() {
        ActivityAbsensi a = Robolectric.buildActivity(ActivityAbsensi.class).setup().get();
        // The activity asks for permissions on creation, before any button is pressed.
        assertArrayEquals(PERMISSIONS, shadowOf(a).getLastRequestedPermission().requestedPermissions);

        a.findViewById(R.id.btn_absen_masuk).performClick();
        Intent in = nextStarted(a);
        assertEquals(ActivityCamera.class.getName(), in.getComponent().getClassName());
        // getStringExtra returns null for an int extra, so this check also proves the screen puts
        // the value as a string.
        assertEquals("1", in.getStringExtra("status_absen"));
        a.findViewById(R.id.btn_absen_keluar).performClick();
        Intent out = nextStarted(a);
        assertEquals(ActivityCamera.class.getName(), out.getComponent().getClassName());
        assertEquals("2", out.getStringExtra("status_absen"));
        a.findViewById(R.id.btn_list_absen).performClick();
        assertEquals(ActivityAbsensiList.class.getName(), nextStarted(a).getComponent().getClassName());

        // once everything is granted, nothing is asked
        shadowOf(app).grantPermissions(PERMISSIONS);
        // A fresh activity is needed because the request happens at creation. Null means no
        // request was made.
        assertNull(shadowOf(Robolectric.buildActivity(ActivityAbsensi.class).setup().get()).getLastRequestedPermission());
    }
}
