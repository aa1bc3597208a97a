package id.co.renmerix.baubaukota.mysiddak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import id.co.renmerix.baubaukota.mysiddak.model.GetAppLoginResponseJson;
import id.co.renmerix.baubaukota.mysiddak.myres.ApiServices;
import id.co.renmerix.baubaukota.mysiddak.myres.MainApp;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/**
 * Runs the app against a fresh stand-in server on this machine, pointed at through the app's
 * "apiserver" setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StandInServer server;
    protected MainApp app;

    @Before
    public void startServer() throws Exception {
        // A new server for each test, so no record, session or counter carries over between tests.
        server = StandInServer.start();
        app = (MainApp) RuntimeEnvironment.getApplication();
        // Set before any screen is built, so every request the app makes goes to this server.
        app.setPref_global("apiserver", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Lets the main looper run, its clock moving on 50 ms a round (network replies arrive on it,
     * delayed work comes due), until the condition holds.
     */
    public static void waitFor(BooleanSupplier condition) {
        // Counted in real time: a condition that never holds fails as "timed out" after 15 s
        // instead of hanging.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The paused main looper's clock moves on and due tasks run, while the sleep gives
            // network threads real time to post their replies.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static <T> T waitFor(Supplier<T> value) {
        // A lambda can't assign a local, so the array holds the first non-null value and the
        // supplier isn't asked again. This matters for getters that remove what they return.
        Object[] box = new Object[1];
        waitFor(() -> (box[0] = value.get()) != null);
        @SuppressWarnings("unchecked") T t = (T) box[0];
        return t;
    }

    /** The next activity that the given one started, once it has. */
    public static Intent nextStarted(Activity activity) {
        // The intent is taken off the queue, so a later call won't see it again.
        return waitFor(() -> shadowOf(activity).getNextStartedActivity());
    }

    /** The screen's error dialog shows the message, and its confirm button closes the screen. */
    public static void confirmClosesScreen(Activity screen, int message) {
        // Only a SweetAlertDialog counts, since another dialog may be the latest until the error
        // one shows.
        SweetAlertDialog d = waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                ? (SweetAlertDialog) ShadowDialog.getLatestDialog() : null);
        assertEquals(screen.getString(message),
                ((TextView) d.findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString());
        d.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // Checked right after the click, with no wait: the confirm button finishes the screen at
        // once.
        assertTrue(screen.isFinishing());
    }

    /** Logs in through the app's own service, as ActivityLogin stores the session. */
    protected void login(String user, String pass) throws Exception {
        GetAppLoginResponseJson res = app.getServiceGson(ApiServices.class)
                .do_applogin("https://attendance.example/ipa/app/applogin/", user, pass, app.tmpFCMid, "1").execute().body();
        app.setPref_global("sessionid", res.getSid());
        app.setPref_global("lastusername", res.getLogin());
        // Later requests send this password, so it is stored as the server returned it.
        app.setPref_global("lastpassword", res.getPass());
        app.isLoggedIn = true;
    }
}
