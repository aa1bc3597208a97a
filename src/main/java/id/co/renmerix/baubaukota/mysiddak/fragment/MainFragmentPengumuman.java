/*
 * Shows a paged list of announcements fetched from the server, with pull-to-refresh and loading of
 * further pages as the user scrolls. onCreateView and onRefresh both reset the page cursor and the
 * first-load flag, then call get_pengumuman; onLoadMore calls it again with whatever cursor the
 * last reply left. Each successful reply replaces the cursor with the server's nextpage value, and
 * an empty nextpage switches further loading off in the adapter. A login-expired status sends the
 * user back to the splash screen, and tapping an item with a valid URL opens it in a web view.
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
import id.co.renmerix.baubaukota.mysiddak.adapter.PengumumanListAdapter;
import id.co.renmerix.baubaukota.mysiddak.model.GetAppPengumumanResponseJson;
import id.co.renmerix.baubaukota.mysiddak.model.Pengumuman;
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

public class MainFragmentPengumuman extends Fragment implements SwipeRefreshLayout.OnRefreshListener, PengumumanListAdapter.OnLoadMoreListener {
    /**
     * Tag used for every log line written by this fragment.
     */
    private static final String TAG = "MainFragmentPengumuman";
    /**
     * Application object that supplies URL checks, the Retrofit service, toasts, the status
     * constants and the isLoggedIn flag.
     */
    private MainApp thisApp;
    private Activity thisActi;

    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView pengumumanrecycleview;
    private PengumumanListAdapter pengumumanListAdapter;
    /**
     * Holds only the page from the latest reply, because each success overwrites it; the adapter
     * keeps the full list on screen.
     */
    private List<Pengumuman> pengumuman = new ArrayList<>();
    /**
     * True until the first successful page arrives. While true, results go through addAll.
     */
    private Boolean firstloadinboxlist = true;
    /**
     * Page cursor sent with every request; "" asks for the first page and is also the server's
     * signal that no page follows.
     */
    private String pengulistpage = "";
    private NestedScrollView nestedScrollView;
    /**
     * Progress row: VISIBLE while a request runs, INVISIBLE once a reply arrives, and GONE when a
     * later page comes back empty.
     */
    private LinearLayout pengumuman_loadmore;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment_pengumuman, container, false);
        // The cast needs the app's Application class to be MainApp, otherwise it throws
        // ClassCastException.
        thisApp = (MainApp) getActivity().getApplication();
        thisActi = getActivity();

        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(this);

        pengumumanrecycleview = view.findViewById(R.id.pengumumanrecycleview);
        nestedScrollView = view.findViewById(R.id.nestedScrollview);
        pengumuman_loadmore = view.findViewById(R.id.pengumuman_loadmore);

        // A grid with one span lays items out as a single column; GridLayoutManager extends
        // LinearLayoutManager, which the cast in the scroll listener relies on.
        RecyclerView.LayoutManager pengumumanrecycleviewlayoutManager = new GridLayoutManager(thisActi, 1);
        // The fragment is passed in and implements PengumumanListAdapter.OnLoadMoreListener, whose
        // onLoadMore fetches the next page.
        pengumumanListAdapter = new PengumumanListAdapter(this, thisActi);
        pengumumanrecycleview.setLayoutManager(pengumumanrecycleviewlayoutManager);
        pengumumanrecycleview.setAdapter(pengumumanListAdapter);
        pengumumanrecycleview.setNestedScrollingEnabled(true);

        pengumumanListAdapter.setClickListener(new PengumumanListAdapter.ClickListener() {
            @Override
            public void click(Pengumuman pengumuman, int action, View v, int position) {
                Log.e(TAG, pengumuman.getPengumuman_url());
                 // Items whose URL fails validUrl are ignored, so the tap does nothing.
                 if(thisApp.validUrl(pengumuman.getPengumuman_url())){
                     Intent pengumumandetail = new Intent(thisActi, ActivityWebview.class);
                     pengumumandetail.putExtra("url", pengumuman.getPengumuman_url());
                     // The item's post data goes with the URL so the web view gets both.
                     pengumumandetail.putExtra("postdata", pengumuman.getPengumuman_postdata());
                     pengumumandetail.putExtra("title", getString(R.string.nav_pengumuman));
                     startActivity(pengumumandetail);
                 }
            }
        });

        // Near the bottom of the scroll view: ask the adapter to show the loading row
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) pengumumanrecycleview.getLayoutManager();
                if (v.getChildAt(v.getChildCount() - 1) != null){
                 if (layoutManager != null){
                        // The scroll view is at the bottom when scrollY reaches the content height
                        // minus the viewport height, and only downward scrolls count; with content
                        // 2000 px and viewport 800 px, this fires from scrollY 1200.
                        if  (scrollY >= v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight() && scrollY > oldScrollY) {
                            int visibleItemCount = layoutManager.getChildCount();
                            int totalItemCount = layoutManager.getItemCount();
                            int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                         // True when the last adapter item is on screen; for example 3 visible
                         // rows starting at position 7 gives 10, which meets a total of 10.
                         if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                             pengumumanListAdapter.showLoading();
                         }
                     }
                 }
                }
            }
        });

        // Starts from the first page, with more pages allowed, exactly as a pull-to-refresh does.
        firstloadinboxlist = true;
        pengulistpage = "";
        pengumumanListAdapter.setMore(true);
        get_pengumuman();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onRefresh() {
        firstloadinboxlist = true;
        pengumumanListAdapter.setMore(true);
        pengulistpage = "";
        get_pengumuman();
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        // Uses the cursor stored by the previous reply, so each call asks for the page after the
        // last one received.
        get_pengumuman();
    }

    private void get_pengumuman() {
        // The request is made only when this endpoint passes validUrl; otherwise the list is left
        // as it is.
        if (thisApp.validUrl("https://api.attendance-portal.example/ipa/mysiddak/pengumumanlist/")) {
            pengumuman_loadmore.setVisibility(View.VISIBLE);
            // The cursor is sent as the page argument; "" requests the first page.
            thisApp.getServiceGson(ApiServices.class).get_pengumuman("https://api.attendance-portal.example/ipa/mysiddak/pengumumanlist/", pengulistpage)
                    .enqueue(new Callback<GetAppPengumumanResponseJson>() {
                        @Override
                        public void onResponse(Call<GetAppPengumumanResponseJson> call, Response<GetAppPengumumanResponseJson> response) {
                            // the tab was left or closed before the reply: there is nothing to show it on
                            if (!isAdded()) return;
                            // Any reply, good or bad, hides the progress row.
                            pengumuman_loadmore.setVisibility(View.INVISIBLE);
                            if (response.isSuccessful()) {
                                // A body without a status counts as malformed JSON and produces an
                                // error toast.
                                if (response.body().getStatus() != null) {
                                    // Expired login: the flag is cleared, the splash screen opens,
                                    // and finishAffinity closes this activity together with those
                                    // below it in its task.
                                    if (response.body().getStatus().equals(thisApp.loginexpired)) {
                                        thisApp.showAToast(thisActi, response.body().getMsg(), AToast.warning);
                                        thisApp.isLoggedIn = false;
                                        Intent gosplash = new Intent(thisActi, ActivitySplash.class);
                                        startActivity(gosplash);
                                        thisActi.finishAffinity();

                                    }else{
                                        if (response.body().getStatus().equals(thisApp.success)) {
                                            // Reads both the page items and the cursor for the
                                            // next request from the same reply.
                                            pengumuman = response.body().getPengumuman();
                                            pengulistpage = response.body().getNextpage();
                                            if (firstloadinboxlist) {
                                                pengumumanListAdapter.addAll(pengumuman);
                                                // More pages are allowed only when nextpage is
                                                // non-empty; for example "2" keeps loading on and ""
                                                // turns it off.
                                                pengumumanListAdapter.setMore(!pengulistpage.equals(""));
                                                firstloadinboxlist = false;
                                                Log.e(TAG, "firstloadinboxlist");
                                            } else {
                                                Log.e(TAG, "else firstloadinboxlist");
                                                // An empty later page also hides the progress row
                                                // completely.
                                                if (pengumuman.size() == 0) {
                                                    pengumuman_loadmore.setVisibility(View.GONE);
                                                }
                                                // Later pages are appended to what the adapter
                                                // already shows.
                                                pengumumanListAdapter.addItemMore(pengumuman);
                                                if (pengulistpage.equals("")) {
                                                    pengumumanListAdapter.setMore(false);
                                                } else {
                                                    pengumumanListAdapter.setMore(true);
                                                }
                                            }
                                        } else {
                                            // Any other status shows the server's message as an
                                            // error toast.
                                            thisApp.showAToast(thisActi, response.body().getMsg(), AToast.error);
                                        }
                                    }
                                } else {
                                    thisApp.showAToast(thisActi, getString(R.string.msg_jsonnotvalid) + " (Status)", AToast.error);
                                }


                            } else {
                                // An HTTP error status is only logged; the user sees no toast.
                                Log.e(TAG, getString(R.string.msg_jsonnotvalid));
                            }
                        }

                        @Override
                        public void onFailure(Call<GetAppPengumumanResponseJson> call, Throwable t) {
                            // Network or conversion failures are ignored once the fragment is
                            // detached; otherwise they produce an error toast.
                            if (!isAdded()) return;
                            Log.e(TAG, t.getMessage());
                            thisApp.showAToast(thisActi, getString(R.string.msg_resnull) + " (Failure)", AToast.error);
                        }
                    });
        }
    }
}
