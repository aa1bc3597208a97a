/*
 * String constants naming the two alert kinds, sweet and toast.
 */
package id.co.renmerix.baubaukota.mysiddak.myres;

public class AlertType
{
    public final static String sweet = "sweet";
    public final static String toast = "toast";
}
