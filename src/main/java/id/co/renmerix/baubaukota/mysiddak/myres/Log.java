package id.co.renmerix.baubaukota.mysiddak.myres;

/**
 * The app's logger. Callers hand it messages such as Throwable.getMessage(), which may be null,
 * so a null message is logged as an empty one.
 */
public class Log {
    public static void e(String tag, String msg) {
        // Android's Log throws on a null message, so null is swapped for "".
        android.util.Log.e(tag, msg == null ? "" : msg);
    }
}
