/*
 * Downloads a PDF over the session client into one cache file, then renders each page to a bitmap
 * and stacks the images in remotePdfRoot. The network callbacks run off the main thread, so both
 * hand over to it with runOnUiThread before touching views. A failure of the request, of reading
 * the file or of rendering ends in showError, which hides the loading view and shows a long error
 * toast.
 */
package id.co.renmerix.baubaukota.mysiddak.view;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import id.co.renmerix.baubaukota.mysiddak.R;
import id.co.renmerix.baubaukota.mysiddak.databinding.ActivityProfilPdfBinding;
import id.co.renmerix.baubaukota.mysiddak.myres.AToast;
import id.co.renmerix.baubaukota.mysiddak.myres.Log;
import id.co.renmerix.baubaukota.mysiddak.myres.MainApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shows the staff member's profile PDF: downloads it from the extra "url" with the session
 * headers, shows the loading logo meanwhile, then shows its pages.
 */
public class ActivityProfilPdf extends AppCompatActivity {
    private static final String TAG = "ActivityProfilPdf";
    private MainApp thisApp;
    private ActivityProfilPdfBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProfilPdfBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        thisApp = (MainApp) getApplication();

        binding.titleBar.topbarTitle.setText(getString(R.string.profil_pdf));
        binding.titleBar.topbarBtnback.setOnClickListener(v -> finish());
        binding.loading.pageloading.setVisibility(View.VISIBLE);

        // The file name is always the same, so each download overwrites the previous one.
        File file = new File(getCacheDir(), "profil.pdf");
        // The url extra must be a valid http or https URL, or Request.Builder throws.
        Request request = new Request.Builder().url(getIntent().getStringExtra("url")).build();
        // getHttpClient adds the session headers and any apiserver redirect. enqueue runs the call
        // on OkHttp's own threads.
        thisApp.getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> showError(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // bytes() loads the whole body into memory before it is written. Whatever body
                // arrives is saved; one that is not a PDF makes PdfRenderer throw in showPdf,
                // which reports it.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(response.body().bytes());
                }
                runOnUiThread(() -> showPdf(file));
            }
        });
    }

    private void showPdf(File file) {
        // try-with-resources closes the renderer, and with it the file descriptor it was given,
        // even on error.
        try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                // PdfRenderer allows only one open page at a time, so each page is closed before
                // the next one opens.
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // The bitmap is twice the page size in points, for sharper text. An A4 page of
                    // 595 × 842 gives 1190 × 1684 pixels, about 8 MB at 4 bytes per pixel.
                    Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * 2, page.getHeight() * 2, Bitmap.Config.ARGB_8888);
                    // render draws onto the bitmap as it is, so the white fill gives transparent
                    // parts of the page a paper background.
                    bitmap.eraseColor(Color.WHITE);
                    // With no clip and no matrix, the page is scaled to fill the whole bitmap.
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView image = new ImageView(this);
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(bitmap);
                    // Each image takes the full width, and adjustViewBounds sets its height from
                    // the bitmap's aspect ratio.
                    binding.remotePdfRoot.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
            // The loading view is hidden only after every page has been added.
            binding.loading.pageloading.setVisibility(View.GONE);
        } catch (IOException | RuntimeException e) {
            showError(e);
        }
    }

    /**
     * Runs on the main thread in both paths. e.getMessage() may be null, which Log.e turns into an
     * empty message.
     */
    private void showError(Exception e) {
        Log.e(TAG, e.getMessage());
        binding.loading.pageloading.setVisibility(View.GONE);
        thisApp.showAToast(this, getString(R.string.msg_jsonnotvalid), AToast.error);
    }
}
