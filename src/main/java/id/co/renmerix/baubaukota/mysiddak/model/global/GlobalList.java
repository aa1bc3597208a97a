/*
 * Represents one row of a generic list screen: a photo, three text lines plus an HTML variant of
 * the third, several URLs, a list of status badges, a list of popup-menu entries and an icon
 * value. It implements Serializable, and its nested GlobalStaList and GlobalPopupM types do too,
 * so a row can be carried whole, with its badges and menu, through Java serialization.
 */
package id.co.renmerix.baubaukota.mysiddak.model.global;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GlobalList implements Serializable {
    @SerializedName("photo")
    @Expose
    private String photo;

    @SerializedName("line1")
    @Expose
    private String line1;

    @SerializedName("line2")
    @Expose
    private String line2;

    @SerializedName("line3")
    @Expose
    private String line3;

    /**
     * This is kept separately from line3. Nothing here keeps the two in step, so a reply may fill
     * one, both or neither.
     */
    @SerializedName("line3html")
    @Expose
    private String line3html;

    /**
     * detailurl, chgurl, apprurl and idurl are independent strings, and any of them is null when
     * its key is absent.
     */
    @SerializedName("detailurl")
    @Expose
    private String detailurl;

    @SerializedName("chgurl")
    @Expose
    private String chgurl;

    @SerializedName("apprurl")
    @Expose
    private String apprurl;

    @SerializedName("idurl")
    @Expose
    private String idurl;

    @SerializedName("stalist")
    @Expose
    private List<GlobalStaList> stalist;

    /**
     * The JSON key is popupmenu, while the field and its accessors use popupm. Gson binds by the
     * annotation, so renaming the field is harmless, but changing the key string stops the menu
     * from being parsed.
     */
    @SerializedName("popupmenu")
    @Expose
    private List<GlobalPopupM> popupm;

    @SerializedName("icontopright")
    @Expose
    private String icontopright;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getLine1() {
        return line1;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public String getLine2() {
        return line2;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    public String getLine3() {
        return line3;
    }

    public void setLine3(String line3) {
        this.line3 = line3;
    }

    public String getLine3html() {
        return line3html;
    }

    public void setLine3html(String line3html) {
        this.line3html = line3html;
    }

    public String getDetailurl() {
        return detailurl;
    }

    public void setDetailurl(String detailurl) {
        this.detailurl = detailurl;
    }

    public String getChgurl() {
        return chgurl;
    }

    public void setChgurl(String chgurl) {
        this.chgurl = chgurl;
    }

    public String getApprurl() {
        return apprurl;
    }

    public void setApprurl(String apprurl) {
        this.apprurl = apprurl;
    }

    public List<GlobalStaList> getStalist() {
        return stalist;
    }

    public void setStalist(List<GlobalStaList> stalist) {
        this.stalist = stalist;
    }

    public String getIdurl() {
        return idurl;
    }

    public void setIdurl(String idurl) {
        this.idurl = idurl;
    }

    public List<GlobalPopupM> getPopupm() {
        return popupm;
    }

    public void setPopupm(List<GlobalPopupM> popupm) {
        this.popupm = popupm;
    }

    public String getIcontopright() {
        return icontopright;
    }

    public void setIcontopright(String icontopright) {
        this.icontopright = icontopright;
    }
}
