/*
 * Shows the signed-in employee's profile card, a three-column grid of feature tiles and a promo
 * image slider, all filled from one reply of the home endpoint. onCreateView only binds views and
 * builds an adapter that has no rows yet. onStart and pull-to-refresh both call doHome, which
 * sends the request asynchronously and fills the card, the tiles and the slider when the reply
 * arrives. The reply also writes shared state on the MainApp object (pegawai_id, isLoggedIn). A
 * login-expired status sends the user back to the splash screen instead.
 */
package id.co.renmerix.baubaukota.mysiddak.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import id.co.renmerix.baubaukota.mysiddak.R;
import id.co.renmerix.baubaukota.mysiddak.adapter.MainHomeSliderAdapter;
import id.co.renmerix.baubaukota.mysiddak.adapter.MenuMainAdapter;
import id.co.renmerix.baubaukota.mysiddak.model.FixImage;
import id.co.renmerix.baubaukota.mysiddak.model.GetAppHomeResponseJson;
import id.co.renmerix.baubaukota.mysiddak.model.MenuApp;
import id.co.renmerix.baubaukota.mysiddak.model.PegawaiDetail;
import id.co.renmerix.baubaukota.mysiddak.myres.AToast;
import id.co.renmerix.baubaukota.mysiddak.myres.ApiServices;
import id.co.renmerix.baubaukota.mysiddak.myres.Log;
import id.co.renmerix.baubaukota.mysiddak.myres.MainApp;
import id.co.renmerix.baubaukota.mysiddak.view.ActivityAbsensi;
import id.co.renmerix.baubaukota.mysiddak.view.ActivityProfile;
import id.co.renmerix.baubaukota.mysiddak.view.ActivitySplash;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own pull-to-refresh listener, so a swipe on the layout's refresh view ends up in
 * onRefresh below.
 */
public class MainFragmentHome extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "MainFragmentHome";
    private ImageView pegawai_foto;
    private TextView pegawai_nama, pegawai_nip, pegawai_jabatan;
    private CardView layout_pegawai;
    private RecyclerView menuFitur;
    /**
     * Latest tile list from the server. It is null until the first successful reply, and is
     * replaced on each later reply.
     */
    private List<MenuApp> menuapp;

    private Activity thisActi;
    private MainApp thisApp;
    private PegawaiDetail pegawaiDetail;
    private MenuMainAdapter menuMainAdapter;
    private SwipeRefreshLayout swipeRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment_home, container ,false);
        // The cast requires the app's Application class to be MainApp, which holds the session
        // flags, status constants, toast helper and service factory used throughout.
        thisApp = (MainApp) getActivity().getApplication();
        thisActi = getActivity();

        pegawai_nama = view.findViewById(R.id.pegawai_nama);
        pegawai_nip = view.findViewById(R.id.pegawai_nip);
        pegawai_jabatan = view.findViewById(R.id.pegawai_jabatan);
        pegawai_foto = view.findViewById(R.id.pegawai_photo);
        layout_pegawai = view.findViewById(R.id.layout_pegawai);
        menuFitur = view.findViewById(R.id.mainmenu);

        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(this);


        // The attendance button does not depend on server data, so it works before the first
        // reply.
        view.findViewById(R.id.btn_absen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(thisActi, ActivityAbsensi.class);
                startActivity(mIntent);
            }
        });

        menuFitur.setHasFixedSize(true);
        // Three tiles per row. Nested scrolling is off and focus is disabled so the grid scrolls
        // with its parent layout and does not pull the screen to itself.
        menuFitur.setLayoutManager(new GridLayoutManager(thisActi, 3));
        menuFitur.setNestedScrollingEnabled(false);
        menuFitur.setFocusable(false);

        // The adapter is created with the still-empty list. Rows arrive later through Updatelist
        // in doHome.
        menuMainAdapter = new MenuMainAdapter(menuapp, thisActi);
        menuFitur.setAdapter(menuMainAdapter);

        menuMainAdapter.setClickListener(new MenuMainAdapter.ClickListener(){
            @Override
            public void click(MenuApp item, int action, View view, int position) {
                // Only tiles the server marks active open a screen. Tapping any other tile shows
                // an info toast saying the module is not active.
                if (item.isActive()){
                    Intent mIntent = new Intent(thisActi, ActivityProfile.class);
                    mIntent.putExtra("title", item.getMenu());
                    mIntent.putExtra("url", item.getUrl());
                    mIntent.putExtra("uedit", item.getUedit());
                    // REORDER_TO_FRONT brings an existing ActivityProfile instance forward instead
                    // of stacking a new one. Title, url and uedit go with it as extras.
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(mIntent);
                } else {
                    thisApp.showAToast(thisActi, getString(R.string.app_modulnotactive),AToast.info);
                }

            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs every time the fragment becomes visible again, so the profile and tiles reload
        // after returning from another screen.
        doHome();
    }

    @Override
    public void onRefresh() {
        doHome();
        // doHome only enqueues the request, so the refresh spinner is cleared at once rather than
        // when the reply arrives.
        swipeRefresh.setRefreshing(false);
    }

    public void doHome() {
        String murl = "https://ipa.service-host.example/ipa/mysiddak/home/";
        // If the URL fails MainApp's check, no request is made and the screen keeps its current
        // content.
        if (thisApp.validUrl(murl)) {
            ApiServices service = thisApp.getServiceGson(ApiServices.class);
            Call<GetAppHomeResponseJson> call = service.get_apphome(murl);
            call.enqueue(new Callback<GetAppHomeResponseJson>() {
                @Override
                public void onResponse(Call<GetAppHomeResponseJson> call, Response<GetAppHomeResponseJson> response) {
                    // the tab was left or closed before the reply: there is nothing to show it on
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {
                        if (response.body().getStatus()!=null) {
                            // Status strings are compared against constants held on MainApp, not
                            // against literals.
                            if (response.body().getStatus().equals(thisApp.loginexpired)) {
                                thisApp.showAToast(thisActi,response.body().getMsg(),AToast.warning);
                                thisApp.isLoggedIn = false;
                                Intent mIntent = new Intent(thisActi, ActivitySplash.class);
                                startActivity(mIntent);
                                // finishAffinity closes this activity and those below it in the
                                // task, so Back cannot return to the logged-out home screen.
                                thisActi.finishAffinity();
                            } else if (response.body().getStatus().equals(thisApp.success)) {
                                pegawaiDetail = response.body().getPegawaiDetail();
                                // Kept on the app object, so any screen that reads pegawai_id sees
                                // the id from the latest reply.
                                thisApp.pegawai_id = pegawaiDetail.getPegawai_id();
                                Glide.with(thisActi)
                                        .load(pegawaiDetail.getPegawai_photo())
                                        .into(pegawai_foto);
                                pegawai_nama.setText(pegawaiDetail.getPegawai_nama());
                                pegawai_nip.setText(pegawaiDetail.getPegawai_nip());
                                pegawai_jabatan.setText(pegawaiDetail.getPegawai_jabatan());

                                menuapp = response.body().getMenuapp();
                                menuMainAdapter.Updatelist(menuapp);

                                List<FixImage> promoslide = response.body().getPromoslide();
                                // The slider is looked up in the activity's view tree, not the
                                // fragment's. The slider is left untouched when it is absent or
                                // the reply has no slides.
                                SliderView sliderView = thisActi.findViewById(R.id.imageSlider);
                                if (sliderView != null && promoslide!=null && promoslide.size() > 0) {
                                    int ewidth = sliderView.getWidth();
                                    Log.e(TAG,String.valueOf(ewidth));
                                    // slider height is half its width
                                    Double nHeight = ewidth * 0.5;
                                    ViewGroup.LayoutParams layoutParams = sliderView.getLayoutParams();
                                    layoutParams.height = nHeight.intValue();
                                    sliderView.setSliderAdapter(new MainHomeSliderAdapter(thisActi, promoslide));
                                    sliderView.startAutoCycle();
                                    sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                                }

                            } else {
                                // Any status other than success or login-expired shows the
                                // server's own message as an error.
                                thisApp.showAToast(thisActi, response.body().getMsg(),AToast.error);
                            }
                        } else {
                            // A reply with no status field counts as malformed JSON. The
                            // "(Status)" suffix tells this case apart from a network failure.
                            thisApp.showAToast(thisActi, getString(R.string.msg_jsonnotvalid)+" (Status)",AToast.error);
                        }
                    } else {
                        // Non-2xx HTTP replies are only logged. The user sees no toast.
                        Log.e(TAG, getString(R.string.msg_jsonnotvalid));
                    }
                }

                @Override
                public void onFailure(Call<GetAppHomeResponseJson> call, Throwable t) {
                    if (!isAdded()) return;
                    Log.e(TAG, t.getMessage());
                    // Network or parsing failures show the "(Failure)" variant of the no-response
                    // message.
                    thisApp.showAToast(thisActi, getString(R.string.msg_resnull)+" (Failure)", AToast.error);
                }
            });
        }
    }
}
