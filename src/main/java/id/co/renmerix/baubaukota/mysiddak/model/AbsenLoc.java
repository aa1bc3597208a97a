package id.co.renmerix.baubaukota.mysiddak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Attendance location: the office whose area holds the position ("" when none), the server's time and the city.
 */
public class AbsenLoc implements Serializable {
    /**
     * Empty string, not null, when the position lies in no office area; a reply without the key
     * leaves it null.
     */
    @SerializedName("lokasiabsen")
    @Expose
    private String lokasiabsen;

    /**
     * The server's clock, kept as the text it sent; nothing here parses it.
     */
    @SerializedName("time")
    @Expose
    private String time;

    @SerializedName("kota")
    @Expose
    private String kota;

    public String getLokasiabsen() {
        return lokasiabsen;
    }

    public String getTime() {
        return time;
    }

    public String getKota() {
        return kota;
    }
}
