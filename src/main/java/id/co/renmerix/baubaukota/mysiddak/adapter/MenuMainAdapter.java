/*
 * Shows the main menu grid, in which each MenuApp becomes a cell with its title and an icon that
 * Glide loads through the Activity given to the constructor. Inactive items get a grayscale icon,
 * and active ones keep full color. A tap on a cell's layout passes the item, the layout's id and
 * its position to the ClickListener set through setClickListener.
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

public class MenuMainAdapter extends RecyclerView.Adapter<MenuMainAdapter.ViewHolder>{
    private static final String TAG = "MenuMainAdapter";
    /**
     * Position of the row drawn in the accent color; -1 matches no position.
     */
    private int row_index = -1;

    private List<MenuApp> menuapp;
    private ClickListener clickListener;
    private Activity thisActi;

    /**
     * The list is kept by reference and may be null, which gives zero cells.
     */
    public MenuMainAdapter(List<MenuApp> menuapp, Activity thisActi) {
        this.menuapp = menuapp;
        this.thisActi = thisActi;
    }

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
    public MenuMainAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_main_menu, parent, false);
        return new MenuMainAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuMainAdapter.ViewHolder holder, int position) {
        final MenuApp menuApp = menuapp.get(position);

        // Both branches set the same title and differ only in whether GrayscaleTransformation is
        // applied to the icon.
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

        // Every bind sets the title color one way or the other, so a recycled holder never keeps
        // the color of the row it showed before. The non-matching branch also clears any color
        // filter on the icon.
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
     * Always returns true, so the Glide loads in onBindViewHolder always run.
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
            // The item is read at getAdapterPosition at the moment of the tap, so it follows the
            // current list after Updatelist.
            if (menuapp != null && menuapp.size()>0) {
                MenuApp mmenuapp = menuapp.get(getAdapterPosition());
                clickListener.click(mmenuapp, v.getId(), v, getAdapterPosition());
            }
        }
    }
}
