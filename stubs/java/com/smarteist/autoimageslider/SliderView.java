/*
 * Stand-in for the autoimageslider library's SliderView, which no registry serves: a FrameLayout
 * that shows its adapter's pages one at a time. startAutoCycle() moves to the next page every
 * few seconds, wrapping after the last, with the chosen SliderAnimations; cycling pauses while
 * the view is off the window.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages change only through the auto cycle in this stub, which handles no swipe and draws no page
 * indicator, unlike the library's SliderView, whose pages can be swiped and which shows an
 * indicator by default.
 */
public class SliderView extends FrameLayout {
    static final long CYCLE_MS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<View> pages = new ArrayList<>();
    private SliderViewAdapter<?> adapter;
    private SliderAnimations animation = SliderAnimations.SIMPLETRANSFORMATION;
    private int current;
    private boolean cycling;

    private final Runnable step = new Runnable() {
        @Override
        public void run() { showNext(); handler.postDelayed(this, CYCLE_MS); }
    };

    public SliderView(Context context) { this(context, null); }
    public SliderView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        if (this.adapter != null) this.adapter.setObserver(null);
        this.adapter = adapter;
        if (adapter != null) adapter.setObserver(this::refresh);
        current = 0;
        refresh();
    }

    public void startAutoCycle() {
        cycling = true;
        handler.removeCallbacks(step);
        handler.postDelayed(step, CYCLE_MS);
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        if (animation != null) this.animation = animation;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void refresh() {
        removeAllViews();
        pages.clear();
        SliderViewAdapter raw = adapter;
        int count = raw == null ? 0 : raw.getCount();
        for (int i = 0; i < count; i++) {
            SliderViewAdapter.ViewHolder holder = raw.onCreateViewHolder(this);
            raw.onBindViewHolder(holder, i);
            pages.add(holder.itemView);
            addView(holder.itemView);
        }
        current = count == 0 ? 0 : Math.min(current, count - 1);
        for (int i = 0; i < count; i++) pages.get(i).setVisibility(i == current ? VISIBLE : GONE);
    }

    private void showNext() {
        if (pages.size() < 2) return;
        View out = pages.get(current);
        current = (current + 1) % pages.size();
        animation.change(out, pages.get(current), getWidth());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (cycling) startAutoCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(step);
        super.onDetachedFromWindow();
    }
}
