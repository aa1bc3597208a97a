/*
 * Holds one notification as the server sends it: an id, a title, a date, a URL and a post-data
 * string, each a raw String with no parsing or validation. notif_date is never turned into a date
 * type here, so formatting or ordering is left to whoever reads it. A missing key leaves its field
 * null.
 */
package id.co.renmerix.baubaukota.mysiddak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Notifikasi  implements Serializable {
    @SerializedName("notif_id")
    @Expose
    private String notif_id;

    @SerializedName("notif_title")
    @Expose
    private String notif_title;

    @SerializedName("notif_date")
    @Expose
    private String notif_date;

    /**
     * The URL is stored exactly as received, and nothing here checks that it is well formed.
     */
    @SerializedName("notif_url")
    @Expose
    private String notif_url;

    @SerializedName("notif_postdata")
    @Expose
    private String notif_postdata;

    public String getNotif_id() {
        return notif_id;
    }

    public void setNotif_id(String notif_id) {
        this.notif_id = notif_id;
    }

    public String getNotif_title() {
        return notif_title;
    }

    public void setNotif_title(String notif_title) {
        this.notif_title = notif_title;
    }

    public String getNotif_date() {
        return notif_date;
    }

    public void setNotif_date(String notif_date) {
        this.notif_date = notif_date;
    }

    public String getNotif_url() {
        return notif_url;
    }

    public void setNotif_url(String notif_url) {
        this.notif_url = notif_url;
    }

    public String getNotif_postdata() {
        return notif_postdata;
    }

    public void setNotif_postdata(String notif_postdata) {
        this.notif_postdata = notif_postdata;
    }
}
