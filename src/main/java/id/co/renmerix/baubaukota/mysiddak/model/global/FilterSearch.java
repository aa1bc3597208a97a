/*
 * Describes one search filter delivered with a list reply: a name, a column, a type, a list of
 * choices, and the selected value with its display text. Unlike GlobalList the class is not
 * Serializable, so it cannot travel through Java serialization alongside the list rows.
 */
package id.co.renmerix.baubaukota.mysiddak.model.global;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilterSearch {
    @SerializedName("searchname")
    @Expose
    private String searchname;

    @SerializedName("searchcol")
    @Expose
    private String searchcol;

    @SerializedName("searchtype")
    @Expose
    private String searchtype;

    /**
     * This is null when the reply omits the key, because Gson does not substitute an empty list,
     * so check for null before iterating.
     */
    @SerializedName("searchpil")
    @Expose
    private List<FilterVal> searchpil;

    /**
     * searchval and searchvaltext are separate fields, and setting one does not update the other.
     */
    @SerializedName("searchval")
    @Expose
    private String searchval;

    @SerializedName("searchvaltext")
    @Expose
    private String searchvaltext;

    public String getSearchname() {
        return searchname;
    }

    public void setSearchname(String searchname) {
        this.searchname = searchname;
    }

    public String getSearchcol() {
        return searchcol;
    }

    public void setSearchcol(String searchcol) {
        this.searchcol = searchcol;
    }

    public String getSearchtype() {
        return searchtype;
    }

    public void setSearchtype(String searchtype) {
        this.searchtype = searchtype;
    }

    public List<FilterVal> getSearchpil() {
        return searchpil;
    }

    public void setSearchpil(List<FilterVal> searchpil) {
        this.searchpil = searchpil;
    }

    public String getSearchval() {
        return searchval;
    }

    public void setSearchval(String searchval) {
        this.searchval = searchval;
    }

    public String getSearchvaltext() {
        return searchvaltext;
    }

    public void setSearchvaltext(String searchvaltext) {
        this.searchvaltext = searchvaltext;
    }
}
