/*
 * Shows a login history list in which each row displays a login time and a message rendered from
 * HTML, and rows whose flag is set get a green background. Updatelist swaps the whole list and
 * redraws every row, and a null list shows as zero rows. Each ViewHolder remembers its layout's
 * original background so binding can restore it. A tap on a row hands the row's item, the tapped
 * view's id and the row position to the ClickListener given through setClickListener.
 */
package id.co.renmerix.baubaukota.mysiddak.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.co.renmerix.baubaukota.mysiddak.R;
import id.co.renmerix.baubaukota.mysiddak.model.LoginList;

import java.util.List;

public class LoginListAdapter extends RecyclerView.Adapter<LoginListAdapter.ViewHolder>  {
    private static final String TAG = "LoginListAdapter ";

    private List<LoginList> loginLists;
    private Activity thisActi;
    private ClickListener clickListener;

    /**
     * The list is kept by reference, not copied, and it may be null, which getItemCount reports as
     * zero rows.
     */
    public LoginListAdapter(List<LoginList> loginLists, Activity thisActi) {
        this.loginLists = loginLists;
        this.thisActi = thisActi;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * action receives the id of the tapped view, which is the account_loginbtn layout, since that
     * is the only view given this holder as its listener.
     */
    public interface ClickListener {
        void click(LoginList loginList, int action, View view, int position);
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so every visible row is bound
     * again from the new list.
     */
    public void Updatelist(List<LoginList> loginLists) {
        this.loginLists = loginLists;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_login_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final LoginList loginList = loginLists.get(position);
        holder.account_login_time.setText(loginList.getUserloginhis_time());
        // Html.FROM_HTML_MODE_COMPACT exists only from API 24 (N), so older devices fall back to
        // the one-argument fromHtml.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            holder.account_login_msg.setText(Html.fromHtml(loginList.getUserloginhis_msg(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.account_login_msg.setText(Html.fromHtml(loginList.getUserloginhis_msg()));
        }
        // The green background marks the flagged row; any other row gets its own background back,
        // so a recycled holder keeps no green from an earlier row.
        if(loginList.isUserloginhis_at()) {
            holder.account_loginbtn.setBackgroundResource(R.color.material_green_50);
        } else {
            holder.account_loginbtn.setBackground(holder.background);
        }
    }

    @Override
    public int getItemCount() {
        if (loginLists == null) {
            return 0;
        } else {
            return loginLists.size();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView account_login_msg;
        private TextView account_login_time;
        private LinearLayout account_loginbtn;
        /**
         * Original background of account_loginbtn, kept per holder so binding can undo the green
         * flag color.
         */
        private Drawable background;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            account_login_msg = itemView.findViewById(R.id.account_login_msg);
            account_login_time = itemView.findViewById(R.id.account_login_time);
            account_loginbtn = itemView.findViewById(R.id.account_loginbtn);
            // Read in the constructor, before any bind has set the green color, so it holds the
            // background the layout was inflated with.
            background = account_loginbtn.getBackground();

            account_loginbtn.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The list check guards against an empty list, but a click before setClickListener
            // fails because the listener is never null-checked.
            // getAdapterPosition is NO_POSITION (-1) while a layout is pending: such a tap does
            // nothing.
            if (loginLists != null && loginLists.size()>0 && getAdapterPosition() != RecyclerView.NO_POSITION) {
                LoginList loginList = loginLists.get(getAdapterPosition());
                clickListener.click(loginList, v.getId(), v, getAdapterPosition());
            }

        }
    }
}
