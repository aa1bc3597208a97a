/*
 * Gson model for one attendance record: an id plus paired "masuk" and "keluar" fields for dates,
 * formatted dates, addresses, files and coordinates. Every field is a String, so any conversion to
 * numbers or dates has to happen wherever it is read.
 */
package id.co.renmerix.baubaukota.mysiddak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, so an instance can be put in an Intent extra or a Bundle. It has the same keys as
 * AbsensiList plus absensi_id.
 */
public class AbsenDetail implements Serializable {
    /**
     * SerializedName binds each field to its exact JSON key; a key missing from the response
     * leaves the field null.
     */
    @SerializedName("absensi_tglkeluar_format")
    @Expose
    private String absensi_tglkeluar_format;

    /**
     * Identifier of the record, the one key this class has that AbsensiList lacks.
     */
    @SerializedName("absensi_id")
    @Expose
    private String absensi_id;

    /**
     * File value for the "masuk" side, kept as received and paired with absensi_filekeluar.
     */
    @SerializedName("absensi_filemasuk")
    @Expose
    private String absensi_filemasuk;

    @SerializedName("absensi_tglmasuk_format")
    @Expose
    private String absensi_tglmasuk_format;

    @SerializedName("absensi_alamatmasuk")
    @Expose
    private String absensi_alamatmasuk;

    /**
     * Coordinates arrive as text; callers must parse them and handle null or non-numeric values.
     */
    @SerializedName("absensi_latitudemasuk")
    @Expose
    private String absensi_latitudemasuk;

    @SerializedName("absensi_longitudemasuk")
    @Expose
    private String absensi_longitudemasuk;

    @SerializedName("absensi_alamatkeluar")
    @Expose
    private String absensi_alamatkeluar;

    @SerializedName("absensi_filekeluar")
    @Expose
    private String absensi_filekeluar;

    @SerializedName("absensi_latitudekeluar")
    @Expose
    private String absensi_latitudekeluar;

    @SerializedName("absensi_longitudekeluar")
    @Expose
    private String absensi_longitudekeluar;

    /**
     * Raw date value; the _format and _format_tgl fields carry other renderings of the same side
     * as sent by the server.
     */
    @SerializedName("absensi_tglmasuk")
    @Expose
    private String absensi_tglmasuk;

    @SerializedName("absensi_tglkeluar")
    @Expose
    private String absensi_tglkeluar;

    /**
     * A third rendering that exists only for the "masuk" date; there is no matching field for
     * "keluar".
     */
    @SerializedName("absensi_tglmasuk_format_tgl")
    @Expose
    private String absensi_tglmasuk_format_tgl;

    /**
     * The getters and setters read and write the fields directly, with no checks or conversion.
     */
    public String getAbsensi_filemasuk() {
        return absensi_filemasuk;
    }

    public void setAbsensi_filemasuk(String absensi_filemasuk) {
        this.absensi_filemasuk = absensi_filemasuk;
    }

    public String getAbsensi_tglmasuk() {
        return absensi_tglmasuk;
    }

    public void setAbsensi_tglmasuk(String absensi_tglmasuk) {
        this.absensi_tglmasuk = absensi_tglmasuk;
    }

    public String getAbsensi_tglmasuk_format() {
        return absensi_tglmasuk_format;
    }

    public void setAbsensi_tglmasuk_format(String absensi_tglmasuk_format) {
        this.absensi_tglmasuk_format = absensi_tglmasuk_format;
    }

    public String getAbsensi_alamatmasuk() {
        return absensi_alamatmasuk;
    }

    public void setAbsensi_alamatmasuk(String absensi_alamatmasuk) {
        this.absensi_alamatmasuk = absensi_alamatmasuk;
    }

    public String getAbsensi_latitudemasuk() {
        return absensi_latitudemasuk;
    }

    public void setAbsensi_latitudemasuk(String absensi_latitudemasuk) {
        this.absensi_latitudemasuk = absensi_latitudemasuk;
    }

    public String getAbsensi_longitudemasuk() {
        return absensi_longitudemasuk;
    }

    public void setAbsensi_longitudemasuk(String absensi_longitudemasuk) {
        this.absensi_longitudemasuk = absensi_longitudemasuk;
    }

    public String getAbsensi_filekeluar() {
        return absensi_filekeluar;
    }

    public void setAbsensi_filekeluar(String absensi_filekeluar) {
        this.absensi_filekeluar = absensi_filekeluar;
    }

    public String getAbsensi_tglkeluar() {
        return absensi_tglkeluar;
    }

    public void setAbsensi_tglkeluar(String absensi_tglkeluar) {
        this.absensi_tglkeluar = absensi_tglkeluar;
    }

    public String getAbsensi_tglkeluar_format() {
        return absensi_tglkeluar_format;
    }

    public void setAbsensi_tglkeluar_format(String absensi_tglkeluar_format) {
        this.absensi_tglkeluar_format = absensi_tglkeluar_format;
    }

    public String getAbsensi_alamatkeluar() {
        return absensi_alamatkeluar;
    }

    public void setAbsensi_alamatkeluar(String absensi_alamatkeluar) {
        this.absensi_alamatkeluar = absensi_alamatkeluar;
    }

    public String getAbsensi_latitudekeluar() {
        return absensi_latitudekeluar;
    }

    public void setAbsensi_latitudekeluar(String absensi_latitudekeluar) {
        this.absensi_latitudekeluar = absensi_latitudekeluar;
    }

    public String getAbsensi_longitudekeluar() {
        return absensi_longitudekeluar;
    }

    public void setAbsensi_longitudekeluar(String absensi_longitudekeluar) {
        this.absensi_longitudekeluar = absensi_longitudekeluar;
    }

    public String getAbsensi_tglmasuk_format_tgl() {
        return absensi_tglmasuk_format_tgl;
    }

    public void setAbsensi_tglmasuk_format_tgl(String absensi_tglmasuk_format_tgl) {
        this.absensi_tglmasuk_format_tgl = absensi_tglmasuk_format_tgl;
    }

    /**
     * Returns null when the response had no absensi_id key.
     */
    public String getAbsensi_id() {
        return absensi_id;
    }

    public void setAbsensi_id(String absensi_id) {
        this.absensi_id = absensi_id;
    }
}
