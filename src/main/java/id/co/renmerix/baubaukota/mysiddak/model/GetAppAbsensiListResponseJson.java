/*
 * Gson fills status, msg and the records under "list" from the reply, and the getters return the
 * fields as parsed.
 */
package id.co.renmerix.baubaukota.mysiddak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Response model of the attendance list.
 */
public class GetAppAbsensiListResponseJson implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("msg")
    @Expose
    private String msg;

    /**
     * An empty JSON array gives an empty list, but a missing or null key leaves the field null, so
     * a caller that iterates it needs a null check.
     */
    @SerializedName("list")
    @Expose
    private List<AbsensiList> list;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<AbsensiList> getList() {
        return list;
    }
}
