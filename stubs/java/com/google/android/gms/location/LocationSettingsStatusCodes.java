/*
 * Stand-in for Play services location's LocationSettingsStatusCodes (see LocationRequest for
 * why): the codes a settings check answers with, the same numbers as the real
 * play-services-basement CommonStatusCodes.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class LocationSettingsStatusCodes extends CommonStatusCodes {
    public static final int SUCCESS = CommonStatusCodes.SUCCESS;
    public static final int RESOLUTION_REQUIRED = CommonStatusCodes.RESOLUTION_REQUIRED;

    private LocationSettingsStatusCodes() {
    }
}
