package id.co.renmerix.baubaukota.mysiddak;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import id.co.renmerix.baubaukota.mysiddak.view.ActivitySplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1 with the URLs as written: nothing answers them here. */
@RunWith(RobolectricTestRunner.class)
public class SplashNoServerTest {
    @Test
    public void splashWithoutServerShowsReload() {
        ActivitySplash a = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        TextView text = a.findViewById(R.id.layoutsplashText);
        AppTest.waitFor(() -> text.getText().toString().equals(a.getString(R.string.msg_resnull)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.reloadingBtn).getVisibility());
    }
}
