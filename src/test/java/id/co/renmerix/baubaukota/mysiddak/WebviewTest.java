/*
 * Covers ActivityWebview and how a type 99 push reaches it. ActivityMain receives the push and
 * starts ActivityWebview with the notification's URL, post data and the notification title string.
 * push builds the extras a notification tap carries. opened starts the main screen with an intent
 * and checks the web view intent it starts before returning it.
 */
package id.co.renmerix.baubaukota.mysiddak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import id.co.renmerix.baubaukota.mysiddak.view.ActivityMain;
import id.co.renmerix.baubaukota.mysiddak.view.ActivitySplash;
import id.co.renmerix.baubaukota.mysiddak.view.ActivityWebview;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** ActivityWebview, and the main screen's routing of a push notification to it. */
public class WebviewTest extends AppTest {
    private Intent push(Class<?> to, String type) {
        return new Intent(app, to).putExtra("type", type).putExtra("notif_url", server.baseUrl() + "/page/notif/4")
                .putExtra("notif_postdata", "id=4");
    }

    private Intent opened(Intent start) {
        assertEquals(ActivityMain.class.getName(), start.getComponent().getClassName());
        // Setting up ActivityMain with the intent is what triggers the routing.
        Intent web = nextStarted(Robolectric.buildActivity(ActivityMain.class, start).setup().get());
        assertEquals(ActivityWebview.class.getName(), web.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/page/notif/4", web.getStringExtra("url"));
        assertEquals("id=4", web.getStringExtra("postdata"));
        assertEquals(app.getString(R.string.nav_notif), web.getStringExtra("title"));
        return web;
    }

    @Test
    public void pushOpensNotificationPage() throws Exception {
        login("pegawai1", "rahasia1");
        // through the splash, which keeps the extras in MainApp for ActivityMain
        Intent web = opened(nextStarted(Robolectric.buildActivity(ActivitySplash.class, push(ActivitySplash.class, "99")).setup().get()));
        // Once routed, the extras kept on the application object are cleared, so a later start of
        // the main screen does not open the page again.
        assertNull(app.notif_code);
        assertNull(app.notif_url);
        assertNull(app.notif_postdata);

        // the page: its HTML, posted for with the session, is what the WebView gets
        ActivityWebview page = Robolectric.buildActivity(ActivityWebview.class, web).setup().get();
        assertEquals(page.getString(R.string.nav_notif), ((TextView) page.findViewById(R.id.topbar_title)).getText().toString());
        // Waits until the WebView has received HTML loaded with a base URL.
        ShadowWebView.LoadDataWithBaseURL html = waitFor(shadowOf((WebView) page.findViewById(R.id.webView))::getLastLoadDataWithBaseURL);
        assertTrue(html.data, html.data.contains("<h1>Lengkapi profil</h1>"));
        assertTrue(html.data.contains("Alamat email pada profil Anda belum diperiksa."));

        // ActivityMain started with the extras itself; another type opens nothing
        opened(push(ActivityMain.class, "99"));
        // A push of type 1 starts nothing from the main screen.
        assertNull(shadowOf(Robolectric.buildActivity(ActivityMain.class, push(ActivityMain.class, "1")).setup().get()).getNextStartedActivity());
    }

    @Test
    public void invalidUrlToastsAndCloses() {
        ActivityWebview page = Robolectric.buildActivity(ActivityWebview.class,
                new Intent(app, ActivityWebview.class).putExtra("url", "bukan alamat").putExtra("postdata", "")).create().get();
        assertEquals(app.getString(R.string.msg_invalidurl), ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }
}
