/*
 * Describes one status badge in a list row: its label text and its text and background colour
 * values, all held as unparsed Strings. It is Serializable so it travels with its enclosing
 * GlobalList.
 */
package id.co.renmerix.baubaukota.mysiddak.model.global;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GlobalStaList implements Serializable {
    @SerializedName("text")
    @Expose
    private String text;

    /**
     * Neither colour value is validated or converted here.
     */
    @SerializedName("tecolor")
    @Expose
    private String tecolor;

    @SerializedName("bgcolor")
    @Expose
    private String bgcolor;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTecolor() {
        return tecolor;
    }

    public void setTecolor(String tecolor) {
        this.tecolor = tecolor;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }
}
