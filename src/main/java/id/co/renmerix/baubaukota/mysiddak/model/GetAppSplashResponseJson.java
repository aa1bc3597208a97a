/*
 * Carries the splash-screen reply that Gson fills from JSON: a status, a message, a login
 * background value and two flags. Each field is bound to its JSON key by @SerializedName, so
 * renaming a Java field leaves the mapping intact.
 */
package id.co.renmerix.baubaukota.mysiddak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetAppSplashResponseJson implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("bglogin")
    @Expose
    private String bglogin;

    /**
     * This is a boxed Boolean, so a reply without this key leaves it null rather than false, and
     * unboxing it in a condition then throws NullPointerException. The same holds for isStart.
     */
    @SerializedName("isLoggedIn")
    @Expose
    private Boolean isLoggedIn;

    @SerializedName("isStart")
    @Expose
    private Boolean isStart;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Boolean getLoggedIn() {
        return isLoggedIn;
    }

    public void setLoggedIn(Boolean loggedIn) {
        isLoggedIn = loggedIn;
    }

    public Boolean getStart() {
        return isStart;
    }

    public void setStart(Boolean start) {
        isStart = start;
    }

    public String getBglogin() {
        return bglogin;
    }

    public void setBglogin(String bglogin) {
        this.bglogin = bglogin;
    }
}
