/*
 * Gson fills status, msg and list from the reply for one day's record. Each getter returns its
 * field as parsed, or null when the reply lacks that key.
 */
package id.co.renmerix.baubaukota.mysiddak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Response model of one day's attendance.
 */
public class GetAppAbsensiDetailResponseJson implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("msg")
    @Expose
    private String msg;

    /**
     * Here "list" is a single object mapped onto AbsenDetail, not an array. An array under this
     * key makes Gson throw while parsing.
     */
    @SerializedName("list")
    @Expose
    private AbsenDetail list;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public AbsenDetail getList() {
        return list;
    }
}
