/*
 * Stand-in for the loadingbutton library's LoadingButton (com.droidbond), which no registry
 * serves. The app uses only View members of it (visibility, click listener), so it is a plain
 * Button.
 */
package com.droidbond.loadingbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class LoadingButton extends Button {
    public LoadingButton(Context context) { super(context); }
    public LoadingButton(Context context, AttributeSet attrs) { super(context, attrs); }

    public LoadingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
