/*
 * Shows the user's notifications as a paged list inside a NestedScrollView. onCreateView resets
 * the paging state and loads the first page. Pull-to-refresh does the same reset and reload.
 * Scrolling to the bottom calls the adapter's showLoading. The adapter is built with this fragment
 * as its OnLoadMoreListener, and onLoadMore fetches the page named by notiflistpage. Each reply
 * replaces notiflistpage with the server's next-page token, and an empty token tells the adapter
 * there is nothing more to load. Tapping a notification opens its URL in ActivityWebview.
 */
package id.co.renmerix.baubaukota.mysiddak.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.co.renmerix.baubaukota.mysiddak.R;
import id.co.renmerix.baubaukota.mysiddak.adapter.NotifikasiListAdapter;
import id.co.renmerix.baubaukota.mysiddak.model.GetAppNotifikasiResponseJson;
import id.co.renmerix.baubaukota.mysiddak.model.Notifikasi;
import id.co.renmerix.baubaukota.mysiddak.myres.AToast;
import id.co.renmerix.baubaukota.mysiddak.myres.ApiServices;
import id.co.renmerix.baubaukota.mysiddak.myres.Log;
import id.co.renmerix.baubaukota.mysiddak.myres.MainApp;
import id.co.renmerix.baubaukota.mysiddak.view.ActivitySplash;
import id.co.renmerix.baubaukota.mysiddak.view.ActivityWebview;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainFragmentNotif extends Fragment implements SwipeRefreshLayout.OnRefreshListener, NotifikasiListAdapter.OnLoadMoreListener {
    private static final String TAG = "MainFragmentNotif";
    private SwipeRefreshLayout swipeRefresh;
    private Activity thisActi;
    private MainApp thisApp;

    private NotifikasiListAdapter notifikasiListAdapter;

    private RecyclerView notiflistrecycleview;

    private NestedScrollView nestedScrollView;
    private LinearLayout notiflist_loadmore;
    /**
     * Holds only the most recent page from the server, replaced on every successful reply.
     */
    private List<Notifikasi> notifList = new ArrayList<>();
    /**
     * True until a page has been received after a reset. It decides whether the reply goes through
     * addAll or addItemMore.
     */
    private Boolean firstloadinboxlist=true;
    /**
     * Page token sent with each request. The empty string asks for the first page, and an empty
     * nextpage in the reply means the last page was reached.
     */
    private String notiflistpage="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.main_fragment_notif, container, false);
        thisApp = (MainApp) getActivity().getApplication();
        thisActi = getActivity();

        swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(this);

        notiflistrecycleview = rootView.findViewById(R.id.notiflistrecycleview);
        nestedScrollView = rootView.findViewById(R.id.nestedScrollview);
        notiflist_loadmore = rootView.findViewById(R.id.notiflist_loadmore);

        // A one-column grid behaves as a plain list. GridLayoutManager extends
        // LinearLayoutManager, which the cast in the scroll listener relies on.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(thisActi, 1);
        notifikasiListAdapter = new NotifikasiListAdapter(this, thisActi);
        notiflistrecycleview.setLayoutManager(gridLayoutManager);
        notiflistrecycleview.setAdapter(notifikasiListAdapter);
        // Lets the list pass its scroll gestures to the surrounding NestedScrollView, whose scroll
        // listener drives paging.
        notiflistrecycleview.setNestedScrollingEnabled(true);

        notifikasiListAdapter.setClickListener(new NotifikasiListAdapter.ClickListener(){
            @Override
            public void click(Notifikasi item, int action, View view, int position) {
                Log.e(TAG, item.getNotif_url());
                // The URL is logged before the check, so invalid URLs are still logged, but they
                // open nothing.
                if (thisApp.validUrl(item.getNotif_url())) {
                    Intent mIntent = new Intent(thisActi, ActivityWebview.class);
                    mIntent.putExtra("url", item.getNotif_url());
                    // The notification's post data is passed along so the web view can send it
                    // with the page request.
                    mIntent.putExtra("postdata", item.getNotif_postdata());
                    mIntent.putExtra("title", getString(R.string.nav_notif));
                    startActivity(mIntent);
                }
            }
        });

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int visibleItemCount;
                int totalItemCount;

                LinearLayoutManager llm = (LinearLayoutManager) notiflistrecycleview.getLayoutManager();

                if (v.getChildAt(v.getChildCount() - 1) != null && llm != null) {
                    // scrolled down to the bottom: load the next page once the last item is visible
                    if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) && scrollY > oldScrollY) {
                        visibleItemCount = llm.getChildCount();
                        totalItemCount = llm.getItemCount();
                        int firstVisible = llm.findFirstVisibleItemPosition();
                        // Example: first visible position 15 plus 5 attached children reaches a
                        // total of 20 items, so the last item is on screen.
                        if ((firstVisible + visibleItemCount) >= totalItemCount) {
                            notifikasiListAdapter.showLoading();
                        }
                    }
                }
            }
        });

        // The initial load uses the same reset as a refresh: first-load mode, empty token, more
        // pages assumed.
        firstloadinboxlist = true;
        notiflistpage = "";
        notifikasiListAdapter.setMore(true);
        get_notiflist();

        return  rootView;
    }

    @Override
    public void onStart() {
        // Unlike the home tab, nothing reloads here, so the list keeps its content when the tab
        // becomes visible again.
        super.onStart();
    }

    @Override
    public void onRefresh() {
        firstloadinboxlist = true;
        notifikasiListAdapter.setMore(true);
        notiflistpage = "";
        get_notiflist();
        // get_notiflist only enqueues the call, so the spinner is cleared at once. The footer
        // shown by get_notiflist covers the wait instead.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        // Sends the token saved from the previous reply, which fetches the following page.
        get_notiflist();
    }

    private void get_notiflist() {
        String murl = "https://ipa.service-host.example/ipa/mysiddak/notiflist/";
        if (thisApp.validUrl(murl)) {
            // Footer indicator shown for the request's duration. A successful or error reply hides
            // it again.
            notiflist_loadmore.setVisibility(View.VISIBLE);
            ApiServices service = thisApp.getServiceGson(ApiServices.class);
            Call<GetAppNotifikasiResponseJson> call = service.get_notif(murl, notiflistpage);
            call.enqueue(new Callback<GetAppNotifikasiResponseJson>() {
                @Override
                public void onResponse(Call<GetAppNotifikasiResponseJson> call, Response<GetAppNotifikasiResponseJson> response) {
                    // the tab was left or closed before the reply: there is nothing to show it on
                    if (!isAdded()) return;
                    notiflist_loadmore.setVisibility(View.INVISIBLE);
                    if (response.isSuccessful()) {
                        if (response.body().getStatus()!=null) {
                            if (response.body().getStatus().equals(thisApp.loginexpired)) {
                                thisApp.showAToast(thisActi,response.body().getMsg(),AToast.warning);
                                thisApp.isLoggedIn = false;
                                Intent mIntent = new Intent(thisActi, ActivitySplash.class);
                                startActivity(mIntent);
                                thisActi.finishAffinity();
                            } else if (response.body().getStatus().equals(thisApp.success)) {
                                notifList = response.body().getNotif();
                                // Replaced before the branch below, so setMore reads the token
                                // from this reply.
                                notiflistpage = response.body().getNextpage();
                                if (firstloadinboxlist) {
                                    notifikasiListAdapter.addAll(notifList);
                                    // Example: nextpage "2" enables more loading, and "" disables
                                    // it.
                                    notifikasiListAdapter.setMore(!notiflistpage.equals(""));
                                    firstloadinboxlist = false;
                                    Log.e(TAG, "firstloadinboxlist");
                                } else {
                                    Log.e(TAG, "else firstloadinboxlist");
                                    // An empty follow-up page removes the footer from the layout
                                    // with GONE rather than only hiding it.
                                    if (notifList.size() == 0) {notiflist_loadmore.setVisibility(View.GONE);}
                                    notifikasiListAdapter.addItemMore(notifList);
                                    if (notiflistpage.equals("")) {
                                        notifikasiListAdapter.setMore(false);
                                    } else {
                                        notifikasiListAdapter.setMore(true);
                                    }
                                }
                            } else {
                                // Any status other than success or login-expired shows the
                                // server's message. The page token stays as it was, so a later
                                // load retries the same page.
                                thisApp.showAToast(thisActi,response.body().getMsg(),AToast.error);
                            }
                        } else {
                            // A missing status field counts as malformed JSON, marked "(Status)".
                            thisApp.showAToast(thisActi,getString(R.string.msg_jsonnotvalid)+" (Status)",AToast.error);
                        }
                    } else {
                        // Non-2xx HTTP replies are only logged. The user sees no toast.
                        Log.e(TAG, getString(R.string.msg_jsonnotvalid));
                    }
                }

                @Override
                public void onFailure(Call<GetAppNotifikasiResponseJson> call, Throwable t) {
                    // Skips the toast when the fragment is no longer attached, since it has no
                    // screen to show it on.
                    if (!isAdded()) return;
                    Log.e(TAG, t.getMessage());
                    thisApp.showAToast(thisActi,getString(R.string.msg_resnull)+" (Failure)",AToast.error);
                }
            });
        }
    }
}
