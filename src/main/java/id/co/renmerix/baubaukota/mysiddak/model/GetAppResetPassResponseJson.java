/*
 * Gson fills status, msg and the new password from the reply to a password change. Each getter
 * returns its field as parsed.
 */
package id.co.renmerix.baubaukota.mysiddak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Password change response model; password is the new one.
 */
public class GetAppResetPassResponseJson implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("msg")
    @Expose
    private String msg;

    /**
     * This is a plain string exactly as the server sent it, or null when the key is missing.
     */
    @SerializedName("password")
    @Expose
    private String password;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getPassword() {
        return password;
    }
}
