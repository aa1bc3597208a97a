/*
 * Shows a titled page whose HTML is fetched by an authenticated form POST made with OkHttp, not by
 * the WebView itself. onCreate reads the title, URL and post data from the Intent and closes the
 * screen if the URL is rejected. onStart and pull-to-refresh both call loadweb, which appends an
 * akey query parameter and hands the request to postURL. postURL sends the stored user name,
 * password, session id and FCM token as headers, then renders the returned HTML in the WebView on
 * the UI thread.
 */
package id.co.renmerix.baubaukota.mysiddak.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import id.co.renmerix.baubaukota.mysiddak.R;
import id.co.renmerix.baubaukota.mysiddak.myres.AToast;
import id.co.renmerix.baubaukota.mysiddak.myres.Log;
import id.co.renmerix.baubaukota.mysiddak.myres.MainApp;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ActivityWebview extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "ActivityWebview";
    private WebView webView;
    private CircularProgressBar progressBar;
    private Activity thisActi;
    private MainApp thisApp;
    /**
     * Taken from the "url" extra. It is the base for every load and refresh.
     */
    private String DEFAULT_URLLOADWEB;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Replaced by the "postdata" extra, which may be null.
     */
    private String postData = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        thisApp = (MainApp) getApplication();
        thisActi = this;
        String titleweb = getIntent().getStringExtra("title");
        DEFAULT_URLLOADWEB = getIntent().getStringExtra("url");
        postData = getIntent().getStringExtra("postdata");
        TextView title = findViewById(R.id.topbar_title);
        title.setText(titleweb);
        progressBar = findViewById(R.id.progressbar);
        webView = findViewById(R.id.webView);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(this);
        findViewById(R.id.topbar_btnback)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

        // An invalid URL shows an error toast and closes the screen.
        if( !thisApp.validUrl(DEFAULT_URLLOADWEB)) {
            thisApp.showAToast(thisActi ,this.getString(R.string.msg_invalidurl),AToast.error);
            finish();

        }

    }

    @Override
    public void onBackPressed() {

        // Back closes the screen directly instead of stepping back through WebView history.
        finish();

    }

    @Override
    public void onStart() {
        super.onStart();

        // The client only toggles the progress bar. Pages that are not set up otherwise are not
        // handled here.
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
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);

        loadweb();
    }

    @Override
    public void onRefresh(){

        // The swipe spinner is stopped at once; the WebView progress bar shows the reload instead.
        swipeRefresh.setRefreshing(false);
        loadweb();
    }

    private void loadweb(){
        // The akey parameter is appended to the Intent URL on every load, so each refresh builds
        // the same request.
        String url = DEFAULT_URLLOADWEB + "?akey=YOUR_AKEY";

        Log.e(TAG, DEFAULT_URLLOADWEB);
        Log.e(TAG, postData);
        postURL(url, postData);
    }

    protected void postURL(String postURL, String postdata) {

        OkHttpClient client;
        // Credentials and ids come from global preferences, which ActivitySplash clears on logout
        // and updates with the FCM token.
        String user_name = thisApp.getvalPref_global("lastusername");
        String user_password = thisApp.getvalPref_global("lastpassword");
        String sid = thisApp.getvalPref_global("sessionid");
        String fcmid = thisApp.getvalPref_global("fcmID");

        String credential = Credentials.basic(user_name, user_password);
        // The post data is sent unchanged as a form body, so the caller must pass it already
        // URL-encoded.
        RequestBody formBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), postdata);
        Request request = new Request.Builder()
                .url(postURL)
                .addHeader("User-Agent", MainApp.DEFAULT_USER_AGENT)
                .addHeader("User-Sid", sid)
                .addHeader("User-FCMID", fcmid)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", credential)
                .addHeader("Cache-Control", "max-age=0")
                .addHeader("Origin", "null")
                .addHeader("Upgrade-Insecure-Requests", "1")
                .addHeader("Accept-Language", Locale.getDefault().getLanguage())
                .addHeader("X-Requested-With", "id.co.renmerix.baubaukota.mysiddak")
                .post(formBody)
                .build();

        client = new OkHttpClient();

        // OkHttp runs these callbacks on a background thread, so every UI change is posted to the
        // WebView's thread.
        client.newCall(request).enqueue(new Callback(){
            @Override
            public void onFailure(Call call, IOException e) {
                webView.post(() -> thisApp.showAToast(thisActi, getString(R.string.msg_resnull) + " (Failure)", AToast.error));
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read on the background thread. A reply with any status code is
                // rendered, not only a successful one.
                String htmlString = response.body().string();
                webView.post(new Runnable() {
                    @Override
                    public void run() {

                        // Using postURL as the base URL makes relative links and resources in the
                        // HTML resolve against the requested page.
                        webView.loadDataWithBaseURL(postURL, htmlString, "text/html", "utf-8", null);

                    }
                });
            }

        });


    }

}
