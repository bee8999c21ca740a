/*
 * Receives a broadcast's key and content extras as strings.
 */
package unnamed;

/** Told about an in-app broadcast: its "key" and "content" extras. */
public interface BroadcastCallback {
    void onBroadcast(String key, String content);
}
