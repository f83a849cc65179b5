/* Stand-in for Play Services and the paired watch: the real library only forwards to the Play Services app, which is not here. */
package com.google.android.gms.wearable;

public class DataItem {
    final byte[] data;

    DataItem(byte[] data) {
        this.data = data;
    }
}
