/*
 * Checks what ActivitySplash does with the stored session. An unusable one is wiped, along with
 * the saved password and appchi, before the login screen opens. A live one from the inherited
 * login leads to the main screen, and an unreachable server leaves a reload button that retries.
 */
package id.co.renmerix.baubaukota.mysiddak;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import id.co.renmerix.baubaukota.mysiddak.view.ActivityLogin;
import id.co.renmerix.baubaukota.mysiddak.view.ActivityMain;
import id.co.renmerix.baubaukota.mysiddak.view.ActivitySplash;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Start and session check. */
public class SplashTest extends AppTest {

    @Test
    public void loggedOutClearsTheSessionAndOpensLogin() {
        app.setPref_global("sessionid", "stale");
        app.setPref_global("lastpassword", "old");
        app.setPref_global("appchi", "x");
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // The version label is "v" followed by the build's version name.
        assertEquals("v" + BuildConfig.VERSION_NAME, ((TextView) splash.findViewById(R.id.appvertext)).getText().toString());
        Intent next = nextStarted(splash);
        assertEquals(ActivityLogin.class.getName(), next.getComponent().getClassName());
        assertEquals("", app.getvalPref_global("sessionid"));
        assertEquals("", app.getvalPref_global("lastpassword"));
        assertEquals("", app.getvalPref_global("appchi"));
        // The FCM id held on the application object is written into the preferences.
        assertEquals(app.tmpFCMid, app.getvalPref_global("fcmID"));
    }

    @Test
    public void liveSessionOpensMainAndKeepsAppchi() throws Exception {
        login("pegawai1", "rahasia1");
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        assertEquals(ActivityMain.class.getName(), nextStarted(splash).getComponent().getClassName());
        // A live session check leaves a 32-character appchi value and sets the logged-in flag.
        assertEquals(32, app.getvalPref_global("appchi").length());
        assertEquals(true, app.isLoggedIn);
    }

    @Test
    public void noServerShowsReloadWhichRetries() {
        String live = server.baseUrl();
        // Port 1 refuses connections, so the first check fails and shows the no-reply message.
        app.setPref_global("apiserver", "http://127.0.0.1:1");
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        TextView text = splash.findViewById(R.id.layoutsplashText);
        waitFor(() -> text.getText().toString().equals(splash.getString(R.string.msg_resnull)));
        // Restoring the live server before the click lets the retry succeed; with no session
        // stored, it moves on to login.
        app.setPref_global("apiserver", live);
        splash.findViewById(R.id.reloadingBtn).performClick();
        assertEquals(ActivityLogin.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}
