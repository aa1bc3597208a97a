package id.co.renmerix.baubaukota.mysiddak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import id.co.renmerix.baubaukota.mysiddak.model.AbsensiList;
import id.co.renmerix.baubaukota.mysiddak.myres.ApiServices;
import id.co.renmerix.baubaukota.mysiddak.view.ActivityCamera;

import java.time.Duration;
import java.util.List;

import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Check in and out with the camera and the device's position. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest extends AppTest {
    /** Robolectric's Geocoder finds no address, so the app sends none and the server names the office. */
    private static final String STREET = "Kantor Wali Kota Baubau, Kota Baubau";

    @Before
    public void setUp() throws Exception {
        login("pegawai1", "rahasia1");
        // Camera and both location permissions are granted up front, so the screen asks nothing.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void checkInAndOutAreRecorded() throws Exception {
        // Inside the 300 m radius of Kantor Wali Kota Baubau.
        position(-5.4701, 122.6002);                    // inside Kantor Wali Kota Baubau (300 m)
        // A check-out before the day's check-in is refused with a toast, and the screen stays
        // open.
        ActivityCamera c = camera("2", true);           // a check-out before today's check-in
        c.findViewById(R.id.btn_absen).performClick();
        waitFor(() -> "Anda belum absen masuk hari ini".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(c.isFinishing());

        c = camera("1", true);
        Bitmap shown = ((BitmapDrawable) ((ImageView) c.findViewById(R.id.photoPreview)).getDrawable()).getBitmap();
        assertWatermark(shown, "-5.4701 122.6002", "2020-01-01 00:00:00", "Kota Baubau");
        // Robolectric's default screen is portrait.
        assertTrue(shown.getHeight() > shown.getWidth());  // the phone is held upright: so is the photo
        // Back from the preview discards the photo: the camera shows again and btn_absen hides, so
        // nothing can be sent without a photo.
        c.onBackPressed();                              // back from the preview: the camera again
        assertEquals(View.VISIBLE, c.findViewById(R.id.layoutCamera).getVisibility());
        assertEquals(View.GONE, c.findViewById(R.id.layoutPreview).getVisibility());
        assertEquals(View.GONE, c.findViewById(R.id.btn_absen).getVisibility());
        assertFalse(c.isFinishing());
        // Taken again, since back discarded the first photo.
        capture(c);
        c.findViewById(R.id.btn_absen).performClick();
        waitFor(c::isFinishing);
        AbsensiList today = today();
        assertEquals(STREET, today.getAbsensi_alamatmasuk());
        assertEquals("-5.4701", today.getAbsensi_latitudemasuk());
        // Empty until the check-out is recorded.
        assertEquals("", today.getAbsensi_tglkeluar());
        assertPhoto(today.getAbsensi_filemasuk(), shown);

        c = camera("1", true);                          // a second check-in the same day
        c.findViewById(R.id.btn_absen).performClick();
        // The toast ends with the time of the first check-in, which changes from run to run, so
        // only its start is matched.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Anda sudah absen masuk hari ini pukul "));
        assertFalse(c.isFinishing());

        c = camera("2", true);
        c.findViewById(R.id.btn_absen).performClick();
        waitFor(c::isFinishing);
        today = today();
        assertEquals(STREET, today.getAbsensi_alamatkeluar());
        assertFalse(today.getAbsensi_tglkeluar().isEmpty());
        assertPhoto(today.getAbsensi_filekeluar(), shown);
    }

    @Test
    public void noPositionThenOutsideEveryOffice() {
        // No position has been simulated yet.
        ActivityController<ActivityCamera> screen = Robolectric.buildActivity(ActivityCamera.class,
                new Intent(app, ActivityCamera.class).putExtra("status_absen", "1")).setup();
        // Location polling has to outlive stop and restart, or the position set below would never
        // be read.
        screen.pause().stop().restart().start().resume();  // the user went to the home screen and came back
        ActivityCamera c = screen.get();
        // The capture button gets its listener only once the camera is ready.
        waitFor(() -> c.findViewById(R.id.camera_capture_button).hasOnClickListeners());
        c.findViewById(R.id.camera_capture_button).performClick();
        // Without a fix the capture is refused and the preview stays hidden.
        assertEquals("Location Empty", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, c.findViewById(R.id.layoutPreview).getVisibility());

        // 0.03° of latitude, about 3.3 km.
        position(-5.5000, 122.6000);                    // 3 km south of both offices
        // 11 s is one more than the 10 s poll, so at least one poll has run since the position was
        // set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));   // read by the next 10 s poll
        c.findViewById(R.id.camera_capture_button).performClick();
        confirmClosesScreen(c, R.string.app_absenloc_error);
    }

    private void position(double lat, double lng) {
        LocationManager lm = app.getSystemService(LocationManager.class);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        shadowOf(lm).simulateLocation(l);
    }

    /** The camera screen with that status; captured: after a photo, on the watermarked preview. */
    private ActivityCamera camera(String status, boolean captured) {
        Intent i = new Intent(app, ActivityCamera.class).putExtra("status_absen", status);
        ActivityCamera c = Robolectric.buildActivity(ActivityCamera.class, i).setup().get();
        waitFor(() -> c.findViewById(R.id.camera_capture_button).hasOnClickListeners());
        if (captured) capture(c);
        return c;
    }

    private static void capture(ActivityCamera c) {
        c.findViewById(R.id.camera_capture_button).performClick();
        // The capture completes asynchronously, so the preview is waited for.
        waitFor(() -> c.findViewById(R.id.layoutPreview).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, c.findViewById(R.id.layoutCamera).getVisibility());
        assertEquals(View.VISIBLE, c.findViewById(R.id.btn_absen).getVisibility());
    }

    /** Today's record as the app reads the list back: the newest one (the seeds are of 2020). */
    private AbsensiList today() throws Exception {
        List<AbsensiList> list = app.getServiceGson(ApiServices.class)
                .get_absensilist("https://attendance.example/ipa/app/absenlist/", "1001").execute().body().getList();
        return list.get(list.size() - 1);
    }

    /** The server serves back the photo that was sent: the watermarked picture, as a JPEG. */
    private void assertPhoto(String url, Bitmap shown) throws Exception {
        byte[] b = app.getHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
        // Read low byte first: b[0] 0xFF and b[1] 0xD8 make the JPEG start-of-image marker, and &
        // 255 stops the bytes from sign-extending.
        assertEquals(0xD8FF, (b[1] & 255) << 8 | b[0] & 255);
        // The same width as the preview shows that the watermarked picture was sent unscaled.
        assertEquals(shown.getWidth(), BitmapFactory.decodeByteArray(b, 0, b.length).getWidth());
    }

    /**
     * The logo at the left from 0.8 of the height, and the three lines of white text from 0.2 of
     * the width at 0.813, 0.843 and 0.873 of the height, each as long as its text.
     */
    private void assertWatermark(Bitmap b, String... lines) {
        // The reference pixel lies in the upper quarter, away from the watermark band.
        int w = b.getWidth(), h = b.getHeight(), grey = b.getPixel(w / 2, h / 4);
        boolean logo = false;
        // Ten rows from 0.8 of the height across the left 15%: any red value more than 40 from the
        // reference counts as the logo.
        for (int y = (int) (0.8 * h); y < (int) (0.8 * h) + 10; y++)
            for (int x = 0; x < (int) (0.15 * w); x++) logo |= Math.abs(Color.red(b.getPixel(x, y)) - Color.red(grey)) > 40;
        assertTrue("logo", logo);
        Paint p = new Paint();
        p.setTypeface(ResourcesCompat.getFont(app, R.font.text_medium));
        // The size is arbitrary, because only ratios between the lines are compared.
        p.setTextSize(100);
        double first = 0;
        for (int i = 0; i < 3; i++) {
            // For h = 1000, the lines span rows 813–842, 843–872 and 873–902.
            int top = (int) ((0.813 + 0.03 * i) * h), right = 0;
            for (int y = top; y < top + (int) (0.03 * h); y++)
                for (int x = (int) (0.2 * w); x < w; x++)
                    if (Color.red(b.getPixel(x, y)) > 220 && Color.blue(b.getPixel(x, y)) > 220) right = Math.max(right, x);
            double ratio = (right - 0.2 * w) / p.measureText(lines[i]);
            if (i == 0) first = ratio;
            // All lines share one font and size, so pixels per measured unit must match the first
            // line within 8%. For example, a first ratio of 0.3 allows 0.276–0.324.
            assertEquals(lines[i], first, ratio, first * 0.08);
        }
    }
}
