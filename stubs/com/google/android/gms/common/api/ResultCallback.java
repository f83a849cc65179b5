/* Stand-in for Play Services and the paired watch: the real library only forwards to the Play Services app, which is not here. */
package com.google.android.gms.common.api;

public interface ResultCallback<R> {
    void onResult(R result);
}
