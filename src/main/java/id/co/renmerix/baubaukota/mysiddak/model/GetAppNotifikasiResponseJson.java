/*
 * Gson fills status, msg, one page of notifications and the nextpage marker from a single reply,
 * and the getters return them as parsed.
 */
package id.co.renmerix.baubaukota.mysiddak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Response model of one page of notifications; nextpage is "" after the last page.
 */
public class GetAppNotifikasiResponseJson implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("msg")
    @Expose
    private String msg;

    /**
     * An empty JSON array gives an empty list, while a missing key gives null.
     */
    @SerializedName("notif")
    @Expose
    private List<Notifikasi> notif;

    /**
     * A missing key leaves this null, which is not the same as the "" sent after the last page, so
     * a null check comes before comparing.
     */
    @SerializedName("nextpage")
    @Expose
    private String nextpage;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<Notifikasi> getNotif() {
        return notif;
    }

    public String getNextpage() {
        return nextpage;
    }
}
