/*
 * Stand-in for Play services location's FusedLocationProviderClient: the real one answers only
 * through Google Play services on a phone, which this host lacks. getLastLocation() is a completed
 * Task (real play-services-tasks) holding android.location.LocationManager's last known position:
 * the GPS one if there is one, else the newest of any other provider, else null. Without the
 * location permission the Task fails with the SecurityException.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {
    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    public Task<Location> getLastLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return Tasks.forResult(null);
        try {
            Location newest = null;
            for (String provider : manager.getAllProviders()) {
                Location location = manager.getLastKnownLocation(provider);
                if (location == null) continue;
                if (LocationManager.GPS_PROVIDER.equals(provider)) return Tasks.forResult(location);
                if (newest == null || location.getTime() > newest.getTime()) newest = location;
            }
            return Tasks.forResult(newest);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }
}
