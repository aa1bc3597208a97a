package id.co.renmerix.baubaukota.mysiddak;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.pdf.PdfRenderer;
import android.view.View;
import android.view.ViewGroup;

import id.co.renmerix.baubaukota.mysiddak.myres.ApiServices;
import id.co.renmerix.baubaukota.mysiddak.view.ActivityProfilPdf;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 15: ActivityProfilPdf downloads the profile PDF with the session headers and hands it to
 * PdfRenderer, the loading logo shown meanwhile. Robolectric 4.18.1 (SDK 35) has no PdfRenderer:
 * the renderer's ParcelFileDescriptor.detachFd() throws NoSuchMethodError
 * (java.io.FileDescriptor.getOwnerId$), so no page is drawn; the test shows the downloaded file
 * reaching PdfRenderer instead.
 */
public class ProfilPdfTest extends AppTest {
    @Test
    public void downloadsPdfAndOpensItWithPdfRenderer() throws Exception {
        login("pegawai1", "rahasia1");
        String url = app.getServiceGson(ApiServices.class).get_apphome("https://x.example/ipa/mysiddak/home/")
                .execute().body().getPegawaiDetail().getPegawai_profilpdf();
        ActivityController<ActivityProfilPdf> c = Robolectric.buildActivity(ActivityProfilPdf.class,
                new Intent(app, ActivityProfilPdf.class).putExtra("url", url)).create();
        ActivityProfilPdf a = c.get();
        View loading = a.findViewById(R.id.pageloading);
        assertEquals(View.VISIBLE, loading.getVisibility());

        NoSuchMethodError e = assertThrows(NoSuchMethodError.class, () -> {
            c.start().resume().visible();
            waitFor(() -> loading.getVisibility() == View.GONE);
        });
        assertTrue(Arrays.stream(e.getStackTrace()).anyMatch(f -> f.getClassName().equals(PdfRenderer.class.getName())));
        // what it opened: the server's PDF, which is only served to a live session
        String pdf = new String(Files.readAllBytes(new File(a.getCacheDir(), "profil.pdf").toPath()), ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF-"));
        assertTrue(pdf.contains("(Profil Pegawai - La Ode Hasrun Saleh)"));
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.remote_pdf_root)).getChildCount());
    }
}
