/*
 * Gson fills status, msg and the LoginList entries under "loginlists" from the reply, and the
 * getters return them as parsed.
 */
package id.co.renmerix.baubaukota.mysiddak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Response model of the active logins.
 */
public class GetLoginListResponseJson implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("msg")
    @Expose
    private String msg;

    /**
     * An empty JSON array gives an empty list and a missing key gives null, so a caller iterating
     * it needs a null check.
     */
    @SerializedName("loginlists")
    @Expose
    private List<LoginList> loginlists;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<LoginList> getLoginlists() {
        return loginlists;
    }
}
