/*
 * Exercises ActivityMain after the inherited login helper has run. The tests cover the bottom
 * navigation swapping fragments in the main container, the home tab filling in the staff member's
 * details and a server menu, an unreachable server, and a session that is no longer accepted. Each
 * test opens a fully set-up activity through openMain and waits for replies that finish off the
 * main thread before asserting.
 */
package id.co.renmerix.baubaukota.mysiddak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import id.co.renmerix.baubaukota.mysiddak.fragment.MainFragmentAkun;
import id.co.renmerix.baubaukota.mysiddak.fragment.MainFragmentHome;
import id.co.renmerix.baubaukota.mysiddak.fragment.MainFragmentNotif;
import id.co.renmerix.baubaukota.mysiddak.fragment.MainFragmentPengumuman;
import id.co.renmerix.baubaukota.mysiddak.view.ActivityAbsensi;
import id.co.renmerix.baubaukota.mysiddak.view.ActivityMain;
import id.co.renmerix.baubaukota.mysiddak.view.ActivityProfile;
import id.co.renmerix.baubaukota.mysiddak.view.ActivitySplash;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The main screen's tabs and the home tab. */
public class MainTest extends AppTest {

    private ActivityMain openMain() {
        return Robolectric.buildActivity(ActivityMain.class).setup().get();
    }

    @Test
    public void eachTabOpensItsFragment() throws Exception {
        login("pegawai1", "rahasia1");
        ActivityMain main = openMain();
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        // The tab ids and fragment classes are parallel arrays, so index i of one must match index
        // i of the other. Home comes last, so the loop also checks a return to the starting tab.
        int[] tabs = {R.id.nav_pengumuman, R.id.nav_notif, R.id.nav_akun, R.id.nav_home};
        Class<?>[] fragments = {MainFragmentPengumuman.class, MainFragmentNotif.class, MainFragmentAkun.class, MainFragmentHome.class};
        // Before any tab is selected, the container already holds the home fragment.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof MainFragmentHome);
        for (int i = 0; i < tabs.length; i++) {
            nav.setSelectedItemId(tabs[i]);
            // Idling the main looper runs the posted fragment transaction, so the container holds
            // the new fragment when it is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(fragments[i], main.getSupportFragmentManager().findFragmentById(R.id.main_container).getClass());
        }
    }

    @Test
    public void homeShowsTheStaffMemberAndTheMenu() throws Exception {
        login("pegawai1", "rahasia1");
        ActivityMain main = openMain();
        TextView nama = main.findViewById(R.id.pegawai_nama);
        waitFor(() -> nama.getText().length() > 0);
        assertEquals("La Ode Hasrun Saleh", nama.getText().toString());
        assertEquals("198704152010011002", ((TextView) main.findViewById(R.id.pegawai_nip)).getText().toString());
        assertEquals("Analis Kepegawaian", ((TextView) main.findViewById(R.id.pegawai_jabatan)).getText().toString());
        // Loading the home data also stores the staff member's id on the application object.
        assertEquals("1001", app.pegawai_id);

        RecyclerView menu = main.findViewById(R.id.mainmenu);
        // A view holder at position 3 means the adapter is filled and laid out at least that far;
        // the count check that follows expects six entries.
        waitFor(() -> menu.findViewHolderForAdapterPosition(3) != null);
        assertEquals(6, menu.getAdapter().getItemCount());
        menu.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linearLayout).performClick();
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityProfile.class.getName(), profile.getComponent().getClassName());
        // Entry 0 opens the profile page, passing its title and two URLs on the test server as
        // extras.
        assertEquals("Profil", profile.getStringExtra("title"));
        assertTrue(profile.getStringExtra("url").startsWith(server.baseUrl()));
        assertTrue(profile.getStringExtra("uedit").startsWith(server.baseUrl()));

        menu.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.linearLayout).performClick();
        // Clicking entry 3 starts nothing; it only toasts the inactive-module string.
        assertEquals(main.getString(R.string.app_modulnotactive), ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.btn_absen).performClick();
        assertEquals(ActivityAbsensi.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedRepliesToTabsLeftShowNothing() throws Exception {
        login("pegawai1", "rahasia1");
        // Port 1 on localhost refuses the connection, so every request made by the tabs fails.
        app.setPref_global("apiserver", "http://localhost:1");                          // nothing answers there
        ActivityMain main = openMain();
        // Captured first because home's request may already have failed and toasted before this
        // line runs.
        int shown = ShadowToast.shownToastCount();      // 1 if home's failure came while it was shown
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        for (int tab : new int[]{R.id.nav_pengumuman, R.id.nav_notif, R.id.nav_akun, R.id.nav_home}) {
            nav.setSelectedItemId(tab);                  // the tab before it is left with its request unanswered
            // Committing each switch at once means every fragment starts its request and is
            // replaced before that request fails.
            main.getSupportFragmentManager().executePendingTransactions();
        }
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        // After the first new toast, the test keeps waiting half a second so that any late toast
        // from a tab already left would also be counted.
        long until = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > until);
        // Exactly one more toast, the home fragment's, because home is the tab showing at the end.
        // The three tabs left earlier stay silent.
        assertEquals(shown + 1, ShadowToast.shownToastCount());   // the home tab shown now, alone
        assertEquals(main.getString(R.string.msg_resnull) + " (Failure)", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiredLoginReturnsToSplash() {
        // A session id that is no longer valid sends the main screen back to the splash and clears
        // the logged-in flag.
        app.setPref_global("sessionid", "ended");
        ActivityMain main = openMain();
        assertEquals(ActivitySplash.class.getName(), nextStarted(main).getComponent().getClassName());
        assertEquals(false, app.isLoggedIn);
    }
}
