/*
 * Gson fills status and msg from the profile edit reply. There are no setters, and a missing key
 * leaves its field null.
 */
package id.co.renmerix.baubaukota.mysiddak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Profile edit response model.
 */
public class GetAppEditProfileResponseJson implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("msg")
    @Expose
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
