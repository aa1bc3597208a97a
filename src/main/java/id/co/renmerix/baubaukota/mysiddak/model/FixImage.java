/*
 * Gson model for one image entry with four String keys; the home response uses it for its
 * promoslide list.
 */
package id.co.renmerix.baubaukota.mysiddak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Unlike the attendance models, this class is not Serializable, so it cannot go into an Intent
 * extra as Serializable.
 */
public class FixImage {
    @SerializedName("fiximage_title")
    @Expose
    private String fiximage_title;

    /**
     * fiximage_url and fiximage_iurl are separate keys; each stays null when absent.
     */
    @SerializedName("fiximage_url")
    @Expose
    private String fiximage_url;

    @SerializedName("fiximage_desc")
    @Expose
    private String fiximage_desc;

    @SerializedName("fiximage_iurl")
    @Expose
    private String fiximage_iurl;

    public String getFiximage_title() {
        return fiximage_title;
    }

    public void setFiximage_title(String fiximage_title) {
        this.fiximage_title = fiximage_title;
    }

    public String getFiximage_url() {
        return fiximage_url;
    }

    public void setFiximage_url(String fiximage_url) {
        this.fiximage_url = fiximage_url;
    }

    public String getFiximage_desc() {
        return fiximage_desc;
    }

    public void setFiximage_desc(String fiximage_desc) {
        this.fiximage_desc = fiximage_desc;
    }

    public String getFiximage_iurl() {
        return fiximage_iurl;
    }

    public void setFiximage_iurl(String fiximage_iurl) {
        this.fiximage_iurl = fiximage_iurl;
    }
}
