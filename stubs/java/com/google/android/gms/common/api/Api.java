/*
 * Stand-in for Play services' Api (play-services-base): names an API a GoogleApiClient is built
 * with. The real GoogleApiClient family can only connect through Google Play services on a phone,
 * which this host lacks, so it is stood in for together with the location API (see
 * GoogleApiClient).
 */
package com.google.android.gms.common.api;

public final class Api {
    private final String name;

    public Api(String name) { this.name = name; }
    public String getName() { return name; }
}
