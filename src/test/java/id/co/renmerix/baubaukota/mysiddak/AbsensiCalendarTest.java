/*
 * Checks the attendance calendar and the day detail screen against the seeded data for pegawai1.
 * The calendar test steps back to the earliest month and waits for the asynchronous load. It then
 * checks every day's mark and that tapping a day starts ActivityAbsensiDetail with an ISO tgl. The
 * today test first makes a real check-in in the server's time zone and expects today's cell to be
 * marked. The detail test reads a full day's fields and photos, and an empty day's error.
 */
package id.co.renmerix.baubaukota.mysiddak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spanned;
import android.util.Base64;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import id.co.renmerix.baubaukota.mysiddak.myres.ApiServices;
import id.co.renmerix.baubaukota.mysiddak.view.ActivityAbsensiDetail;
import id.co.renmerix.baubaukota.mysiddak.view.ActivityAbsensiList;

import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.Set;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/** The attendance calendar and a day's detail. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AbsensiCalendarTest extends AppTest {
    @Before
    public void setUp() throws Exception {
        // Every test runs as pegawai1, and the assertions below rely on that user's seeded
        // attendance.
        login("pegawai1", "rahasia1");
        app.pegawai_id = "1001";                           // as the home tab sets it
    }

    @Test
    public void calendarMarksTheDaysAndOpensOne() {
        ActivityAbsensiList a = Robolectric.buildActivity(ActivityAbsensiList.class).setup().get();
        ViewGroup cal = a.findViewById(R.id.calendarView);
        // The calendar's first child is its header: child 0 steps back a month and child 2 steps
        // forward.
        ViewGroup header = (ViewGroup) cal.getChildAt(0);
        while (header.getChildAt(0).isEnabled()) header.getChildAt(0).performClick();   // back to January 2020
        // The marks arrive after the list loads, so the test waits on day 6, the first marked day,
        // before checking the rest.
        waitFor(() -> cell(cal, 6).getBackground() != null);
        Set<Integer> marked = Set.of(6, 7, 8, 10, 13, 14);    // pegawai1's January in the seed
        // Every day of January is checked both ways. A marked day needs a background and a white
        // text span; any other day must have no background.
        for (int d = 1; d <= 31; d++) {
            TextView c = cell(cal, d);
            if (marked.contains(d)) {
                assertNotNull("day " + d, c.getBackground());
                // s[0] throws when the text carries no ForegroundColorSpan, so an unstyled marked
                // day also fails here.
                ForegroundColorSpan[] s = ((Spanned) c.getText()).getSpans(0, c.length(), ForegroundColorSpan.class);
                assertEquals(Color.WHITE, s[0].getForegroundColor());
            } else {
                assertNull("day " + d, c.getBackground());
            }
        }
        // Steps forward to February 2020, where day 3 is marked and day 4 is not.
        header.getChildAt(2).performClick();
        assertNotNull(cell(cal, 3).getBackground());          // 2020-02-03
        assertNull(cell(cal, 4).getBackground());

        // Tapping a marked day starts the detail screen, with the extra tgl holding the date as
        // yyyy-MM-dd.
        cell(cal, 3).performClick();
        Intent detail = nextStarted(a);
        assertEquals(ActivityAbsensiDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("2020-02-03", detail.getStringExtra("tgl"));
    }

    @Test
    public void todaysCheckInIsMarkedAndOpens() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // LocalDate.now below uses the default zone, so setting it makes today the same date the
        // server records. The finally block restores the old zone so that other tests are not
        // affected.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Makassar"));   // the phone in Baubau, as the server
        try {
            // A small JPEG is enough as the check-in photo. Base64.DEFAULT wraps the encoded text
            // with line breaks.
            Bitmap photo = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            // execute() runs the call synchronously, so the check-in is stored before the list
            // screen loads.
            assertEquals("success", app.getServiceGson(ApiServices.class).do_absenmasuk("https://x.example/ipa/mysiddak/absenmasuk/",
                    "", -5.4701, 122.6002, Base64.encodeToString(jpeg.toByteArray(), Base64.DEFAULT)).execute().body().getStatus());
            LocalDate today = LocalDate.now();
            ActivityAbsensiList a = Robolectric.buildActivity(ActivityAbsensiList.class).setup().get();
            ViewGroup cal = a.findViewById(R.id.calendarView);
            // Today's cell is marked once the month's list, which now includes the check-in,
            // arrives.
            waitFor(() -> cell(cal, today.getDayOfMonth()).getBackground() != null);
            cell(cal, today.getDayOfMonth()).performClick();
            assertEquals(today.toString(), nextStarted(a).getStringExtra("tgl"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void detailOfADayAndOfAnEmptyDay() {
        ActivityAbsensiDetail a = detail("2020-01-10");
        waitFor(() -> text(a, R.id.id_absen).length() > 0);
        assertEquals("104", text(a, R.id.id_absen));            // the fourth seeded record
        // Dates are shown in Indonesian as weekday, day, month name, year and HH:mm.
        assertEquals("Jumat, 10 Januari 2020 07:29", text(a, R.id.masuk_date));
        assertEquals("Jumat, 10 Januari 2020 15:58", text(a, R.id.keluar_date));
        assertEquals("Kantor Dinas Kominfo Baubau, Kota Baubau", text(a, R.id.masuk_loc));
        assertEquals("Kantor Dinas Kominfo Baubau, Kota Baubau", text(a, R.id.keluar_loc));
        // The photos load separately from the text, so the test waits for both images.
        waitFor(() -> ((ImageView) a.findViewById(R.id.detail_absensi_masuk)).getDrawable() != null
                && ((ImageView) a.findViewById(R.id.detail_absensi_keluar)).getDrawable() != null);

        // 2020-01-09 is not among pegawai1's marked January days, so there is no record for it.
        ActivityAbsensiDetail none = detail("2020-01-09");
        confirmClosesScreen(none, R.string.app_absen_error);
    }

    private ActivityAbsensiDetail detail(String tgl) {
        // The detail screen reads the day to show from the tgl extra, in the same form the
        // calendar sends.
        Intent i = new Intent(app, ActivityAbsensiDetail.class).putExtra("tgl", tgl);
        return Robolectric.buildActivity(ActivityAbsensiDetail.class, i).setup().get();
    }

    private static String text(ActivityAbsensiDetail a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The cell of that day of the month shown: rows of seven after the header and the weekday names. */
    private static TextView cell(ViewGroup cal, int day) {
        // Scans the rows from top to bottom and returns the first cell whose text is exactly the
        // day number. If no cell matches, the test fails with an AssertionError.
        for (int r = 2; r < cal.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) cal.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                TextView t = (TextView) row.getChildAt(c);
                if (t.getText().toString().equals(String.valueOf(day))) return t;
            }
        }
        throw new AssertionError("no day " + day);
    }
}
