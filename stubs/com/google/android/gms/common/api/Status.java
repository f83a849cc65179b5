/* Stand-in for Play Services and the paired watch: the real library only forwards to the Play Services app, which is not here. */
package com.google.android.gms.common.api;

public class Status {
    private final boolean success;

    public Status(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
