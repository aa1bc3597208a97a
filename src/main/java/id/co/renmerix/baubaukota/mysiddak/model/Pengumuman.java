/*
 * Holds one announcement with the same five-field layout as Notifikasi: an id, a title, a date, a
 * URL and post data, each a plain String bound to a prefixed JSON key. The two classes share no
 * supertype, so code handling both must treat them separately, and a change to one layout does not
 * carry over to the other.
 */
package id.co.renmerix.baubaukota.mysiddak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Pengumuman implements Serializable {
    @SerializedName("pengumuman_id")
    @Expose
    private String pengumuman_id;

    @SerializedName("pengumuman_title")
    @Expose
    private String pengumuman_title;

    /**
     * The date is kept as the server's text, so any ordering by this field compares strings, not
     * dates.
     */
    @SerializedName("pengumuman_date")
    @Expose
    private String pengumuman_date;

    @SerializedName("pengumuman_url")
    @Expose
    private String pengumuman_url;

    @SerializedName("pengumuman_postdata")
    @Expose
    private String pengumuman_postdata;

    public String getPengumuman_id() {
        return pengumuman_id;
    }

    public void setPengumuman_id(String pengumuman_id) {
        this.pengumuman_id = pengumuman_id;
    }

    public String getPengumuman_title() {
        return pengumuman_title;
    }

    public void setPengumuman_title(String pengumuman_title) {
        this.pengumuman_title = pengumuman_title;
    }

    public String getPengumuman_date() {
        return pengumuman_date;
    }

    public void setPengumuman_date(String pengumuman_date) {
        this.pengumuman_date = pengumuman_date;
    }

    public String getPengumuman_url() {
        return pengumuman_url;
    }

    public void setPengumuman_url(String pengumuman_url) {
        this.pengumuman_url = pengumuman_url;
    }

    public String getPengumuman_postdata() {
        return pengumuman_postdata;
    }

    public void setPengumuman_postdata(String pengumuman_postdata) {
        this.pengumuman_postdata = pengumuman_postdata;
    }
}
