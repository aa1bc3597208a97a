/*
 * Holds the reply parsed after a web-view form submit: a status and message, the wbtitle,
 * wbsubtitle and wburl values, an appchi value, a spinner flag, a list of id-and-HTML pairs and a
 * formred list. Gson fills every field straight from the JSON keys named in the annotations. All
 * scalar fields are Strings, so flags arrive as text, and the class is not Serializable.
 */
package id.co.renmerix.baubaukota.mysiddak.model.global;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GlobalWebviewSubmitResponseJson {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("appchi")
    @Expose
    private String appchi;

    @SerializedName("wbtitle")
    @Expose
    private String wbtitle;

    @SerializedName("wbsubtitle")
    @Expose
    private String wbsubtitle;

    @SerializedName("wburl")
    @Expose
    private String wburl;

    /**
     * This is a String, not a boolean: a JSON true becomes the text true, and a missing key leaves
     * it null, so callers compare text.
     */
    @SerializedName("unblockspinner")
    @Expose
    private String unblockspinner;

    /**
     * Each HtmlId carries an id and an HTML string. The list keeps the server's array order and is
     * null when the key is absent.
     */
    @SerializedName("htmlarray")
    @Expose
    private List<HtmlId> htmlarray;

    @SerializedName("formred")
    @Expose
    private List<FormRed> formred;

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

    public String getWbtitle() {
        return wbtitle;
    }

    public void setWbtitle(String wbtitle) {
        this.wbtitle = wbtitle;
    }

    public String getWbsubtitle() {
        return wbsubtitle;
    }

    public void setWbsubtitle(String wbsubtitle) {
        this.wbsubtitle = wbsubtitle;
    }

    public String getWburl() {
        return wburl;
    }

    public void setWburl(String wburl) {
        this.wburl = wburl;
    }

    public String getUnblockspinner() {
        return unblockspinner;
    }

    public void setUnblockspinner(String unblockspinner) {
        this.unblockspinner = unblockspinner;
    }

    public List<HtmlId> getHtmlarray() {
        return htmlarray;
    }

    public void setHtmlarray(List<HtmlId> htmlarray) {
        this.htmlarray = htmlarray;
    }

    public List<FormRed> getFormred() {
        return formred;
    }

    public void setFormred(List<FormRed> formred) {
        this.formred = formred;
    }
}
