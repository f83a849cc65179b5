/* Stand-in for Play Services and the paired watch: the real library only forwards to the Play Services app, which is not here. */
package com.google.android.gms.wearable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The watch's side, for the start and the tests: the data items it holds by node and path, and the
 * messages each node received. The activity never uses it.
 */
public class PairedWatch {
    private static final Map<String, byte[]> items = new HashMap<>();
    private static final Map<String, List<Message>> messages = new HashMap<>();

    public static void store(String nodeId, String path, DataMap config) {
        items.put(nodeId + path, config.toByteArray());
    }

    static byte[] item(String nodeId, String path) {
        return items.get(nodeId + path);
    }

    static void receive(String nodeId, String path, byte[] data) {
        messages.computeIfAbsent(nodeId, node -> new ArrayList<>()).add(new Message(path, data));
    }

    public static List<Message> received(String nodeId) {
        return messages.getOrDefault(nodeId, new ArrayList<>());
    }

    public static void clear() {
        items.clear();
        messages.clear();
    }

    public static class Message {
        public final String path;
        public final byte[] data;

        Message(String path, byte[] data) {
            this.path = path;
            this.data = data;
        }
    }
}
