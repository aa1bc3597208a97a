/*
 * Unit tests for small helpers, each run on its own without a server: an AES round trip with a
 * 32-character key, MD5 output format, three LatLng interpolators (plain, one that crosses the
 * 180° meridian, spherical) and a circle view drawn into a bitmap. Each test builds its inputs,
 * calls one helper and checks exact values or pixels.
 */
package id.co.renmerix.baubaukota.mysiddak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import id.co.renmerix.baubaukota.mysiddak.myres.AESChipper;
import id.co.renmerix.baubaukota.mysiddak.myres.CircleView;
import id.co.renmerix.baubaukota.mysiddak.myres.MD5;
import id.co.renmerix.baubaukota.mysiddak.myres.gmap.LatLngInterpolator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The helpers. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * Thirty-two characters; used both to encrypt and to decrypt.
     */
    private static final String KEY = "0123456789abcdefghijklmnopqrstuv";

    @Test
    public void aesRoundTripNeedsTheKey() {
        String secret = AESChipper.encrypt(KEY, "absen masuk 07:30");
        assertNotEquals("absen masuk 07:30", secret);
        assertEquals("absen masuk 07:30", AESChipper.decrypt(KEY, secret));
        // The wrong key is also 32 characters, so only the key's value differs; the output must
        // not be the plain text.
        assertNotEquals("absen masuk 07:30", AESChipper.decrypt("another key of thirty-two chars!", secret));

        // a longer text makes a token of over 76 characters: it stays on one line and decodes
        String longer = "absen masuk 07:30 di Kantor Wali Kota Baubau, Kota Baubau, -5.4701 122.6002";
        String token = AESChipper.encrypt(KEY, longer);
        // A line break inside the token would break it when sent on one line, so the test requires
        // none.
        assertFalse(token, token.contains("\n"));
        assertEquals(longer, AESChipper.decrypt(KEY, token));
    }

    @Test
    public void md5IsLowerCaseHex() {
        // Checks both the digest and its format: lower-case hex with no separators.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.md5("abc"));
    }

    @Test
    public void interpolations() {
        LatLng a = new LatLng(10, 170);
        LatLng b = new LatLng(20, -170);
        // Plain linear: latitude 10 + 0.25×10 = 12.5, longitude 170 + 0.25×(−170−170) = 85, the
        // long way round the globe.
        LatLng linear = new LatLngInterpolator.Linear().interpolate(0.25f, a, b);
        assertEquals(12.5, linear.latitude, 1e-9);
        assertEquals(85, linear.longitude, 1e-9);
        // The fixed form takes the short way: the −340° difference becomes +20°, so 170 + 0.25×20
        // = 175.
        LatLng fixed = new LatLngInterpolator.LinearFixed().interpolate(0.25f, a, b);
        assertEquals(12.5, fixed.latitude, 1e-9);
        assertEquals(175, fixed.longitude, 1e-9);
        // At 0.75 the result is 170 + 15 = 185, which wraps to −175.
        LatLng across = new LatLngInterpolator.LinearFixed().interpolate(0.75f, a, b);
        assertEquals(-175, across.longitude, 1e-9);
        // Halfway along the equator from 0° to 90° is 45° east, on the equator.
        LatLng spherical = new LatLngInterpolator.Spherical().interpolate(0.5f, new LatLng(0, 0), new LatLng(0, 90));
        assertEquals(0, spherical.latitude, 1e-9);
        assertEquals(45, spherical.longitude, 1e-9);
        LatLng same = new LatLng(-5.47, 122.6);
        // Equal ends give a path of zero length; the point itself is expected back.
        assertEquals(same, new LatLngInterpolator.Spherical().interpolate(0.5f, same, same));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void circleViewPaintsItsColour() {
        // Built in code with no layout file, so size and colour come only from the calls below.
        CircleView view = new CircleView(RuntimeEnvironment.getApplication());
        view.setColor(Color.RED);
        // EXACTLY fixes the view at 40×20 pixels, the same size as the bitmap.
        view.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 40, 20);
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The centre at (20, 10) must carry the set colour exactly.
        assertEquals(Color.RED, bitmap.getPixel(20, 10));
        // The corner stays transparent, so the view paints a shape inside its bounds, not the
        // whole rectangle.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(1, 1));
    }
}
