/*
 * Gson model for the splash-screen reply: a status and message pair, two Boolean flags (isStart
 * and isLoggedIn), and the appchi and bglogin strings.
 */
package id.co.renmerix.baubaukota.mysiddak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppSplashResponseJson implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("appchi")
    @Expose
    private String appchi;

    /**
     * Boxed Boolean, so a missing key gives null rather than false; callers must check for null
     * before unboxing.
     */
    @SerializedName("isStart")
    @Expose
    private Boolean isStart;

    @SerializedName("isLoggedIn")
    @Expose
    private Boolean isLoggedIn;

    @SerializedName("bglogin")
    @Expose
    private String bglogin;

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

    public String getAppchi() {
        return appchi;
    }

    public void setAppchi(String appchi) {
        this.appchi = appchi;
    }

    /**
     * Getter named without the "is" prefix; Gson maps JSON through the fields, so these names do
     * not affect parsing.
     */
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
