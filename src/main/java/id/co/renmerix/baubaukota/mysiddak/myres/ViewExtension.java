/*
 * Holds one static window helper for activities. makeStatusBarTransparent asks for a stable
 * full-screen layout, so content is laid out from the very top of the screen, under the status
 * bar. It then clears the bar's color so that content shows through.
 */
package id.co.renmerix.baubaukota.mysiddak.myres;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

public class ViewExtension {

    /**
     * Lets the screen draw behind a transparent status bar.
     */
    public static void makeStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
