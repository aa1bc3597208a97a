/*
 * Runs ActivitySplash with the app's own server URLs and without the AppTest setup, so its request
 * fails. The splash must then show the no-reply message and the reload button, and show them again
 * after the activity is stopped and restarted.
 */
package id.co.renmerix.baubaukota.mysiddak;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import id.co.renmerix.baubaukota.mysiddak.view.ActivitySplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start with the URLs as written: nothing answers them here. */
@RunWith(RobolectricTestRunner.class)
public class SplashNoServerTest {
    @Test
    public void splashWithoutServerShowsReload() {
        ActivityController<ActivitySplash> splash = Robolectric.buildActivity(ActivitySplash.class).setup();
        ActivitySplash a = splash.get();
        TextView text = a.findViewById(R.id.layoutsplashText);
        // Called statically because this class does not extend AppTest.
        AppTest.waitFor(() -> text.getText().toString().equals(a.getString(R.string.msg_resnull)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.reloadingBtn).getVisibility());

        splash.pause().stop().restart().start().resume();   // the user leaves and comes back: it asks again
        // Resuming empties the message at once, which shows a fresh request has started.
        assertEquals("", text.getText().toString());
        AppTest.waitFor(() -> text.getText().toString().equals(a.getString(R.string.msg_resnull)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.reloadingBtn).getVisibility());
    }
}
