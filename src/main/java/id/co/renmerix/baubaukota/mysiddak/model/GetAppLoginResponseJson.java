/*
 * Gson fills status, msg and the session fields sid, login and pass from the login reply. Each
 * getter returns its field as parsed, or null when the key is missing.
 */
package id.co.renmerix.baubaukota.mysiddak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Login response model.
 */
public class GetAppLoginResponseJson implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("msg")
    @Expose
    private String msg;

    /**
     * sid, login and pass are plain strings with no checks on their content. A key the reply lacks
     * leaves its field null.
     */
    @SerializedName("sid")
    @Expose
    private String sid;

    @SerializedName("login")
    @Expose
    private String login;

    @SerializedName("pass")
    @Expose
    private String pass;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getSid() {
        return sid;
    }

    public String getLogin() {
        return login;
    }

    public String getPass() {
        return pass;
    }
}
