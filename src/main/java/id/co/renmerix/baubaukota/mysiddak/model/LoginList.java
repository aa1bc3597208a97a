/*
 * Holds one login-history entry read from JSON: an id, a time and a message, all kept as text,
 * plus one boolean flag. It is Serializable with no declared serialVersionUID, so its serialized
 * form is tied to the current field set. Adding, removing or retyping a field makes copies
 * serialized earlier unreadable.
 */
package id.co.renmerix.baubaukota.mysiddak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginList implements Serializable {
    @SerializedName("userloginhis_id")
    @Expose
    private String userloginhis_id;
    @SerializedName("userloginhis_time")
    @Expose
    private String userloginhis_time;
    @SerializedName("userloginhis_msg")
    @Expose
    private String userloginhis_msg;
    /**
     * This is a primitive boolean, so a missing key leaves it false, and absence cannot be told
     * apart from an explicit false.
     */
    @SerializedName("userloginhis_at")
    @Expose
    private boolean userloginhis_at;

    public String getUserloginhis_id() {
        return userloginhis_id;
    }

    public void setUserloginhis_id(String userloginhis_id) {
        this.userloginhis_id = userloginhis_id;
    }

    public String getUserloginhis_time() {
        return userloginhis_time;
    }

    public void setUserloginhis_time(String userloginhis_time) {
        this.userloginhis_time = userloginhis_time;
    }

    public String getUserloginhis_msg() {
        return userloginhis_msg;
    }

    public void setUserloginhis_msg(String userloginhis_msg) {
        this.userloginhis_msg = userloginhis_msg;
    }

    public boolean isUserloginhis_at() {
        return userloginhis_at;
    }

    public void setUserloginhis_at(boolean userloginhis_at) {
        this.userloginhis_at = userloginhis_at;
    }
}
