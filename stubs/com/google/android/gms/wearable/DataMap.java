/* Stand-in for Play Services and the paired watch: the real library only forwards to the Play Services app, which is not here. */
package com.google.android.gms.wearable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/** Int values by key, serialised as a count followed by each key and value. */
public class DataMap {
    private final Map<String, Integer> ints = new LinkedHashMap<>();

    public void putInt(String key, int value) {
        ints.put(key, value);
    }

    public int getInt(String key, int defaultValue) {
        Integer value = ints.get(key);
        return value == null ? defaultValue : value;
    }

    public byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeInt(ints.size());
            for (Map.Entry<String, Integer> entry : ints.entrySet()) {
                out.writeUTF(entry.getKey());
                out.writeInt(entry.getValue());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    public static DataMap fromByteArray(byte[] bytes) {
        DataMap map = new DataMap();
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes))) {
            for (int i = in.readInt(); i > 0; i--) {
                map.putInt(in.readUTF(), in.readInt());
            }
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        return map;
    }
}
