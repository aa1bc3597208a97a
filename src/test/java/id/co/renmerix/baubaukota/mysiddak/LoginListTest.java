/*
 * Tests the screen that lists a user's active logins. Two logins from different push ids make two
 * sessions on a fresh server, the second one kept as this phone's. Rows are found by the tail of
 * their device message, and marked() tells this phone's row by its green background. The test then
 * checks that a tap during relayout or on this phone's own row asks nothing, and that confirming
 * on the other row ends that login.
 */
package id.co.renmerix.baubaukota.mysiddak;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import id.co.renmerix.baubaukota.mysiddak.view.ActivityLoginList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The active logins of this user, this phone marked; another one can be ended. */
public class LoginListTest extends AppTest {
    /**
     * Set after the activity is built; row() reads it.
     */
    private RecyclerView list;

    /** The row whose device message ends with the push token's tail. */
    private View row(String token) {
        // Scans only the children currently attached, so a row that is not laid out is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View r = list.getChildAt(i).findViewById(R.id.account_loginbtn);
            // Returns the clickable row view, whose background carries the mark.
            if (((TextView) r.findViewById(R.id.account_login_msg)).getText().toString().endsWith(token)) return r;
        }
        // Null when no row matches or the list is not yet laid out.
        return null;
    }

    private boolean marked(View row) {
        Drawable bg = row.getBackground();
        // Only a plain colour background of exactly material_green_50 counts; any other drawable
        // reads as unmarked.
        return bg instanceof ColorDrawable && ((ColorDrawable) bg).getColor() == ContextCompat.getColor(app, R.color.material_green_50);
    }

    @Test
    public void listsLoginsAndEndsAnother() throws Exception {
        // login() sends tmpFCMid to the server, so each login carries its own device id.
        app.tmpFCMid = "other-device-BBBBBBBB";      // another device logs in first
        login("pegawai1", "rahasia1");
        app.tmpFCMid = "this-phone-AAAAAAAA";        // then this phone, forcing (forcelogin=1)
        login("pegawai1", "rahasia1");
        // Cleared, so the mark on this phone's row must come from something other than tmpFCMid.
        app.tmpFCMid = "";

        ActivityLoginList a = Robolectric.buildActivity(ActivityLoginList.class).setup().get();
        list = a.findViewById(R.id.loginatlistRecyclerView);
        // Both logins stay active, so the list shows two rows.
        waitFor(() -> list.getChildCount() == 2);
        assertTrue(marked(row("AAAAAAAA")));
        assertFalse(marked(row("BBBBBBBB")));

        list.getAdapter().notifyDataSetChanged();    // a tap while the list is laid out anew asks nothing
        // Until the next layout the row's holder has no adapter position, and the tap is expected
        // to open no dialog.
        row("BBBBBBBB").performClick();
        assertNull(ShadowDialog.getLatestDialog());
        // Waits for the relayout so the later taps act on bound rows.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);

        row("AAAAAAAA").performClick();              // this phone: nothing asked
        assertNull(ShadowDialog.getLatestDialog());

        row("BBBBBBBB").performClick();
        // A confirm dialog, asked only for the other device.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) ask.findViewById(android.R.id.message)).getText().toString().startsWith(a.getString(R.string.msg_logoutask)));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // One row left: the other device's login has ended.
        waitFor(() -> list.getChildCount() == 1);
        assertTrue(marked(row("AAAAAAAA")));
    }
}
