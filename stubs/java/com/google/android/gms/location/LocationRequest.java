/*
 * Stand-in for Play services location's LocationRequest (play-services-location answers only
 * through Google Play services on a phone, which this host lacks): keeps what is set.
 */
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    /**
     * High accuracy here; real create() defaults to balanced power accuracy.
     */
    private int priority = PRIORITY_HIGH_ACCURACY;
    private long interval, fastestInterval;

    public static LocationRequest create() { return new LocationRequest(); }
    public LocationRequest setPriority(int priority) { this.priority = priority; return this; }
    public LocationRequest setInterval(long millis) { interval = millis; return this; }
    public LocationRequest setFastestInterval(long millis) { fastestInterval = millis; return this; }
    public int getPriority() { return priority; }
    public long getInterval() { return interval; }
    public long getFastestInterval() { return fastestInterval; }
}
