package unnamed;

import java.net.URI;

/** Hex digit table and the host of a link. */
public final class HexDigits {
    public static final char[] chars = "0123456789abcdef".toCharArray();

    private HexDigits() {}

    /** The link's host without the brackets of an IPv6 literal. */
    public static String hostOf(URI uri) {
        String host = uri.getHost();
        if (host == null) {
            return "";
        }
        return host.startsWith("[") && host.endsWith("]") ? host.substring(1, host.length() - 1) : host;
    }
}
