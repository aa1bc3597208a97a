/*
 * Gson fills status, msg and the isLoggedIn flag from the logout reply, and the getters return
 * them as parsed.
 */
package id.co.renmerix.baubaukota.mysiddak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Logout response model. isLoggedIn is false once the session has ended.
 */
public class GetAppLogoutResponseJson implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("msg")
    @Expose
    private String msg;

    /**
     * This is a Boolean, not a boolean, so a missing key leaves it null. Unboxing getLoggedIn()
     * into a boolean would then throw a NullPointerException.
     */
    @SerializedName("isLoggedIn")
    @Expose
    private Boolean isLoggedIn;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean getLoggedIn() {
        return isLoggedIn;
    }
}
