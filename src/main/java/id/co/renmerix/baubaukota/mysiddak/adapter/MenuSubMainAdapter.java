/*
 * Shows a submenu list built like the main menu grid but inflated from content_main_submenu: each
 * MenuApp gives a title and a Glide-loaded icon, which is grayscale when the item is inactive.
 * Updatelist swaps the list and rebinds all rows. A tap on a row's layout reports the item, the
 * layout's id and the position to the ClickListener from setClickListener.
 */
package id.co.renmerix.baubaukota.mysiddak.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import id.co.renmerix.baubaukota.mysiddak.R;
import id.co.renmerix.baubaukota.mysiddak.model.MenuApp;

import java.util.List;

import jp.wasabeef.glide.transformations.GrayscaleTransformation;

public class MenuSubMainAdapter extends RecyclerView.Adapter<MenuSubMainAdapter.ViewHolder>{
    private static final String TAG = "MenuSubMainAdapter";
    /**
     * -1 means no row is highlighted; only a row whose position equals this value gets
     * colorAccent.
     */
    private int row_index = -1;

    private List<MenuApp> menuapp;
    private ClickListener clickListener;
    private Activity thisActi;

    public MenuSubMainAdapter(List<MenuApp> menuapp, Activity thisActi) {
        this.menuapp = menuapp;
        this.thisActi = thisActi;
    }

    /**
     * Must be set before the first tap, because onClick calls it directly.
     */
    public void setClickListener(ClickListener clickListener) { this.clickListener = clickListener; }

    public interface ClickListener {
        void click(MenuApp menuApp, int action, View view, int position);
    }

    public void Updatelist(List<MenuApp> menuapp) {
        this.menuapp = menuapp;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MenuSubMainAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_main_submenu, parent, false);
        return new MenuSubMainAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuSubMainAdapter.ViewHolder holder, int position) {
        final MenuApp menuApp = menuapp.get(position);

        // The title is the same in both cases, and only the icon load differs, with
        // GrayscaleTransformation added for inactive items.
        if(menuApp.isActive()) {
            if (isAdded()) {
                Glide.with(thisActi).load(menuApp.getIcon()).into(holder.imageMenu);
            }
            holder.titleMenu.setText(menuApp.getMenu());
        } else {
            if(isAdded()) {
                Glide.with(thisActi).load(menuApp.getIcon()).transform(new GrayscaleTransformation()).into(holder.imageMenu);
            }
            holder.titleMenu.setText(menuApp.getMenu());
        }

        // Title color is set on every bind, so recycled holders do not carry over a highlight.
        // Rows that do not match also have the icon's color filter cleared.
        if(row_index == position) {
            holder.titleMenu.setTextColor(thisActi.getResources().getColor(R.color.colorAccent));
        } else {
            holder.titleMenu.setTextColor(thisActi.getResources().getColor(R.color.black));
            holder.imageMenu.setColorFilter(0);
        }
    }

    @Override
    public int getItemCount() {
        if (menuapp == null) {
            return 0;
        } else {
            return menuapp.size();
        }
    }

    /**
     * Returns true in all cases, so the icon load is never skipped.
     */
    private boolean isAdded() {
        return true;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ImageView imageMenu;
        private TextView titleMenu;
        private LinearLayout linearLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageMenu = itemView.findViewById(R.id.imageMenu);
            titleMenu = itemView.findViewById(R.id.titleMenu);
            linearLayout = itemView.findViewById(R.id.linearLayout);

            linearLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read when the tap happens, so the item reported belongs to whatever
            // list Updatelist last set.
            if (menuapp != null && menuapp.size()>0) {
                MenuApp mmenuapp = menuapp.get(getAdapterPosition());
                clickListener.click(mmenuapp, v.getId(), v, getAdapterPosition());
            }
        }
    }
}
