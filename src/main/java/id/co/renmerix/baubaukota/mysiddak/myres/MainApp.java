/*
 * Keeps app-wide state for the screens and builds their network access. String settings live in
 * one private SharedPreferences file and read back as "" when unset. getHttpClient reads the
 * session id, the FCM token, the stored credentials and an optional server override from that
 * file, so whatever setPref_global or set_fcmidtoserver writes there shapes later requests.
 * getServiceGson wraps that client in a Retrofit service with Gson parsing and main-thread
 * callbacks. The notif_* fields hold a pending notification until ActivityMain reads and clears
 * them.
 */
package id.co.renmerix.baubaukota.mysiddak.myres;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.firebase.FirebaseApp;
import com.google.gson.GsonBuilder;

import id.co.renmerix.baubaukota.mysiddak.BuildConfig;

import java.util.List;
import java.util.Locale;

import okhttp3.Credentials;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application: the session state shared by the screens, the global preferences, and the
 * Retrofit services that carry the session headers.
 */
public class MainApp extends Application {
    private static final String TAG = "MainApp";
    /**
     * This is the one preferences file behind every setPref_global and getvalPref_global call, so
     * keys from all screens share one namespace.
     */
    private static final String PREF_GLOBAL = "mysiddak_global";

    /** Delay (ms) before the splash screen moves on. */
    public static int splashdelay = 1500;
    /**
     * Sent as User-Agent on each request. For a VERSION_NAME of 1.2 it reads MySiddak/1.2
     * (Android).
     */
    public static final String DEFAULT_USER_AGENT = "MySiddak/" + BuildConfig.VERSION_NAME + " (Android)";

    /** The status words of the server's replies. */
    public static final String loginexpired = "loginexpired";
    public static final String success = "success";

    public boolean isLoggedIn = false;
    public String tmpFCMid = "";
    /**
     * The notif_* trio holds a push notification's type code, page and post data until
     * ActivityMain.openNotif reads them and sets all three back to null.
     */
    public String notif_code;
    public String notif_url;
    public String notif_postdata;
    public String pegawai_id;

    @Override
    public void onCreate() {
        super.onCreate();
        // Firebase has to be initialized before any Firebase API is used, so this runs at
        // application start, before any activity.
        FirebaseApp.initializeApp(this);
    }

    /**
     * Stores the version label under the global pref appVertext, for example v1.2 for a
     * VERSION_NAME of 1.2.
     */
    public void getappname() {
        setPref_global("appVertext", "v" + BuildConfig.VERSION_NAME);
    }

    private SharedPreferences prefs() {
        return getSharedPreferences(PREF_GLOBAL, Context.MODE_PRIVATE);
    }

    /**
     * apply() updates memory at once and writes to disk in the background, so a getvalPref_global
     * call right after already sees the new value.
     */
    public void setPref_global(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public String getvalPref_global(String key) {
        return prefs().getString(key, "");
    }

    public void showAToast(Activity activity, String msg, int type) {
        // Errors and warnings stay on screen longer: AToast.error or AToast.warning gives
        // LENGTH_LONG, and any other type gives LENGTH_SHORT.
        int duration = (type == AToast.error || type == AToast.warning) ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast.makeText(activity, msg, duration).show();
    }

    public void showAToast(Activity activity, String msg) {
        showAToast(activity, msg, AToast.normal);
    }

    /**
     * Accepts only absolute http or https URLs that OkHttp can parse. Null, a bare host or another
     * scheme gives false.
     */
    public boolean validUrl(String url) {
        return url != null && HttpUrl.parse(url) != null;
    }

    /**
     * An HTTP client whose requests carry the session headers. When the global pref "apiserver"
     * holds a base URL, every request keeps its path and goes to that scheme, host and port
     * instead.
     */
    public OkHttpClient getHttpClient() {
        // This is read once, when the client is built, so changing the apiserver pref later only
        // affects clients built afterwards. An unset or unparsable value gives null, and requests
        // then keep their own host.
        HttpUrl apiserver = HttpUrl.parse(getvalPref_global("apiserver"));
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            HttpUrl url = request.url();
            if (apiserver != null) {
                url = url.newBuilder().scheme(apiserver.scheme()).host(apiserver.host()).port(apiserver.port()).build();
            }
            // The header values are read from the prefs on every request, so a new session id or
            // FCM token takes effect at once. header() replaces any value the caller already set.
            return chain.proceed(request.newBuilder()
                    .url(url)
                    .header("User-Agent", DEFAULT_USER_AGENT)
                    .header("User-Sid", getvalPref_global("sessionid"))
                    .header("User-FCMID", getvalPref_global("fcmID"))
                    .header("Accept", "application/json")
                    .header("Authorization", Credentials.basic(getvalPref_global("lastusername"), getvalPref_global("lastpassword")))
                    .header("Accept-Language", Locale.getDefault().getLanguage())
                    .header("X-Requested-With", BuildConfig.APPLICATION_ID)
                    .build());
        }).build();
    }

    /**
     * Builds a Retrofit service on getHttpClient whose callbacks run on the main thread.
     */
    public <T> T getServiceGson(Class<T> service) {
        // Retrofit runs enqueue callbacks through this executor, so they land on the main thread
        // and may touch views. execute() stays synchronous on the calling thread.
        Handler main = new Handler(Looper.getMainLooper());
        // Each call builds a new client and Retrofit instance, which picks up the current
        // apiserver pref. Retrofit requires a base URL that ends in '/'.
        return new Retrofit.Builder()
                .baseUrl("https://localhost/")
                .client(getHttpClient())
                .callbackExecutor(main::post)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                .build()
                .create(service);
    }

    public String getAddress(Activity activity, Double lat, Double lng) {
        try {
            // Asks for at most one result. Geocoder may block on a network lookup, so a caller on
            // the main thread waits for it.
            List<Address> addresses = new Geocoder(activity, Locale.getDefault()).getFromLocation(lat, lng, 1);
            // A null list, an empty list, or a first result with no address line all fall through
            // to "".
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            // Any failure also ends in "" after being logged, including a null lat or lng that
            // fails to unbox inside the try.
            Log.e(TAG, e.getMessage());
        }
        return "";
    }

    public void set_fcmidtoserver(String token) {
        tmpFCMid = token;
        // The pref is what the User-FCMID header sends on later requests. tmpFCMid only keeps a
        // copy in memory.
        setPref_global("fcmID", token);
    }
}
