/*
 * Holds one per-job summary read from JSON: an integer job code, an action string, a name and an
 * integer total. It is Serializable and uses the default computed version id.
 */
package id.co.renmerix.baubaukota.mysiddak.model.global;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class byJob implements Serializable {
    /**
     * This is a primitive int, so a missing key leaves 0, and an absent code cannot be told apart
     * from a code of zero. The same holds for jobtotal.
     */
    @SerializedName("job")
    @Expose
    private int job;

    /**
     * jobact is kept as text, unlike the integer job code.
     */
    @SerializedName("jobact")
    @Expose
    private String jobact;

    @SerializedName("jobnama")
    @Expose
    private String jobnama;

    @SerializedName("jobtotal")
    @Expose
    private int jobtotal;

    public int getJob() {
        return job;
    }

    public void setJob(int job) {
        this.job = job;
    }

    public String getJobnama() {
        return jobnama;
    }

    public void setJobnama(String jobnama) {
        this.jobnama = jobnama;
    }

    public int getJobtotal() {
        return jobtotal;
    }

    public void setJobtotal(int jobtotal) {
        this.jobtotal = jobtotal;
    }

    public String getJobact() {
        return jobact;
    }

    public void setJobact(String jobact) {
        this.jobact = jobact;
    }
}
