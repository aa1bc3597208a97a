/*
 * Pairs an id string with an HTML string, both stored as received with no escaping or checks, and
 * it is not Serializable.
 */
package id.co.renmerix.baubaukota.mysiddak.model.global;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HtmlId {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("html")
    @Expose
    private String html;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }
}
