/*
 * Drives ActivityLogin under Robolectric: it fills the username and password fields, clicks the
 * login button, then checks which activity starts next and what the global preferences hold. open
 * builds a fully set-up activity. submit clears earlier toasts before each attempt, so each toast
 * read afterwards belongs to that attempt. The tests cover a right password, wrong or empty
 * fields, and a session already open on another device, which a dialog must confirm before the
 * main screen opens.
 */
package id.co.renmerix.baubaukota.mysiddak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import id.co.renmerix.baubaukota.mysiddak.myres.ApiServices;
import id.co.renmerix.baubaukota.mysiddak.view.ActivityLogin;
import id.co.renmerix.baubaukota.mysiddak.view.ActivityMain;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in. */
public class LoginTest extends AppTest {
    private ActivityLogin open() {
        return Robolectric.buildActivity(ActivityLogin.class).setup().get();
    }

    private void submit(ActivityLogin login, String user, String pass) {
        // Without this reset, a later toast read could return the message from an earlier submit
        // in the same test.
        ShadowToast.reset();
        ((EditText) login.findViewById(R.id.username)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(pass);
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void rightPasswordStoresTheSessionAndOpensMain() {
        ActivityLogin login = open();
        submit(login, "pegawai1", "rahasia1");
        assertEquals(ActivityMain.class.getName(), nextStarted(login).getComponent().getClassName());
        // A successful login leaves a non-empty session id and remembers both the username and the
        // password typed in.
        assertTrue(app.getvalPref_global("sessionid").length() > 0);
        assertEquals("pegawai1", app.getvalPref_global("lastusername"));
        assertEquals("rahasia1", app.getvalPref_global("lastpassword"));
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
    }

    @Test
    public void wrongOrEmptyFieldsToastTheServersMessage() {
        ActivityLogin login = open();
        submit(login, "pegawai1", "salah");
        // The reply arrives asynchronously, so the test waits for a toast instead of reading one
        // right after the click.
        String wrong = waitFor(ShadowToast::getTextOfLatestToast);
        submit(login, "", "rahasia1");
        String empty = waitFor(ShadowToast::getTextOfLatestToast);
        // The two messages must differ, which shows the toast text comes from each reply and not
        // from one fixed string.
        assertTrue(wrong.length() > 0 && empty.length() > 0 && !wrong.equals(empty));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", app.getvalPref_global("sessionid"));
    }

    @Test
    public void loginElsewhereAsksThenForces() throws Exception {
        // Logs the same user in from another device id through the API service, so the screen's
        // own login then finds a session held elsewhere.
        app.getServiceGson(ApiServices.class).do_applogin("https://x/ipa/app/applogin/", "pegawai1", "rahasia1", "other-phone", "0").execute();
        ActivityLogin login = open();
        submit(login, "pegawai1", "rahasia1");
        AlertDialog dialog = (AlertDialog) waitFor(ShadowDialog::getLatestDialog);
        assertNull(shadowOf(login).getNextStartedActivity());
        // No activity has started yet; only the positive button forces the login through.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(ActivityMain.class.getName(), nextStarted(login).getComponent().getClassName());
    }
}
