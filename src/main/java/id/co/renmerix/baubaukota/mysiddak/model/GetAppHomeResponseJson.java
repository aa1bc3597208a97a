/*
 * Gson model for the home reply: status and msg, one PegawaiDetail object, and lists of MenuApp
 * and FixImage entries.
 */
package id.co.renmerix.baubaukota.mysiddak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAppHomeResponseJson {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("msg")
    @Expose
    private String msg;

    /**
     * The JSON key is all lower case while the field is camel case; SerializedName links them.
     */
    @SerializedName("pegawaidetail")
    @Expose
    private PegawaiDetail pegawaiDetail;

    /**
     * A list key that is missing leaves its field null rather than an empty list, so callers must
     * check for null before iterating.
     */
    @SerializedName("menuapp")
    @Expose
    private List<MenuApp> menuapp;

    @SerializedName("promoslide")
    @Expose
    private List<FixImage> promoslide;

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

    public PegawaiDetail getPegawaiDetail() {
        return pegawaiDetail;
    }

    public void setPegawaiDetail(PegawaiDetail pegawaiDetail) {
        this.pegawaiDetail = pegawaiDetail;
    }

    public List<MenuApp> getMenuapp() {
        return menuapp;
    }

    public void setMenuapp(List<MenuApp> menuapp) {
        this.menuapp = menuapp;
    }

    /**
     * Returns the list Gson built, so changes made through it affect this object.
     */
    public List<FixImage> getPromoslide() {
        return promoslide;
    }

    public void setPromoslide(List<FixImage> promoslide) {
        this.promoslide = promoslide;
    }
}
