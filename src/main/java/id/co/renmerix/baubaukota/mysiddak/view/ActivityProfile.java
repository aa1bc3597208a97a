/*
 * Shows a page in a WebView whose HTML is fetched by an OkHttp POST, then rendered from the
 * response string instead of being loaded by the WebView itself. onCreate reads a view URL and an
 * edit URL from the intent. onStart sets up the WebView and a JavaScript bridge named "app", then
 * fetches the page and the menu. loadweb always fetches whatever DEFAULT_URLWEBVIEW holds, so
 * every mode switch sets that field first. Page script submits edits through the bridge, and
 * doHome fills a horizontal menu whose items can replace the title and both URLs.
 */
package id.co.renmerix.baubaukota.mysiddak.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import id.co.renmerix.baubaukota.mysiddak.R;
import id.co.renmerix.baubaukota.mysiddak.adapter.MenuSubMainAdapter;
import id.co.renmerix.baubaukota.mysiddak.model.GetAppEditProfileResponseJson;
import id.co.renmerix.baubaukota.mysiddak.model.GetAppHomeResponseJson;
import id.co.renmerix.baubaukota.mysiddak.model.MenuApp;
import id.co.renmerix.baubaukota.mysiddak.myres.AToast;
import id.co.renmerix.baubaukota.mysiddak.myres.ApiServices;
import id.co.renmerix.baubaukota.mysiddak.myres.Log;
import id.co.renmerix.baubaukota.mysiddak.myres.MainApp;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Registered as the swipe listener, so a pull-to-refresh reloads both the menu and the current
 * page through onRefresh.
 */
public class ActivityProfile extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    private final static String TAG = "ActivityProfile";

    private MainApp thisApp;
    private Activity thisActi;

    private SwipeRefreshLayout swipeRefresh;
    private WebView webView;
    private CircularProgressBar progressBar;

    /**
     * DEFAULT_URLPROFILE is the view page and DEFAULT_URLEDITPROFILE the edit page.
     * DEFAULT_URLWEBVIEW holds whichever of the two loadweb should fetch next.
     */
    private String DEFAULT_URLPROFILE;
    private String DEFAULT_URLWEBVIEW;
    private String DEFAULT_URLEDITPROFILE;

    /**
     * True while the edit page is shown. Back handling reads it to choose between returning to the
     * view page and closing the activity.
     */
    private boolean statusEdit = false;

    /**
     * Holds the menu last received by doHome. It is still unset when the adapter is built in
     * onCreate, so entries only arrive later through Updatelist.
     */
    private List<MenuApp> menuapp;
    private RecyclerView menuFitur;
    private MenuSubMainAdapter menuSubMainAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        thisApp = (MainApp) getApplication();
        thisActi = this;

        String title = getIntent().getStringExtra("title");
        DEFAULT_URLPROFILE = getIntent().getStringExtra("url");

        DEFAULT_URLEDITPROFILE  = getIntent().getStringExtra("uedit");
        // The activity starts in view mode; the page to fetch stays the view URL until the edit
        // button or a menu item changes it.
        DEFAULT_URLWEBVIEW = DEFAULT_URLPROFILE;
        final TextView topbar_title = findViewById(R.id.topbar_title);
        topbar_title.setText(title);

        progressBar = findViewById(R.id.progressbar);
        webView = findViewById(R.id.webView);

        menuFitur = findViewById(R.id.mainmenu);
        // Intinya saat page di refresh maka refreshnya ini yang diikuti (yang punya spinner denger seperti baling-baling)
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(this);

        View btnBack = findViewById(R.id.topbar_btnback);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The top-bar back button mirrors onBackPressed, so from edit mode it reloads the
                // view page instead of finishing.
                if(statusEdit){
                    statusEdit = false;
                    DEFAULT_URLWEBVIEW = DEFAULT_URLPROFILE;
                    loadweb();
                }else {
                    finish();
                }


            }
        });


        ImageView btnEdit = findViewById(R.id.topbar_rightimg);
        btnEdit.setImageResource(R.drawable.ic_app_edit_profile);
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering edit mode only changes which URL loadweb fetches; DEFAULT_URLPROFILE is
                // kept so back can restore it.
                statusEdit = true;
                DEFAULT_URLWEBVIEW = DEFAULT_URLEDITPROFILE;
                loadweb();
            }
        });
        // INVISIBLE keeps the button's layout space but hides it, and nothing in this class makes
        // it visible again, so edit mode is normally reached only through the page's own flow.
        btnEdit.setVisibility(View.INVISIBLE);



        // A horizontal strip of menu entries sits above the page.
        LinearLayoutManager layoutManager = new LinearLayoutManager(thisActi, LinearLayoutManager.HORIZONTAL, false);
        menuSubMainAdapter = new MenuSubMainAdapter(menuapp, thisActi);
        menuFitur.setLayoutManager(layoutManager);
        menuFitur.setAdapter(menuSubMainAdapter);
        menuFitur.setNestedScrollingEnabled(true);
        menuSubMainAdapter.setClickListener(new MenuSubMainAdapter.ClickListener() {
            @Override
            public void click(MenuApp mn, int action, View v, int position) {
                // A menu item replaces the title, both URLs and the page to fetch in one go.
                // statusEdit is left as it was, so picking an item while editing keeps the flag
                // true even though the new view page loads.
                topbar_title.setText(mn.getMenu());
                DEFAULT_URLPROFILE = mn.getUrl();
                DEFAULT_URLWEBVIEW = mn.getUrl();
                DEFAULT_URLEDITPROFILE = mn.getUedit();
                loadweb();

            }
        });

    }

    @Override
    public void onBackPressed() {
        // Same rule as the top-bar back button: from edit mode, first return to the view page, and
        // finish only from view mode.
        if(statusEdit){
            statusEdit = false;
            DEFAULT_URLWEBVIEW = DEFAULT_URLPROFILE;
            loadweb();
        }else {
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Untuk menghandle onpageStarted dan onpageFinish
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }

        });
        webView.getSettings().setDomStorageEnabled(true);
        // enable javascript
        webView.getSettings().setJavaScriptEnabled(true);
        // The bridge is registered before loadweb so the page loaded next can call app.alertEmpty
        // and app.finishactivity.
        webView.addJavascriptInterface(new WebViewJavaScriptInterface(this), "app");
        loadweb();

        doHome();
    }

    @Override
    public void onRefresh(){
        // The swipe spinner is stopped at once; loading progress is shown by progressBar when the
        // page renders instead.
        swipeRefresh.setRefreshing(false);
        doHome();
        loadweb();
    }

    private void loadweb(){
        // A fixed akey query parameter is appended with "?", so the stored URLs are expected to
        // carry no query of their own. If the intent had no "url" extra, concatenation gives the
        // text "null?akey=…", and validUrl must reject it.
        postURL(DEFAULT_URLWEBVIEW + "?akey=YOUR_ACCESS_KEY", "");
    }

    protected void postURL(String url, String postBody) {
        // An invalid URL returns silently, with no toast, and the page currently shown stays
        // unchanged.
        if (!thisApp.validUrl(url)) {
            return;
        }
        String lastusername = thisApp.getvalPref_global("lastusername");
        String lastpassword = thisApp.getvalPref_global("lastpassword");
        // Basic authorization is rebuilt on every call from the last username and password saved
        // in the global preferences.
        String authorization = Credentials.basic(lastusername, lastpassword);

        String usersid = thisApp.getvalPref_global("sessionid");
        String userfcmid = thisApp.getvalPref_global("fcmID");

        // Although the request asks for JSON, the body is rendered as HTML below. The session id
        // and push id headers come from the same preferences.
        Request request = new Request.Builder()
                .url(url)
                .addHeader("User-Agent", MainApp.DEFAULT_USER_AGENT)
                .addHeader("User-Sid", usersid)
                .addHeader("User-FCMID", userfcmid)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", authorization)
                .addHeader("Cache-Control", "max-age=0")
                .addHeader("Origin", "null")
                .addHeader("Upgrade-Insecure-Requests", "1")
                .addHeader("Accept-Language", Locale.getDefault().getLanguage())
                .addHeader("X-Requested-With", "id.co.renmerix.baubaukota.mysiddak")
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), postBody))
                .build();

        // A new OkHttpClient is built for each call, so no connection pool or cache is shared
        // between page loads.
        OkHttpClient client = new OkHttpClient();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp callbacks run on a background thread, so the toast is posted onto the
                // WebView's UI thread.
                webView.post(() -> thisApp.showAToast(thisActi, getString(R.string.msg_resnull) + " (Failure)", AToast.error));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The HTTP status is not checked, so an error page from the server is rendered the
                // same way. Using the request URL as the base lets relative links and scripts in
                // the HTML resolve against it.
                final String htmlString = response.body().string();
                webView.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        webView.loadDataWithBaseURL(url, htmlString, "text/html" , "utf-8", null);
                    }
                });
            }
        });

    }

    public class WebViewJavaScriptInterface {

        private Context context;

        public WebViewJavaScriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void alertEmpty(String title, String msg) {
            // called on the page's script thread: the dialog is built on the UI thread
            runOnUiThread(() -> new SweetAlertDialog(thisActi, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(title)
                    .setContentText(msg)
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                        }
                    })
                    .show());
        }

        @JavascriptInterface
        public void finishactivity(String submitURL, String editPostParam) {
            // The raw form body is written to the error log before sending.
            Log.e(TAG, editPostParam);
            if(thisApp.validUrl(submitURL)) {
                ApiServices api = thisApp.getServiceGson(ApiServices.class);
                api.do_editprof(submitURL, editPostParam).enqueue(new retrofit2.Callback<GetAppEditProfileResponseJson>() {
                    @Override
                    public void onResponse(retrofit2.Call<GetAppEditProfileResponseJson> call, retrofit2.Response<GetAppEditProfileResponseJson> response) {
                        if (response.isSuccessful()) {
                            // Status tidak null
                            if (response.body().getStatus() != null) {
                                // Status expied login adalah expired
                                if (response.body().getStatus().equals("loginexpired")) {
                                    thisApp.showAToast(thisActi, response.body().getMsg(), AToast.warning);
                                    // ubah status login jadi expired
                                    thisApp.isLoggedIn = false;
                                    Intent intent = new Intent(thisActi, ActivitySplash.class);
                                    startActivity(intent);
                                    // finishAffinity closes this activity together with those
                                    // below it in the task, so back cannot return to the
                                    // logged-out screens.
                                    thisActi.finishAffinity();
                                // Status sukses
                                } else {
                                    if (response.body().getStatus().equals("success")) {
                                        thisApp.showAToast(thisActi, response.body().getMsg(), AToast.success);
                                        // Same reset as the back handlers: leave edit mode, point
                                        // loadweb at the view page, and fetch it.
                                        statusEdit  = false;
                                        DEFAULT_URLWEBVIEW  = DEFAULT_URLPROFILE;
                                        loadweb();
                                    }else{
                                        new SweetAlertDialog(thisActi, SweetAlertDialog.ERROR_TYPE)
                                                .setTitleText(getString(R.string.app_edit_profile))
                                                .setContentText(response.body().getMsg())
                                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sDialog) {
                                                        sDialog.dismissWithAnimation();
                                                    }
                                                })
                                                .show();
                                    }
                                }
                            }else{
                                thisApp.showAToast(thisActi, getString(R.string.msg_jsonnotvalid) + " (Status)", AToast.error);
                            }
                        } else {
                            Log.e(TAG, getString(R.string.msg_jsonnotvalid));
                            thisApp.showAToast(thisActi, getString(R.string.msg_jsonnotvalid), AToast.error);
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<GetAppEditProfileResponseJson> call, Throwable t) {
                        Log.e(TAG, t.getMessage());
                        thisApp.showAToast(thisActi, getString(R.string.msg_resnull) + " (Failure)", AToast.error);
                    }
                });
            }
        }

    }

    /**
     * Fetches the home data from a fixed address, and only its menu list is used here. Its status
     * handling matches finishactivity, except that a non-success status shows a toast rather than
     * a dialog, and an unsuccessful HTTP response is only logged.
     */
    public void doHome() {
        String postURLApp = "https://ipa.portal.example/ipa/app/home/";
        if(thisApp.validUrl(postURLApp)) {
            ApiServices api = thisApp.getServiceGson(ApiServices.class);
            api.get_apphome(postURLApp).enqueue(new retrofit2.Callback<GetAppHomeResponseJson>() {
                @Override
                public void onResponse(retrofit2.Call<GetAppHomeResponseJson> call, retrofit2.Response<GetAppHomeResponseJson> response) {
                    if (response.isSuccessful()) {
                        // Status tidak null
                        if (response.body().getStatus() != null) {
                            // Status expied login adalah expired
                            if (response.body().getStatus().equals("loginexpired")) {
                                thisApp.showAToast(thisActi, response.body().getMsg(), AToast.warning);
                                // ubah status login jadi expired
                                thisApp.isLoggedIn = false;
                                Intent intent = new Intent(thisActi, ActivitySplash.class);
                                startActivity(intent);
                                thisActi.finishAffinity();
                                // Status sukses
                            } else {
                                if (response.body().getStatus().equals("success")) {
                                    // The stored list and the adapter are updated together, so the
                                    // strip shows exactly the last menu received.
                                    menuapp = response.body().getMenuapp();
                                    menuSubMainAdapter.Updatelist(menuapp);
                                } else {
                                    thisApp.showAToast(thisActi, response.body().getMsg(), AToast.error);
                                }
                            }
                        } else {
                            thisApp.showAToast(thisActi, getString(R.string.msg_jsonnotvalid) + " (Status)", AToast.error);
                        }
                    } else {
                        Log.e(TAG, getString(R.string.msg_jsonnotvalid));
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<GetAppHomeResponseJson> call, Throwable t) {
                    // A network failure shows a toast but leaves the existing menu entries in
                    // place.
                    Log.e(TAG, t.getMessage());
                    thisApp.showAToast(thisActi, getString(R.string.msg_resnull) + " (Failure)", AToast.error);
                }
            });
        }
    }

}
