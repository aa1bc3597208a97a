package id.co.renmerix.baubaukota.mysiddak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A menu entry of the home screen: its title, page, edit page ("" when none), icon and whether
 * its module is active.
 */
public class MenuApp implements Serializable {
    @SerializedName("menu")
    @Expose
    private String menu;

    @SerializedName("url")
    @Expose
    private String url;

    /**
     * Empty string when there is no edit page; a reply without the key leaves it null.
     */
    @SerializedName("uedit")
    @Expose
    private String uedit;

    @SerializedName("icon")
    @Expose
    private String icon;

    /**
     * A primitive, so a missing or null "active" leaves it false and the module counts as
     * inactive.
     */
    @SerializedName("active")
    @Expose
    private boolean active;

    public String getMenu() {
        return menu;
    }

    public String getUrl() {
        return url;
    }

    public String getUedit() {
        return uedit;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isActive() {
        return active;
    }
}
