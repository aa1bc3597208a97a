/*
 * Stand-in for Play services location's SettingsApi (see LocationRequest for why); the one in
 * LocationServices.SettingsApi asks the device's LocationManager.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public interface SettingsApi {
    PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request);
}
