/*
 * Holds a paged list of notifications, and each row shows a title and a date. The adapter owns its
 * list: addAll replaces the contents, addItemMore appends a page, and removeAt drops one row.
 * showLoading and setMore form a gate for paging. showLoading asks the OnLoadMoreListener for the
 * next page only while the gate is open, and it closes the gate at once. The caller reopens it
 * with setMore(true) when more pages may follow. Taps are reported to the ClickListener with the
 * item and its position.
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
import id.co.renmerix.baubaukota.mysiddak.model.Notifikasi;

import java.util.ArrayList;
import java.util.List;

public class NotifikasiListAdapter extends RecyclerView.Adapter<NotifikasiListAdapter.ViewHolder> {
    private static final String TAG = "NotifikasiListAdapter";

    private List<Notifikasi> notifikasi;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Starts true so the first showLoading call may request a page.
     */
    private boolean isMoreLoading = true;
    private Activity thisActi;
    private ClickListener clickListener;

    public NotifikasiListAdapter(OnLoadMoreListener onLoadMoreListener, Activity thisActi) {
        this.thisActi = thisActi;
        this.onLoadMoreListener = onLoadMoreListener;
        // Created here and never replaced in this class, so the list is never null, and clear,
        // addAll and addItemMore all work on this one object.
        this.notifikasi = new ArrayList<>();
    }

    public void clear() {
        notifikasi.clear();
        notifyDataSetChanged();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void click(Notifikasi notifikasi, int action, View view, int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
    public void showLoading(){
        if(isMoreLoading && notifikasi!=null && onLoadMoreListener!=null){

            // Cleared before the post, so further calls before setMore(true) do not queue a second
            // load.
            isMoreLoading = false;
            // The no-argument Handler posts to the calling thread's looper, so onLoadMore runs
            // after the current callback returns rather than inside it.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    onLoadMoreListener.onLoadMore();
                }
            });
        }
    }

    public void removeAt(int position) {
        // List.remove throws IndexOutOfBoundsException for a position outside the list.
        notifikasi.remove(position);
        notifyItemRemoved(position);
        // Rebinds the rows from the removed position onward, so their content follows the shifted
        // list.
        notifyItemRangeChanged(position, notifikasi.size());
    }

    public void setMore(boolean more) {
        this.isMoreLoading = more;
    }

    public void addAll(List<Notifikasi> notifikasis) {
        notifikasi.clear();
        // The given items are copied into the adapter's own list, and the caller's list is not
        // kept.
        notifikasi.addAll(notifikasis);
        notifyDataSetChanged();
    }

    /**
     * Range start is the old size, e.g. 10 old plus 5 new notifies 5 rows inserted from 10.
     */
    public void addItemMore(List<Notifikasi> notifikasis) {
        int sizeInit = notifikasi.size();
        this.notifikasi.addAll(notifikasis);
        notifyItemRangeInserted(sizeInit, notifikasis.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_main_notifikasi, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Notifikasi item = notifikasi.get(position);

        holder.judul.setText(item.getNotif_title());
        holder.date.setText(item.getNotif_date());

    }

    @Override
    public int getItemCount() {
        if (notifikasi == null) {
            return 0;
        } else {
            return notifikasi.size();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView judul;
        private TextView date;
        private LinearLayout layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            judul = itemView.findViewById(R.id.notif_title);
            date = itemView.findViewById(R.id.notif_date);
            layout = itemView.findViewById(R.id.layout_list_notifikasi);

            layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener must be set before any click, since it is called without a null check.
            // A row tapped while the list changes has no position yet and opens nothing.
            if (notifikasi != null && notifikasi.size()>0 && getAdapterPosition() != RecyclerView.NO_POSITION) {
                Notifikasi item = notifikasi.get(getAdapterPosition());
                clickListener.click(item, v.getId(), v, getAdapterPosition());
            }

        }
    }
}
