/*
 * Five shared string constants, each equal to its own name, so action identifiers are compared in
 * one place.
 */
package id.co.renmerix.baubaukota.mysiddak.myres;

public class GlobalOnSuccess {
    public static final String listremove = "listremove";
    public static final String finishwebview = "finishwebview";
    public static final String finishupdate = "finishupdate";
    public static final String finishremove = "finishremove";
    public static final String webreload = "webreload";
}
