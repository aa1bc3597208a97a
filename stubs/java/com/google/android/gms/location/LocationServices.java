/*
 * Stand-in for Play services location's LocationServices: the real one answers only through
 * Google Play services on a phone, which this host lacks. The settings check asks
 * android.location.LocationManager: location on gives SUCCESS; off gives RESOLUTION_REQUIRED with a
 * resolution that opens the system's location settings. The result reaches its callback on the
 * main thread.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.location.LocationManagerCompat;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public final class LocationServices {
    public static final Api API = new Api("LocationServices.API");

    public static final SettingsApi SettingsApi = LocationServices::checkLocationSettings;

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    private static PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client,
                                                                               LocationSettingsRequest request) {
        // The request is ignored: any enabled location passes, whatever priority it asks for; the
        // real check tests what the requests need.
        Context context = client.getContext();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Status status;
        if (manager != null && LocationManagerCompat.isLocationEnabled(manager)) {
            status = new Status(LocationSettingsStatusCodes.SUCCESS);
        } else {
            Intent settings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            PendingIntent resolution = PendingIntent.getActivity(context, 0, settings,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            status = new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "Location is off", resolution);
        }
        LocationSettingsResult result = new LocationSettingsResult(status);
        return new PendingResult<LocationSettingsResult>() {
            @Override
            public void setResultCallback(ResultCallback<? super LocationSettingsResult> callback) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
            }
        };
    }
}
