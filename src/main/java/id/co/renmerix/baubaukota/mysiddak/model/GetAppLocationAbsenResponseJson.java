/*
 * Gson fills status, msg and the nested location object from the reply, and the getters hand back
 * the parsed values.
 */
package id.co.renmerix.baubaukota.mysiddak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Response model of the attendance location lookup.
 */
public class GetAppLocationAbsenResponseJson implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("msg")
    @Expose
    private String msg;

    /**
     * The nested JSON object maps onto AbsenLoc field by field. A missing or null key leaves it
     * null, so getLocation() needs a null check before its fields are read.
     */
    @SerializedName("location")
    @Expose
    private AbsenLoc location;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public AbsenLoc getLocation() {
        return location;
    }
}
