/*
 * Describes one popup-menu entry attached to a list row, and it is Serializable so it can travel
 * with its GlobalList. It carries two parallel groups of fields: url, title, subtitle and menu,
 * plus a menutop_ set that repeats them and adds an icon. Every field is a String, including ones
 * that read like switches such as nosearch. A JSON true or a number therefore arrives as its text
 * form, and callers compare text rather than booleans.
 */
package id.co.renmerix.baubaukota.mysiddak.model.global;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GlobalPopupM implements Serializable {
    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("metit")
    @Expose
    private String metit;

    @SerializedName("subtitle")
    @Expose
    private String subtitle;

    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("menu")
    @Expose
    private String menu;

    /**
     * The menutop_ fields mirror url, title, subtitle and menu but hold separate values, so
     * setting one group never changes the other.
     */
    @SerializedName("menutop_url")
    @Expose
    private String menutop_url;

    @SerializedName("menutop_icon")
    @Expose
    private String menutop_icon;

    @SerializedName("menutop_title")
    @Expose
    private String menutop_title;

    @SerializedName("menutop_subtitle")
    @Expose
    private String menutop_subtitle;

    @SerializedName("menutop_menu")
    @Expose
    private String menutop_menu;

    /**
     * padd is held as text, and nothing here parses or checks it.
     */
    @SerializedName("padd")
    @Expose
    private String padd;

    /**
     * alert, onsuccess and nosearch are raw strings stored as received. The class attaches no
     * meaning or default to them, so a missing key leaves each null.
     */
    @SerializedName("alert")
    @Expose
    private String alert;

    @SerializedName("onsuccess")
    @Expose
    private String onsuccess;

    @SerializedName("nosearch")
    @Expose
    private String nosearch;

    /**
     * metit's accessors come before title's, but their order has no effect on Gson mapping, which
     * goes by the field annotations.
     */
    public String getMetit() {
        return metit;
    }

    public void setMetit(String metit) {
        this.metit = metit;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMenu() {
        return menu;
    }

    public void setMenu(String menu) {
        this.menu = menu;
    }

    public String getMenutop_url() {
        return menutop_url;
    }

    public void setMenutop_url(String menutop_url) {
        this.menutop_url = menutop_url;
    }

    public String getMenutop_icon() {
        return menutop_icon;
    }

    public void setMenutop_icon(String menutop_icon) {
        this.menutop_icon = menutop_icon;
    }

    public String getMenutop_title() {
        return menutop_title;
    }

    public void setMenutop_title(String menutop_title) {
        this.menutop_title = menutop_title;
    }

    public String getMenutop_subtitle() {
        return menutop_subtitle;
    }

    public void setMenutop_subtitle(String menutop_subtitle) {
        this.menutop_subtitle = menutop_subtitle;
    }

    public String getMenutop_menu() {
        return menutop_menu;
    }

    public void setMenutop_menu(String menutop_menu) {
        this.menutop_menu = menutop_menu;
    }

    public String getPadd() {
        return padd;
    }

    public void setPadd(String padd) {
        this.padd = padd;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public String getOnsuccess() {
        return onsuccess;
    }

    public void setOnsuccess(String onsuccess) {
        this.onsuccess = onsuccess;
    }

    public String getNosearch() {
        return nosearch;
    }

    public void setNosearch(String nosearch) {
        this.nosearch = nosearch;
    }
}
