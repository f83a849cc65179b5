/* Stand-in for Play Services and the paired watch: the real library only forwards to the Play Services app, which is not here. */
package com.google.android.gms.wearable;

import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/** Reads the data items that the paired watch holds. */
public class DataApi {
    public PendingResult<DataItemResult> getDataItem(GoogleApiClient client, Uri uri) {
        byte[] data = PairedWatch.item(uri.getAuthority(), uri.getPath());
        return new PendingResult<>(new DataItemResult(new Status(client.isConnected()),
                data == null ? null : new DataItem(data)));
    }

    public static class DataItemResult {
        private final Status status;
        private final DataItem dataItem;

        DataItemResult(Status status, DataItem dataItem) {
            this.status = status;
            this.dataItem = dataItem;
        }

        public Status getStatus() {
            return status;
        }

        public DataItem getDataItem() {
            return dataItem;
        }
    }
}
