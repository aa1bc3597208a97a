/*
 * Holds fixed job codes as String constants, which as compile-time constants are inlined into
 * their callers.
 */
package id.co.renmerix.baubaukota.mysiddak.model.global;

public class Jobid {
    public final static String KMOTOR   = "1";
    public final static String KMOBIL   = "2";
    public final static String KFOOD    = "3";
    public final static String KPASAR   = "11";
    public final static String KPICKUP  = "12";
}
