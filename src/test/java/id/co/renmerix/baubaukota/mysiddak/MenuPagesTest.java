/*
 * Tests ActivityProfile, which shows a menu entry's HTML in a WebView, switches to an edit form
 * from the top bar, and receives the form's values through a JavaScript interface registered as
 * "app". Before each test, the setup logs in, fetches the home menu, and starts the activity with
 * the first entry's title, url and uedit extras. It then keeps the WebView shadow, the interface
 * and the submit URL in shared fields. page waits for HTML containing a text, and dialog checks
 * that the newest dialog is a showing error-type SweetAlertDialog.
 */
package id.co.renmerix.baubaukota.mysiddak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import id.co.renmerix.baubaukota.mysiddak.model.MenuApp;
import id.co.renmerix.baubaukota.mysiddak.myres.ApiServices;
import id.co.renmerix.baubaukota.mysiddak.view.ActivityProfile;
import id.co.renmerix.baubaukota.mysiddak.view.ActivitySplash;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** ActivityProfile shows a menu entry's page, switches pages and saves the edit form. */
public class MenuPagesTest extends AppTest {
    private ActivityProfile profile;
    private ShadowWebView web;
    private ActivityProfile.WebViewJavaScriptInterface script;
    private String submit;

    /** Opens the home menu's first entry (Profil) as the home tab does and waits for its page. */
    @Before
    public void openProfile() throws Exception {
        login("pegawai1", "rahasia1");
        // Index 0 is the Profil entry, and its url and uedit become the activity's extras just as
        // the home tab passes them.
        MenuApp mn = app.getServiceGson(ApiServices.class).get_apphome("https://x.example/ipa/mysiddak/home/").execute().body().getMenuapp().get(0);
        profile = Robolectric.buildActivity(ActivityProfile.class, new Intent(app, ActivityProfile.class)
                .putExtra("title", mn.getMenu()).putExtra("url", mn.getUrl()).putExtra("uedit", mn.getUedit())).setup().get();
        web = shadowOf((WebView) profile.findViewById(R.id.webView));
        page("Profil Pegawai");
        // The tests call this interface's methods directly, in place of the page's script.
        script = (ActivityProfile.WebViewJavaScriptInterface) web.getJavascriptInterface("app");
        // The URL the edit form's script hands to finishactivity, built on the test server's base
        // URL so the save request reaches it.
        submit = server.baseUrl() + "/ipa/mysiddak/editprof/";
    }

    /** Waits until the WebView got a page holding the text; returns that page. */
    private String page(String text) {
        // Returns null while no page, or only a page without the text, has loaded, so waitFor
        // keeps waiting.
        return waitFor(() -> web.getLastLoadDataWithBaseURL() != null && web.getLastLoadDataWithBaseURL().data.contains(text)
                ? web.getLastLoadDataWithBaseURL().data : null);
    }

    private SweetAlertDialog dialog() {
        SweetAlertDialog d = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        // Every dialog the tests read must be showing and of the error type.
        assertTrue(d.isShowing());
        assertEquals(SweetAlertDialog.ERROR_TYPE, d.getAlertType());
        return d;
    }

    @Test
    public void pageEditSaveBackAndSubMenu() {
        assertTrue(page("La Ode Hasrun Saleh").contains("Jl. Betoambari No. 12, Baubau"));
        // the edit form, then what its script hands over on submit: saved, toasted, the page reloaded
        profile.findViewById(R.id.topbar_rightimg).performClick();
        assertTrue(page("<h1>Ubah Profil</h1>").contains("app.finishactivity('" + submit + "'"));
        // The form data is URL-encoded: %40 decodes to @ and + to a space, and the reloaded page
        // shows the decoded values.
        script.finishactivity(submit, "telepon=0811999888&email=hasrun%40baubau.test&alamat=Jl.+Yos+Sudarso+1");
        assertTrue(page("Jl. Yos Sudarso 1").contains("hasrun@baubau.test"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Profil berhasil disimpan"));

        // back leaves edit mode first
        profile.findViewById(R.id.topbar_rightimg).performClick();
        page("<h1>Ubah Profil</h1>");
        // In edit mode, back returns to the profile page and keeps the activity open. Only a back
        // press on a plain page finishes it.
        profile.onBackPressed();
        page("Profil Pegawai");
        assertFalse(profile.isFinishing());

        RecyclerView sub = profile.findViewById(R.id.mainmenu);
        waitFor(() -> sub.findViewHolderForAdapterPosition(2) != null);
        // Position 2 of the sub-menu opens another page inside the same activity and renames the
        // top bar.
        sub.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.linearLayout).performClick();
        assertTrue(page("<h1>Lokasi Kantor</h1>").contains("Kantor Dinas Kominfo Baubau"));
        assertEquals("Lokasi Kantor", ((TextView) profile.findViewById(R.id.topbar_title)).getText().toString());
        profile.onBackPressed();
        assertTrue(profile.isFinishing());
    }

    @Test
    public void badValueEmptyFieldAndEndedSessionAreShown() throws Exception {
        // A value the server rejects produces an error dialog titled with the edit-profile string
        // and holding the server's message.
        script.finishactivity(submit, "email=bukan-email");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(profile.getString(R.string.app_edit_profile), dialog().getTitleText());
        assertEquals("Email tidak valid: bukan-email", dialog().getContentText());

        Thread scriptThread = new Thread(() -> script.alertEmpty("Data belum lengkap", "Telepon wajib diisi"));
        scriptThread.start();                           // the page's script calls from a thread of its own
        scriptThread.join();
        // Idling after the join runs whatever the interface posted to the main thread, so the
        // dialog exists when it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Data belum lengkap", dialog().getTitleText());
        assertEquals("Telepon wajib diisi", dialog().getContentText());

        // With the session id cleared, the next save ends as a lost session, which returns the app
        // to the splash and marks it logged out.
        app.setPref_global("sessionid", "");
        script.finishactivity(submit, "telepon=0811999888");
        Intent splash = nextStarted(profile);
        assertEquals(ActivitySplash.class.getName(), splash.getComponent().getClassName());
        assertFalse(app.isLoggedIn);
    }
}
