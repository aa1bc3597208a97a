/*
 * Hosts one tab fragment at a time in main_container and routes notification taps to a web page.
 * Selecting a bottom-navigation item builds a new fragment for it, and any id not listed falls
 * back to home. Each launch and each new intent runs openNotif. It takes the type from the intent
 * or, failing that, from MainApp's notif_* fields, clears those fields, and opens ActivityWebview
 * only for Fcm.CODE_NOTIF.
 */
package id.co.renmerix.baubaukota.mysiddak.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import id.co.renmerix.baubaukota.mysiddak.R;
import id.co.renmerix.baubaukota.mysiddak.fragment.MainFragmentAkun;
import id.co.renmerix.baubaukota.mysiddak.fragment.MainFragmentHome;
import id.co.renmerix.baubaukota.mysiddak.fragment.MainFragmentNotif;
import id.co.renmerix.baubaukota.mysiddak.fragment.MainFragmentPengumuman;
import id.co.renmerix.baubaukota.mysiddak.myres.Fcm;
import id.co.renmerix.baubaukota.mysiddak.myres.MainApp;

/**
 * The main screen: home, announcements, notifications and account under a bottom navigation.
 * Started from a push notification, it opens the notification's page.
 */
public class ActivityMain extends AppCompatActivity {
    private MainApp thisApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        thisApp = (MainApp) getApplication();

        BottomNavigationView navigation = findViewById(R.id.bottom_navigation);
        navigation.setOnItemSelectedListener(item -> {
            Fragment fragment;
            int id = item.getItemId();
            if (id == R.id.nav_pengumuman) {
                fragment = new MainFragmentPengumuman();
            } else if (id == R.id.nav_notif) {
                fragment = new MainFragmentNotif();
            } else if (id == R.id.nav_akun) {
                fragment = new MainFragmentAkun();
            } else {
                fragment = new MainFragmentHome();
            }
            // replace drops the current fragment, so a tab the user switches back to starts fresh
            // with new state.
            getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
            return true;
        });
        // Runs only on first creation. Selecting home fires the listener above, which adds the
        // home fragment. After recreation the fragment manager restores the fragment that was
        // shown, so this step is skipped.
        if (savedInstanceState == null) {
            navigation.setSelectedItemId(R.id.nav_home);
        }
        openNotif(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An activity that is already running receives later notification intents here rather than
        // in onCreate.
        openNotif(intent);
    }

    /**
     * Opens the page of a push notification, handed over in the intent's extras or kept in
     * MainApp by ActivitySplash, and clears what MainApp kept.
     */
    private void openNotif(Intent intent) {
        String type = intent.getStringExtra("type");
        String url = intent.getStringExtra("notif_url");
        String postdata = intent.getStringExtra("notif_postdata");
        // The extras win when type is present. A null or empty type falls back to all three
        // MainApp fields, even when the intent carried a url.
        if (type == null || type.equals("")) {
            type = thisApp.notif_code;
            url = thisApp.notif_url;
            postdata = thisApp.notif_postdata;
        }
        // The fields are cleared on every call, whichever source was used, so a stored
        // notification opens once and is not reopened by a later intent without extras.
        thisApp.notif_code = null;
        thisApp.notif_url = null;
        thisApp.notif_postdata = null;
        // The comparison is on strings: type must equal the decimal text of Fcm.CODE_NOTIF. A null
        // type or any other code opens nothing.
        if (String.valueOf(Fcm.CODE_NOTIF).equals(type)) {
            Intent web = new Intent(this, ActivityWebview.class);
            web.putExtra("title", getString(R.string.nav_notif));
            web.putExtra("url", url);
            web.putExtra("postdata", postdata);
            startActivity(web);
        }
    }
}
