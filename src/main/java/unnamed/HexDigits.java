/*
 * Three unrelated helpers: a lowercase hex digit table, a URI host reader, and a retention switch.
 * The switch calls through an RPC object and records the last choice in private SharedPreferences,
 * so a repeat of the same choice is skipped.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.net.URI;

/** Hex digit table, the host of a link, and FCM's proxied-notification retention setting. */
public final class HexDigits {
    /**
     * Index 0..15 gives the digit; for example, chars[11] is 'b'.
     */
    public static final char[] chars = "0123456789abcdef".toCharArray();

    private HexDigits() {}

    /** The link's host without the brackets of an IPv6 literal. */
    public static String hostOf(URI uri) {
        String host = uri.getHost();
        if (host == null) {
            // A URI without a host, such as a relative one, yields an empty string rather than
            // null.
            return "";
        }
        // A host wrapped in brackets loses its first and last characters, so "[x]" gives "x". Any
        // other host is returned unchanged.
        return host.startsWith("[") && host.endsWith("]") ? host.substring(1, host.length() - 1) : host;
    }

    /**
     * Sets whether Play services retains proxied notifications: asks the RPC client and records the
     * choice in the messaging preferences, unless the recorded choice is already the same.
     */
    public static void configure(Context context, Object rpc, boolean retain) {
        SharedPreferences prefs = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
        // contains is checked first so that a missing entry is never read as a stored false. The
        // call is skipped only when the same value is already recorded.
        if (prefs.contains("proxy_retention") && prefs.getBoolean("proxy_retention", false) == retain) {
            return;
        }
        ((FirebaseMessaging.Rpc) rpc).setRetainProxiedNotifications(retain);
        // The value is recorded after the RPC call, so a call that throws leaves the old value in
        // place. apply writes asynchronously.
        prefs.edit().putBoolean("proxy_retention", retain).apply();
    }
}
