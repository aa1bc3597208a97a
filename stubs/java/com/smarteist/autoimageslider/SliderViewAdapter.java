/*
 * Stand-in for the autoimageslider library's SliderViewAdapter, which no registry serves: makes
 * and fills one page view holder per position for a SliderView; notifyDataSetChanged() makes the
 * SliderView showing it rebuild its pages.
 */
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {
    private Runnable observer; // set by the SliderView showing this adapter

    public abstract int getCount();

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    public void notifyDataSetChanged() { if (observer != null) observer.run(); }

    void setObserver(Runnable observer) {
        this.observer = observer;
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) { this.itemView = itemView; }
    }
}
