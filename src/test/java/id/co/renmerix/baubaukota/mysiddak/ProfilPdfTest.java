package id.co.renmerix.baubaukota.mysiddak;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import id.co.renmerix.baubaukota.mysiddak.view.ActivityMain;
import id.co.renmerix.baubaukota.mysiddak.view.ActivityProfilPdf;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * ActivityProfilPdf downloads the profile PDF with the session headers and shows its pages,
 * the loading logo shown meanwhile. Robolectric has no pdfium: the pages come from the stand-in
 * renderer (stubs/pdf), as plain pages of the document's page count and sizes.
 */
public class ProfilPdfTest extends AppTest {
    private ActivityProfilPdf open(Intent intent) {
        // Only created, not resumed, so the loading logo can be seen before the download finishes.
        // The wait then lasts until it is GONE.
        ActivityProfilPdf a = Robolectric.buildActivity(ActivityProfilPdf.class, intent).create().get();
        View loading = a.findViewById(R.id.pageloading);
        assertEquals(View.VISIBLE, loading.getVisibility());
        waitFor(() -> loading.getVisibility() == View.GONE);
        return a;
    }

    @Test
    public void showsThePagesOfTheServedPdfOpenedFromTheAccountTab() throws Exception {
        login("pegawai1", "rahasia1");
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_akun);
        // the entry opens the PDF once the account tab has its details
        Intent intent = waitFor(() -> {
            // The entry may be absent or not yet able to open anything until the account details
            // arrive, so the click repeats on every poll until an activity is started.
            View entry = main.findViewById(R.id.account_profil_pdf);
            if (entry != null) entry.performClick();
            return shadowOf(main).getNextStartedActivity();
        });

        ViewGroup pages = open(intent).findViewById(R.id.remote_pdf_root);
        // the server's profile PDF: one A4 page, MediaBox [0 0 595 842]
        assertEquals(1, pages.getChildCount());
        Bitmap page = ((BitmapDrawable) ((ImageView) pages.getChildAt(0)).getDrawable()).getBitmap();
        // Pages are drawn at twice the MediaBox size: 1190 x 1684 pixels.
        assertEquals(595 * 2, page.getWidth());
        assertEquals(842 * 2, page.getHeight());
    }

    @Test
    public void aDocumentThatIsNotAPdfEndsInTheErrorToast() {
        // without a live session the server answers loginexpired JSON instead of the PDF
        ActivityProfilPdf a = open(new Intent(app, ActivityProfilPdf.class).putExtra("url", server.baseUrl() + "/file/profil/1001.pdf"));
        // A reply that is not a PDF renders no page and toasts msg_jsonnotvalid.
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.remote_pdf_root)).getChildCount());
        assertEquals(a.getString(R.string.msg_jsonnotvalid), ShadowToast.getTextOfLatestToast());
    }
}
