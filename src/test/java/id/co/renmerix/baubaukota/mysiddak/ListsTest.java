package id.co.renmerix.baubaukota.mysiddak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.co.renmerix.baubaukota.mysiddak.myres.ApiServices;
import id.co.renmerix.baubaukota.mysiddak.view.ActivityMain;
import id.co.renmerix.baubaukota.mysiddak.view.ActivityWebview;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The announcement and notification tabs of ActivityMain, page by page. */
public class ListsTest extends AppTest {
    private ActivityMain main;
    private RecyclerView list;
    private NestedScrollView scroll;
    private View loadmore;

    /** Logs in, opens ActivityMain and taps the tab; waits for its first page. */
    private void openTab(String user, String pass, int tab, int listId, int loadmoreId) throws Exception {
        login(user, pass);
        main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        main.findViewById(tab).performClick();
        // The list is looked up inside the wait, since the tab's view appears only after the
        // click's fragment transaction.
        waitFor(() -> (list = main.findViewById(listId)) != null && list.getAdapter().getItemCount() > 0);
        scroll = main.findViewById(R.id.nestedScrollview);
        loadmore = main.findViewById(loadmoreId);
        // The first page holds five items.
        assertEquals(5, list.getAdapter().getItemCount());
    }

    /** Scrolls the NestedScrollView from the top to its end and lets posted work run. */
    private void scrollToEnd() {
        // Starting from the top makes the move to the end a real scroll change even if the view
        // was already there. Each idle runs the scroll listeners posted to the looper.
        scroll.scrollTo(0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int position, int id) {
        // Idling first lets pending layout bind the holders; before it,
        // findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Taps the row; ActivityWebview opens with the item's url and postdata under the tab's title. */
    private void tap(int position, int rowId, String kind, String id, int title) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(rowId).performClick();
        Intent web = nextStarted(main);
        assertEquals(ActivityWebview.class.getName(), web.getComponent().getClassName());
        // The address is built on the server's base url, the kind and the item's id.
        assertEquals(server.baseUrl() + "/page/" + kind + "/" + id, web.getStringExtra("url"));
        assertEquals("id=" + id, web.getStringExtra("postdata"));
        assertEquals(main.getString(title), web.getStringExtra("title"));
    }

    /** What the adapter reports as inserted, as "start+count". */
    private List<String> insertions() {
        List<String> inserted = new ArrayList<>();
        // Registered after the first page loads, so only later insertions are recorded.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted.add(start + "+" + count);
            }
        });
        return inserted;
    }

    /** A row tapped while the list is laid out anew (as after a reload) opens nothing. */
    private void tapWhileReloading(int rowId) {
        View row = list.findViewHolderForAdapterPosition(0).itemView.findViewById(rowId);
        // After notifyDataSetChanged, positions are unknown until the next layout, and a click in
        // that window must start nothing.
        list.getAdapter().notifyDataSetChanged();
        row.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        // Waits until layout gives holders back, so later taps find their rows.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
    }

    /** After the last page, scrolling to the end starts no request (it would add page 1 again). */
    private void scrollLoadsNoMore(int count) {
        scrollToEnd();
        assertNotEquals(View.VISIBLE, loadmore.getVisibility());
        waitFor(() -> true);
        assertEquals(count, list.getAdapter().getItemCount());
    }

    @Test
    public void announcementsPageOnScrollStopAtLastAndOpen() throws Exception {
        openTab("pegawai1", "rahasia1", R.id.nav_pengumuman, R.id.pengumumanrecycleview, R.id.pengumuman_loadmore);
        assertEquals("Hari Jadi Kota Baubau", text(0, R.id.pengumuman_title));
        assertEquals("10 Maret 2020", text(0, R.id.pengumuman_date));
        List<String> inserted = insertions();
        scrollToEnd();
        waitFor(() -> list.getAdapter().getItemCount() == 7);
        // Page 2 adds its two rows at position 5 as one range, not by reloading the whole list.
        assertEquals(List.of("5+2"), inserted);
        assertEquals("Jam kerja awal tahun 2020", text(6, R.id.pengumuman_title));
        scrollLoadsNoMore(7);
        tapWhileReloading(R.id.layout_list_pengumuman);
        // Row 6 is the last one, which came with page 2.
        tap(6, R.id.layout_list_pengumuman, "pengumuman", "1", R.string.nav_pengumuman);
    }

    @Test
    public void notificationsSinglePageStopsRefreshStartsOverAndOpen() throws Exception {
        // pegawai2 has five notifications: the first page is the last
        openTab("pegawai2", "rahasia2", R.id.nav_notif, R.id.notiflistrecycleview, R.id.notiflist_loadmore);
        scrollLoadsNoMore(5);

        // a password change adds a notification on the server; the refresh shows page 1 anew
        app.getServiceGson(ApiServices.class).do_resetpass("https://x.example/ipa/mysiddak/chgpass/", "rahasia2", "baru123", "baru123").execute();
        app.setPref_global("lastpassword", "baru123");
        ((SwipeRefreshLayout.OnRefreshListener) main.getSupportFragmentManager().findFragmentById(R.id.main_container)).onRefresh();
        waitFor(() -> text(0, R.id.notif_title).equals("Kata sandi diubah"));
        // The refresh starts over at page 1 with five items instead of appending to the old list.
        assertEquals(5, list.getAdapter().getItemCount());
        List<String> inserted = insertions();
        scrollToEnd();
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        // The older sixth notification now lies on page 2.
        assertEquals(List.of("5+1"), inserted);
        assertEquals("Selamat datang di MySiddak", text(5, R.id.notif_title));
        tapWhileReloading(R.id.layout_list_notifikasi);
        tap(1, R.id.layout_list_notifikasi, "notif", "7", R.string.nav_notif);
    }
}
