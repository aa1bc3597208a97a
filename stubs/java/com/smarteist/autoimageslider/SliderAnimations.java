/*
 * Stand-in for the autoimageslider library's SliderAnimations, which no registry serves: how the
 * SliderView moves from one page to the next. SIMPLETRANSFORMATION slides the new page in from the
 * right while the old one leaves to the left.
 */
package com.smarteist.autoimageslider;

import android.view.View;

public enum SliderAnimations {
    SIMPLETRANSFORMATION {
        @Override
        void change(View out, View in, int width) {
            in.setVisibility(View.VISIBLE);
            in.setTranslationX(width);
            in.animate().translationX(0).setDuration(DURATION_MS);
            out.animate().translationX(-width).setDuration(DURATION_MS).withEndAction(() -> {
                out.setVisibility(View.GONE);
                out.setTranslationX(0);
            });
        }
    };

    static final long DURATION_MS = 400;

    abstract void change(View out, View in, int width);
}
