/*
 * Stand-in for Play services' PendingResult (play-services-base, whose client machinery needs
 * Google Play services on a phone): a result that is handed to a ResultCallback (the real
 * play-services-basement interface) on the main thread.
 */
package com.google.android.gms.common.api;

public abstract class PendingResult<R extends Result> {
    public abstract void setResultCallback(ResultCallback<? super R> callback);
}
