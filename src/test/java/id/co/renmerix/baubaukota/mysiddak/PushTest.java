/*
 * Creates the Fcm messaging service, feeds it RemoteMessage objects, and uses the notification
 * manager's shadow to check which messages post a notification and what a tap on it starts.
 * deliver builds a message whose data carries a type, a notification URL and post data, with or
 * without a notification payload. posted asserts there is exactly one notification and returns its
 * saved tap intent. The last test checks that a token given to onNewToken travels with the next
 * API request.
 */
package id.co.renmerix.baubaukota.mysiddak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import id.co.renmerix.baubaukota.mysiddak.myres.ApiServices;
import id.co.renmerix.baubaukota.mysiddak.myres.Fcm;
import id.co.renmerix.baubaukota.mysiddak.view.ActivityMain;
import id.co.renmerix.baubaukota.mysiddak.view.ActivitySplash;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNotificationManager;

/** Push messages reach the Fcm service. */
public class PushTest extends AppTest {
    private Fcm fcm;
    private ShadowNotificationManager notifications;

    @Before
    public void createService() {
        fcm = Robolectric.buildService(Fcm.class).create().get();
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private void deliver(String type, boolean withNotification) {
        // The notification payload is null when withNotification is false, so only the data map
        // arrives.
        fcm.onMessageReceived(new RemoteMessage(Map.of("type", type, "notif_url", "http://127.0.0.1/page/notif/3", "notif_postdata", "id=3"),
                withNotification ? new RemoteMessage.Notification("Perbarui aplikasi", "Versi baru tersedia") : null));
    }

    /** The one notification posted; returns the intent its tap starts. */
    private Intent posted() {
        assertEquals(1, notifications.size());
        Notification n = notifications.getAllNotifications().get(0);
        assertEquals(app.getString(R.string.app_default_notification_channel_id), n.getChannelId());
        assertEquals(R.drawable.ic_mysiddak_notif, n.getSmallIcon().getResId());
        assertEquals("Perbarui aplikasi", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Versi baru tersedia", n.extras.getString(Notification.EXTRA_TEXT));
        // The tap intent must carry the same type, URL and post data as the message, so the opened
        // screen can route it.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("99", tap.getStringExtra("type"));
        assertEquals("http://127.0.0.1/page/notif/3", tap.getStringExtra("notif_url"));
        assertEquals("id=3", tap.getStringExtra("notif_postdata"));
        return tap;
    }

    @Test
    public void type99WithNotificationPostsOneOpeningMainOrSplash() {
        deliver("1", true);
        deliver("99", false);
        // Neither type 1 with a notification nor type 99 without one posts anything.
        assertEquals(0, notifications.size());

        // The logged-in flag picks the tap's target: main when set, splash when not.
        app.isLoggedIn = true;
        deliver("99", true);
        assertEquals(ActivityMain.class.getName(), posted().getComponent().getClassName());
        app.isLoggedIn = false;
        // posted again expects a count of one, so this notification replaces the earlier one.
        deliver("99", true);
        assertEquals(ActivitySplash.class.getName(), posted().getComponent().getClassName());
    }

    @Test
    public void aNewerNotificationOpensItsOwnPage() {
        app.isLoggedIn = true;
        deliver("99", true);
        fcm.onMessageReceived(new RemoteMessage(Map.of("type", "99", "notif_url", "http://127.0.0.1/page/notif/4", "notif_postdata", "id=4"),
                new RemoteMessage.Notification("Absen keluar tercatat", "Absen keluar tercatat pukul 16:00")));
        // There is still a single notification at index 0, and its tap now carries the newer
        // message's page and post data.
        Intent tap = shadowOf(notifications.getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals("http://127.0.0.1/page/notif/4", tap.getStringExtra("notif_url"));
        assertEquals("id=4", tap.getStringExtra("notif_postdata"));
    }

    @Test
    public void newTokenGoesWithTheNextRequest() throws Exception {
        login("pegawai1", "rahasia1");
        fcm.onNewToken("tokenbaru:ABCDEFGH12345678");
        // the server keeps the token a request brings in User-FCMID; its login list shows the end of it
        String msg = app.getServiceGson(ApiServices.class).get_loginlist("https://x.example/ipa/app/applogatlist/", "")
                .execute().body().getLoginlists().get(0).getUserloginhis_msg();
        // The message doubles as the assertion text, so a failure shows what the server recorded.
        assertTrue(msg, msg.contains("...12345678"));
    }
}
