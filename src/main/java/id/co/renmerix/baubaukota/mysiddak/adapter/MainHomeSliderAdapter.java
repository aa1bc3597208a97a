/*
 * Feeds an image slider: each page inflates main_home_slider, and Glide loads the FixImage's URL
 * into its ImageView. Updatelist swaps the list and clear empties it, and both call
 * notifyDataSetChanged so the slider redraws. A null list counts as zero pages.
 */
package id.co.renmerix.baubaukota.mysiddak.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;

import id.co.renmerix.baubaukota.mysiddak.R;
import id.co.renmerix.baubaukota.mysiddak.model.FixImage;
import id.co.renmerix.baubaukota.mysiddak.myres.Log;
import id.co.renmerix.baubaukota.mysiddak.myres.MainApp;

import java.util.List;

public class MainHomeSliderAdapter extends SliderViewAdapter<MainHomeSliderAdapter.SliderAdapterVH> {
    private static final String TAG = "MainHomeSliderAdapter";
    private MainApp thisApp;
    private List<FixImage> fixImages;
    private Activity thisActi;
    private Context thisCont;

    public MainHomeSliderAdapter(Activity thisActi, List<FixImage> fixImages){
        this.thisActi = thisActi;
        this.fixImages = fixImages;
    }

    public void Updatelist(List<FixImage> fixImages){
        this.fixImages = fixImages;
        notifyDataSetChanged();
    }

    /**
     * Empties the list object the adapter holds, which is the same one passed to the constructor
     * or to Updatelist, so the caller's list is emptied too.
     */
    public void clear(){
        fixImages.clear();
        notifyDataSetChanged();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_home_slider, parent, false);
        // Both fields are filled from the inflated view each time a holder is created, so they
        // stay null until the first page is created.
        thisApp = (MainApp) inflate.getContext().getApplicationContext();
        thisCont = inflate.getContext();

        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {
        final FixImage fixImage = fixImages.get(position);

        Log.e(TAG, fixImage.getFiximage_iurl());
        // Glide.with(View) ties the request to the view's host, and into() replaces any earlier
        // load on that ImageView when a holder is rebound.
        Glide.with(viewHolder.itemView)
                .load(fixImage.getFiximage_iurl())
                .into(viewHolder.imageViewBackground);
    }

    @Override
    public int getCount() {
        if (fixImages == null) {
            return 0;
        } else {
            return fixImages.size();
        }
    }

    public class SliderAdapterVH extends SliderViewAdapter.ViewHolder {
        View itemView;
        ImageView imageViewBackground;


        public SliderAdapterVH(View itemView) {
            super(itemView);
            imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);
            this.itemView = itemView;
        }
    }
}
