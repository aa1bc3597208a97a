/*
 * Top-level reply for a paged generic list: a status and message, a next-page value, a total, two
 * string maps, the filter definitions and the rows as GlobalList items. Gson fills it in one pass
 * from the JSON body and builds the nested filter and row models along the way. Unlike its row
 * type it is not Serializable.
 */
package id.co.renmerix.baubaukota.mysiddak.model.global;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class GlobalListResponseJson {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("msg")
    @Expose
    private String msg;

    /**
     * nextpage and total are Strings, not numbers, so paging code must parse them and cope with
     * null when the server leaves them out.
     */
    @SerializedName("nextpage")
    @Expose
    private String nextpage;

    @SerializedName("total")
    @Expose
    private String total;

    /**
     * pilval and pilnama are independent maps, and nothing here keeps their key sets aligned.
     */
    @SerializedName("pilval")
    @Expose
    private Map<String,String> pilval;

    @SerializedName("pilnama")
    @Expose
    private Map<String,String> pilnama;

    @SerializedName("filter")
    @Expose
    private List<FilterSearch> filter;

    /**
     * This is null, not empty, when the reply has no globallist key.
     */
    @SerializedName("globallist")
    @Expose
    private List<GlobalList> globallist;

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

    public String getNextpage() {
        return nextpage;
    }

    public void setNextpage(String nextpage) {
        this.nextpage = nextpage;
    }

    public List<GlobalList> getGloballist() {
        return globallist;
    }

    public void setGloballist(List<GlobalList> globallist) {
        this.globallist = globallist;
    }

    public Map<String, String> getPilnama() {
        return pilnama;
    }

    public void setPilnama(Map<String, String> pilnama) {
        this.pilnama = pilnama;
    }

    public Map<String, String> getPilval() {
        return pilval;
    }

    public void setPilval(Map<String, String> pilval) {
        this.pilval = pilval;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<FilterSearch> getFilter() {
        return filter;
    }

    public void setFilter(List<FilterSearch> filter) {
        this.filter = filter;
    }
}
