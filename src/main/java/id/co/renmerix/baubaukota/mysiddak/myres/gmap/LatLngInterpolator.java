/*
 * Computes a point part of the way between two coordinates, given a fraction, using one of three
 * strategies. Linear blends latitude and longitude directly. LinearFixed does the same but first
 * wraps the longitude difference across ±180. Spherical moves along the great circle between the
 * points. Callers choose an implementation and pass the same fraction to whichever they hold;
 * fraction 0 gives the start point.
 */
package id.co.renmerix.baubaukota.mysiddak.myres.gmap;

import com.google.android.gms.maps.model.LatLng;

public interface LatLngInterpolator {
    LatLng interpolate(float fraction, LatLng a, LatLng b);

    class LinearFixed implements LatLngInterpolator {
        public LatLng interpolate(float fraction, LatLng a, LatLng b) {
            // Latitude is blended straight, and a fraction outside 0..1 extrapolates; e.g.
            // a.latitude 10, b.latitude 20, fraction 0.5 gives 15.
            double lat = (b.latitude - a.latitude) * fraction + a.latitude;
            double lngDelta = b.longitude - a.longitude;
            // Take the shorter way around the antimeridian
            if (Math.abs(lngDelta) > 180) {
                // Example: a.longitude 170, b.longitude -170 gives a delta of -340, and -340 + 360
                // = 20, so at fraction 0.5 the longitude is 180 instead of 0. The result can pass
                // 180, e.g. 170 + 20 * 0.75 = 185.
                lngDelta -= Math.signum(lngDelta) * 360;
            }

            double lng = lngDelta * fraction + a.longitude;
            return new LatLng(lat, lng);
        }
    }

    class Linear implements LatLngInterpolator {
        public LatLng interpolate(float fraction, LatLng a, LatLng b) {
            double lat = (b.latitude - a.latitude) * fraction + a.latitude;
            // With no wrap, 170 to -170 travels the long way through 0.
            double lng = (b.longitude - a.longitude) * fraction + a.longitude;
            return new LatLng(lat, lng);
        }
    }

    class Spherical implements LatLngInterpolator {
        public LatLng interpolate(float fraction, LatLng from, LatLng to) {
            double fromLat = Math.toRadians(from.latitude);
            double fromLng = Math.toRadians(from.longitude);
            double toLat = Math.toRadians(to.latitude);
            double toLng = Math.toRadians(to.longitude);
            double cosFromLat = Math.cos(fromLat);
            double cosToLat = Math.cos(toLat);
            double angle = computeAngleBetween(fromLat, fromLng, toLat, toLng);
            double sinAngle = Math.sin(angle);
            // sin(angle) is tiny both when the points coincide (angle near 0) and when they are
            // opposite (angle near pi), where dividing by it would blow up. Both cases return the
            // same from instance.
            if (sinAngle < 1e-6) {
                return from;
            } else {
                // Slerp weights: at fraction 0, a = 1 and b = 0, so the result is from; at
                // fraction 1 it is to.
                double a = Math.sin((1.0F - fraction) * angle) / sinAngle;
                double b = Math.sin(fraction * angle) / sinAngle;
                // Each point becomes a unit-sphere x/y/z vector, the weighted sum is taken, and
                // atan2 turns it back into latitude and longitude.
                double x = a * cosFromLat * Math.cos(fromLng) + b * cosToLat * Math.cos(toLng);
                double y = a * cosFromLat * Math.sin(fromLng) + b * cosToLat * Math.sin(toLng);
                double z = a * Math.sin(fromLat) + b * Math.sin(toLat);
                double lat = Math.atan2(z, Math.sqrt(x * x + y * y));
                double lng = Math.atan2(y, x);
                return new LatLng(Math.toDegrees(lat), Math.toDegrees(lng));
            }
        }

        // Haversine formula, result in radians
        private double computeAngleBetween(double fromLat, double fromLng, double toLat, double toLng) {
            // The sign of the differences doesn't matter because their half-angle sines are
            // squared.
            double dLat = fromLat - toLat;
            double dLng = fromLng - toLng;
            return 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(dLat / 2), 2) + Math.cos(fromLat) * Math.cos(toLat) * Math.pow(Math.sin(dLng / 2), 2)));
        }
    }
}
