/*
 * Holds one employee's fields as read from a JSON reply: an id, a name, a photo, an employee
 * number, a position, a profile document reference and a login total. Gson writes the fields
 * directly, bypassing the setters, and leaves any field whose key is absent at null. The name
 * getter and setter sit apart from each other in the class, but like the rest they only read or
 * replace their field.
 */
package id.co.renmerix.baubaukota.mysiddak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of an employee record. Unlike most models in this package it is not Serializable, so
 * it cannot be passed through Java serialization.
 */
public class PegawaiDetail {
    @SerializedName("pegawai_id")
    @Expose
    private String pegawai_id;
    @SerializedName("pegawai_nama")
    @Expose
    private String pegawai_nama;

    @SerializedName("pegawai_photo")
    @Expose
    private String pegawai_photo;

    @SerializedName("pegawai_nip")
    @Expose
    private String pegawai_nip;

    @SerializedName("pegawai_jabatan")
    @Expose
    private String pegawai_jabatan;

    @SerializedName("pegawai_profilpdf")
    @Expose
    private String pegawai_profilpdf;

    /**
     * totlogin is a String even though it holds a total. Gson stores a JSON number here as its
     * text, so callers must parse it and handle null or non-numeric text before doing arithmetic.
     */
    @SerializedName("totlogin")
    @Expose
    private String totlogin;

    public String getPegawai_nama() {
        return pegawai_nama;
    }

    public String getPegawai_id() {
        return pegawai_id;
    }

    public void setPegawai_id(String pegawai_id) {
        this.pegawai_id = pegawai_id;
    }

    public String getPegawai_photo() {
        return pegawai_photo;
    }

    public void setPegawai_photo(String pegawai_photo) {
        this.pegawai_photo = pegawai_photo;
    }

    public void setPegawai_nama(String pegawai_nama) {
        this.pegawai_nama = pegawai_nama;
    }

    public String getPegawai_nip() {
        return pegawai_nip;
    }

    public void setPegawai_nip(String pegawai_nip) {
        this.pegawai_nip = pegawai_nip;
    }

    public String getPegawai_jabatan() {
        return pegawai_jabatan;
    }

    public void setPegawai_jabatan(String pegawai_jabatan) {
        this.pegawai_jabatan = pegawai_jabatan;
    }

    public String getPegawai_profilpdf() {
        return pegawai_profilpdf;
    }

    public void setPegawai_profilpdf(String pegawai_profilpdf) {
        this.pegawai_profilpdf = pegawai_profilpdf;
    }

    public String getTotlogin() {
        return totlogin;
    }

    public void setTotlogin(String totlogin) {
        this.totlogin = totlogin;
    }
}
