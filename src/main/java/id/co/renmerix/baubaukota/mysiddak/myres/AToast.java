/*
 * Integer codes 1 to 5 for toast styles: info, normal, success, error, warning.
 */
package id.co.renmerix.baubaukota.mysiddak.myres;

public class AToast
{
    public final static int info = 1;
    public final static int normal = 2;
    public final static int success = 3;
    public final static int error = 4;
    public final static int warning = 5;
}
