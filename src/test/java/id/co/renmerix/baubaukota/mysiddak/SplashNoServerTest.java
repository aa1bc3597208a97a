package id.co.renmerix.baubaukota.mysiddak;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import id.co.renmerix.baubaukota.mysiddak.view.ActivitySplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashNoServerTest {
    @Test
    public void splashWithoutServerShowsReload() throws Exception {
        ActivityController<ActivitySplash> c = Robolectric.buildActivity(ActivitySplash.class).setup();
        ActivitySplash a = c.get();
        long end = System.currentTimeMillis() + 20000;
        TextView text = a.findViewById(R.id.layoutsplashText);
        while (System.currentTimeMillis() < end && !text.getText().toString().equals(a.getString(R.string.msg_resnull))) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(a.getString(R.string.msg_resnull), text.getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.reloadingBtn).getVisibility());
    }
}
