/*
 * Backs an announcement list with paging, where each row shows an announcement's title and date
 * and taps go to the ClickListener. addAll swaps in a fresh first page, addItemMore appends later
 * pages, removeAt deletes a row and clear empties the list. Loading more is guarded by
 * isMoreLoading: showLoading fires onLoadMore once and shuts the flag, and only setMore(true) lets
 * the next call through.
 */
package id.co.renmerix.baubaukota.mysiddak.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.co.renmerix.baubaukota.mysiddak.R;
import id.co.renmerix.baubaukota.mysiddak.model.Pengumuman;

import java.util.ArrayList;
import java.util.List;

public class PengumumanListAdapter extends RecyclerView.Adapter<PengumumanListAdapter.ViewHolder> {
    private static final String TAG = "PengumumanListAdapter";

    private List<Pengumuman> pengumumans;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * A true value lets the next showLoading request a page, and the adapter starts in that state.
     */
    private boolean isMoreLoading = true;
    private Activity thisActi;
    private ClickListener clickListener;

    public PengumumanListAdapter(OnLoadMoreListener onLoadMoreListener, Activity thisActi) {
        this.thisActi = thisActi;
        this.onLoadMoreListener = onLoadMoreListener;
        // This is the only assignment of this list, so the null checks elsewhere never see null
        // and every mutator works on the same object.
        this.pengumumans = new ArrayList<>();
    }

    public void clear() {
        pengumumans.clear();
        notifyDataSetChanged();
    }

    /**
     * onClick calls the listener without a null check, so it must be set before rows can be
     * tapped.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void click(Pengumuman pengumuman, int action, View view, int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
    public void showLoading(){
        if(isMoreLoading && pengumumans!=null && onLoadMoreListener!=null){

            // Closing the flag first means a burst of calls yields a single onLoadMore until
            // setMore reopens it.
            isMoreLoading = false;
            // Handler() binds to the looper of the calling thread, so posting defers onLoadMore to
            // a later message instead of running it during the current call.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    onLoadMoreListener.onLoadMore();
                }
            });
        }
    }

    public void removeAt(int position) {
        // An index outside the list makes remove throw IndexOutOfBoundsException before any notify
        // is sent.
        pengumumans.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one change position, so they are rebound from the removal point.
        notifyItemRangeChanged(position, pengumumans.size());
    }

    public void setMore(boolean more) {
        this.isMoreLoading = more;
    }

    public void addAll(List<Pengumuman> pengumumanList) {
        // Clearing first makes this a replace, not an append; addItemMore is the appending
        // variant.
        pengumumans.clear();
        pengumumans.addAll(pengumumanList);
        notifyDataSetChanged();
    }

    /**
     * Appends a page: 20 existing plus 10 new calls notifyItemRangeInserted(20, 10).
     */
    public void addItemMore(List<Pengumuman> pengumumanList) {
        int sizeInit = pengumumans.size();
        this.pengumumans.addAll(pengumumanList);
        // Only the appended positions are reported, so rows already on screen are not rebound.
        notifyItemRangeInserted(sizeInit, pengumumanList.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_main_pengumuman, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Pengumuman pengumuman = pengumumans.get(position);

        holder.judul.setText(pengumuman.getPengumuman_title());
        holder.date.setText(pengumuman.getPengumuman_date());

    }

    @Override
    public int getItemCount() {
        if (pengumumans == null) {
            return 0;
        } else {
            return pengumumans.size();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView judul;
        private TextView date;
        private LinearLayout layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            judul = itemView.findViewById(R.id.pengumuman_title);
            date = itemView.findViewById(R.id.pengumuman_date);
            layout = itemView.findViewById(R.id.layout_list_pengumuman);

            layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The size check avoids indexing an empty list; getAdapterPosition is -1 during layout
            // changes, and such a tap opens nothing.
            if (pengumumans != null && pengumumans.size()>0 && getAdapterPosition() != RecyclerView.NO_POSITION) {
                Pengumuman item = pengumumans.get(getAdapterPosition());
                clickListener.click(item, v.getId(), v, getAdapterPosition());
            }

        }
    }
}
