/* Stand-in for Play Services and the paired watch: the real library only forwards to the Play Services app, which is not here. */
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;

/** Delivers messages to the paired watch. */
public class MessageApi {
    public void sendMessage(GoogleApiClient client, String nodeId, String path, byte[] data) {
        if (client.isConnected()) {
            PairedWatch.receive(nodeId, path, data);
        }
    }
}
