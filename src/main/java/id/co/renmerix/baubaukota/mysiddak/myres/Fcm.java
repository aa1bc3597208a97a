/*
 * Receives Firebase Cloud Messaging callbacks, shows a system notification for messages whose data
 * type is 99, and forwards refreshed tokens to MainApp. A qualifying message becomes an Intent for
 * ActivityMain when MainApp reports a logged-in user, otherwise for ActivitySplash. The Intent
 * carries type, notif_url and notif_postdata as extras. sendNotificationGlobal wraps the Intent in
 * a PendingIntent and posts it on a fixed channel with a fixed id. thisApp is set in onCreate,
 * before the callbacks use it.
 */
package id.co.renmerix.baubaukota.mysiddak.myres;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import id.co.renmerix.baubaukota.mysiddak.R;
import id.co.renmerix.baubaukota.mysiddak.view.ActivityMain;
import id.co.renmerix.baubaukota.mysiddak.view.ActivitySplash;

import java.util.Map;

public class Fcm extends FirebaseMessagingService
{
    public static final String BROADCAST_NOTIF = "mysiddak_notif";
    public static final int CODE_NOTIF = 99;

    Intent intentNotif;

    private static final String TAG = "FCM";
    private MainApp thisApp;

    @Override
    public void onCreate() {
        // The cast requires the application class to be MainApp; any other class makes onCreate
        // throw ClassCastException.
        thisApp = (MainApp) getApplication();
        intentNotif = new Intent(BROADCAST_NOTIF);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.e(TAG, remoteMessage.getData().toString());
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        Map<String, String> mapdata = remoteMessage.getData();
        String stype = mapdata.get("type");

        // Acts only when all three hold: a type entry exists, it parses to 99, and the message has
        // a notification part. type must be a decimal integer string, since parseInt throws on
        // text like "abc"; a message with no type, or with type "1", is ignored.
        if ( stype != null && Integer.parseInt(stype) == CODE_NOTIF && notification != null ) {
            String title = notification.getTitle();
            String body = notification.getBody();
            Intent intent;

            if (thisApp.isLoggedIn == true) {
                intent = new Intent(this, ActivityMain.class);
            } else {
                intent = new Intent(this, ActivitySplash.class);
            }

            // Extras are copied as strings; keys missing from the data map arrive as null extras.
            intent.putExtra("type", mapdata.get("type"));
            intent.putExtra("notif_url", mapdata.get("notif_url"));
            intent.putExtra("notif_postdata", mapdata.get("notif_postdata"));
            sendNotificationGlobal(title, body, intent);
        }
    }

    @Override
    public void onNewToken(String s) {
        // Runs when Firebase issues a new registration token, which MainApp.set_fcmidtoserver
        // receives.
        thisApp.set_fcmidtoserver(s);
    }

    private void sendNotificationGlobal(String title, String message, Intent intent) {

        // NEW_TASK is needed to start an activity from a service context; CLEAR_TASK replaces any
        // existing task, so a tap opens a fresh stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
        // extras with the latest message's; ONE_SHOT lets it fire once, and a mutability flag is
        // required on Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String channelID = getString(R.string.app_default_notification_channel_id);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelID)
                .setSmallIcon(R.drawable.ic_mysiddak_notif)
                .setColor(getResources().getColor(R.color.colorPrimaryDark))
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        //Jika membuat di Android 8.0 Oreo
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // Channels exist from API 26; creating one whose id already exists has no effect, so
            // repeating this for each message does not change the channel.
            NotificationChannel channel = new NotificationChannel(channelID,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);

            if(notificationManager != null){
                notificationManager.createNotificationChannel(channel);
            }
        }

        if(notificationManager != null) {
            // The fixed id 0 makes each new notification replace the one still shown instead of
            // stacking.
            notificationManager.notify( 0, notificationBuilder.build() );
        }
    }

}
