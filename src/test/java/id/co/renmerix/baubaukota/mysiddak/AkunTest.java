/*
 * Tests the account tab of the main screen against a freshly started server, logging in through
 * the app's own service first. openAkun() must run first in each test: it logs in, builds the main
 * screen, switches to the tab and waits for the employee's name before it stores the fragment in
 * akun. After that, the helpers read texts and click entries on that fragment. home() asks the
 * server for the current state with the credentials stored at that moment, so a test can check
 * what the server accepts after a password change, a photo upload or a logout.
 */
package id.co.renmerix.baubaukota.mysiddak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.canhub.cropper.BitmapUtils;
import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import id.co.renmerix.baubaukota.mysiddak.fragment.MainFragmentAkun;
import id.co.renmerix.baubaukota.mysiddak.model.GetAppHomeResponseJson;
import id.co.renmerix.baubaukota.mysiddak.myres.ApiServices;
import id.co.renmerix.baubaukota.mysiddak.view.ActivityLoginList;
import id.co.renmerix.baubaukota.mysiddak.view.ActivityMain;
import id.co.renmerix.baubaukota.mysiddak.view.ActivityProfilPdf;
import id.co.renmerix.baubaukota.mysiddak.view.ActivitySplash;

import okhttp3.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account tab of ActivityMain. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AkunTest extends AppTest {
    /**
     * Set by openAkun(); every test reads the next started intent and the dialogs from this
     * screen.
     */
    private ActivityMain main;
    /**
     * The account fragment found after the tab switch; stays the same object through onRefresh().
     */
    private MainFragmentAkun akun;

    /** Logs in as pegawai1, opens the account tab and waits for its details. */
    private void openAkun() throws Exception {
        // Runs before the activity is built, so the screen starts with a stored session.
        login("pegawai1", "rahasia1");
        main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_akun);
        // Checking the name, not only the fragment type, waits for the network reply as well as
        // the fragment transaction.
        waitFor(() -> {
            Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.main_container);
            return f instanceof MainFragmentAkun && text(f, R.id.pegawai_nama).equals("La Ode Hasrun Saleh");
        });
        akun = (MainFragmentAkun) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /**
     * requireView() throws if the fragment has no view yet, so call it only after openAkun().
     */
    private static String text(Fragment f, int id) {
        return ((TextView) f.requireView().findViewById(id)).getText().toString();
    }

    /**
     * performClick() runs the listener at once on the test thread; any network work it starts
     * still needs waitFor().
     */
    private void click(int id) {
        akun.requireView().findViewById(id).performClick();
    }

    /** What home answers now, asked with the app's own session headers. */
    private GetAppHomeResponseJson home() throws Exception {
        // Blocks with execute() on the test thread and reads the stored preferences at call time,
        // so the answer reflects the latest login or logout.
        return app.getServiceGson(ApiServices.class).get_apphome("https://x.example/ipa/mysiddak/home/").execute().body();
    }

    /**
     * Works for dialogs that use the platform message view, such as AlertDialog; others have no
     * such view.
     */
    private static String message(Dialog d) {
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void detailsAndEntries() throws Exception {
        openAkun();
        // A new server starts before each test, so the seeded employee data is fixed and the login
        // count below is exactly the one login from openAkun().
        assertEquals("198704152010011002", text(akun, R.id.pegawai_nip));
        assertEquals("Analis Kepegawaian", text(akun, R.id.pegawai_jabatan));
        assertEquals("1", text(akun, R.id.pegawai_totlogin));
        assertEquals("MySiddak v" + BuildConfig.VERSION_NAME, text(akun, R.id.setting_softver));

        click(R.id.setting_softver);
        // getNextStartedActivity() removes the intent it returns, so each click is checked against
        // its own intent and the queue is empty afterwards.
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, market.getDataString());
        click(R.id.pegawai_loginlist);
        assertEquals(ActivityLoginList.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(R.id.account_profil_pdf);
        Intent pdf = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityProfilPdf.class.getName(), pdf.getComponent().getClassName());
        // The PDF link is rooted at the server's base URL, the one the app was pointed at.
        assertEquals(server.baseUrl() + "/file/profil/1001.pdf", pdf.getStringExtra("url"));

        // pegawai2 has no profile PDF: the entry opens nothing
        login("pegawai2", "rahasia2");
        // Reloads the same fragment with the session that pegawai2's login just stored; the screen
        // is not rebuilt.
        akun.onRefresh();
        // The new name shows that the reload has finished before the entry is clicked.
        waitFor(() -> text(akun, R.id.pegawai_nama).equals("Wa Ode Nurhayati"));
        click(R.id.account_profil_pdf);
        // Null because every earlier intent has already been taken from the queue.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void changePassword() throws Exception {
        openAkun();
        click(R.id.account_ubah_pass);
        // The latest dialog at this point is the password form opened by the click.
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.pass_lama)).setText("salah");
        ((EditText) form.findViewById(R.id.new_pass)).setText("baru1234");
        ((EditText) form.findViewById(R.id.new_repass)).setText("baru1234");
        // A wrong old password: the server rejects it and the app shows a toast.
        form.findViewById(R.id.btn_reset_pass).performClick();
        waitFor(() -> "Kata sandi lama salah".equals(ShadowToast.getTextOfLatestToast()));
        // After a rejection the stored password must stay the old one, or later requests would
        // fail.
        assertEquals("rahasia1", app.getvalPref_global("lastpassword"));

        ((EditText) form.findViewById(R.id.pass_lama)).setText("rahasia1");
        // The same form is used again, so it has to stay open and usable after a rejection.
        form.findViewById(R.id.btn_reset_pass).performClick();
        // Waits until a dialog other than the form appears; that one is the success message.
        Dialog done = waitFor(() -> ShadowDialog.getLatestDialog() != form ? ShadowDialog.getLatestDialog() : null);
        assertEquals(main.getString(R.string.msg_chgpasssucces), message(done));
        assertEquals("baru1234", app.getvalPref_global("lastpassword"));
        // Only works if the server now accepts the new password stored by the app.
        assertEquals("success", home().getStatus());   // the next request authenticates with it
    }

    @Test
    public void changePhoto() throws Exception {
        openAkun();
        // Read before the upload, to compare with the link afterwards.
        String before = home().getPegawaiDetail().getPegawai_photo();
        click(R.id.account_ubah_poto);
        // Started for a result, so the returned intent is the key that the result is delivered
        // against.
        Intent crop = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());

        // answer as CropImageActivity does: the cropped JPEG written by the cropper, its result parcel
        Bitmap cropped = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(Color.RED);
        // Writes a red 40×60 JPEG at quality 90 through the cropper's own helper, so the app gets
        // a file as the cropper would leave it.
        Uri out = BitmapUtils.INSTANCE.writeBitmapToUri(main, cropped, Bitmap.CompressFormat.JPEG, 90, null);
        Rect whole = new Rect(0, 0, 40, 60);
        Intent result = new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(null, out, null, new float[]{0, 0, 40, 0, 40, 60, 0, 60}, whole, 0, whole, 1));
        // Delivered as RESULT_OK, which takes the app's upload path rather than a cancel.
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, result);

        // No dialog was shown earlier in this test, so the first one to appear is the upload
        // result.
        Dialog done = waitFor(() -> ShadowDialog.getLatestDialog());
        assertEquals(main.getString(R.string.msg_uplssucces), message(done));
        String after = home().getPegawaiDetail().getPegawai_photo();
        assertNotEquals(before, after);
        byte[] photo = app.getHttpClient().newCall(new Request.Builder().url(after).build()).execute().body().bytes();
        Bitmap served = BitmapFactory.decodeByteArray(photo, 0, photo.length);
        // Width 40 and height 60 show that the photo was stored neither scaled nor turned.
        assertEquals(40, served.getWidth());
        assertEquals(60, served.getHeight());
    }

    @Test
    public void logout() throws Exception {
        openAkun();
        // Saved before logout, to check afterwards whether the server still accepts it.
        String sid = app.getvalPref_global("sessionid");
        // Opens a confirm dialog; the logout starts only after its positive button.
        click(R.id.setting_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the user goes to the home tab before the reply: the logout ends all the same
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_home);
        // Runs the tab switch now, so the account fragment is already gone when the reply arrives.
        main.getSupportFragmentManager().executePendingTransactions();
        assertEquals(ActivitySplash.class.getName(), nextStarted(main).getComponent().getClassName());
        // Both values are cleared to empty strings, not removed.
        assertEquals("", app.getvalPref_global("sessionid"));
        assertEquals("", app.getvalPref_global("lastpassword"));

        app.setPref_global("sessionid", sid);           // the old session is over on the server too
        app.setPref_global("lastpassword", "rahasia1");
        // The server refuses the restored old session, so the logout also ended it on the server.
        assertEquals("loginexpired", home().getStatus());
    }
}
