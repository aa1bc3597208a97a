package id.co.renmerix.baubaukota.mysiddak.model.global;

/**
 * Named by ApiServicesGlobal or the global models only; no screen of this app reads it.
 */
public class GlobalMapsMarkerResponseJson {
}
