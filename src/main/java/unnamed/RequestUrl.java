/*
 * Parses a request URL string into host, port, path, query and fragment with one anchored regex.
 * The scheme comes from the URL or, when absent, from the request method. All parsing happens in
 * the constructor, which calls Errors.fail on a URL that does not match or has no host.
 */
package unnamed;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RequestUrl {
    // Groups: 1 scheme, 2 host, 3 port, 4 path, 5 query, 6 fragment.
    private static final Pattern URL_REGEX = Pattern.compile(
            "^(?:(https?)://)?([^/?#:]+)(?::(\\d+))?([^?#]*)(?:\\?([^#]*))?(?:#(.*))?$"
    );
    public final String url;
    public final String method;
    public final String host;
    public final int port;
    public final String path;
    public final String query;
    public final String fragment;

    public RequestUrl(String url, String method) {
        String scheme;
        this.url = Objects.requireNonNull(url);
        this.method = method;
        Matcher matcher = URL_REGEX.matcher(url);
        // The pattern is anchored at both ends, so a find from index zero either matches the whole
        // string or nothing.
        RegexMatch pathMatch = matcher.find(0) ? new RegexMatch(matcher, url) : null;
        if (pathMatch == null) {
            Errors.fail("Invalid URL");
            throw null;
        }
        RegexGroups pathCollection = pathMatch.groups;
        RegexGroup protocolMatchGroup = pathCollection.get(1);
        // Without an explicit scheme, CONNECT defaults to https and every other method to http, so
        // "example.com/x" with GET gets http.
        if (protocolMatchGroup != null) {
            scheme = protocolMatchGroup.value;
        } else if (method.equals("CONNECT")) {
            scheme = "https";
        } else {
            scheme = "http";
        }
        RegexGroup hostMatchGroup = pathCollection.get(2);
        String hostPort = hostMatchGroup != null ? hostMatchGroup.value : null;
        if (hostPort == null) {
            Errors.fail("Invalid URL");
            throw null;
        }
        // The host group stops at a colon, so a ":port" suffix goes to the port group; the split
        // on the first colon keeps only the host name.
        String hostName = TextTools.split(hostPort, new String[]{":"}, 0, 6).get(0);
        if (hostName == null) {
            Errors.fail("Invalid URL");
            throw null;
        }
        this.host = hostName;
        RegexGroup portMatchGroup = pathCollection.get(3);
        String portString = portMatchGroup != null ? portMatchGroup.value : null;
        // A port string that parses to null counts as absent and falls back to the scheme's
        // default port.
        Integer portNumber = portString != null ? NumberParsing.toIntOrNull(portString) : null;
        if (portNumber != null) {
            this.port = portNumber;
        } else if (scheme.equals("http")) {
            this.port = 80;
        } else if (scheme.equals("https")) {
            this.port = 443;
        } else {
            Errors.fail("Unknown scheme: " + scheme);
            throw null;
        }
        RegexGroup match = pathCollection.get(4);
        // Absent optional groups become empty strings rather than null, so path, query and
        // fragment are never null.
        this.path = match != null ? match.value : "";
        match = pathCollection.get(5);
        this.query = (match != null ? match.value : "");
        match = pathCollection.get(6);
        this.fragment = (match != null ? match.value : "");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof unnamed.RequestUrl))
            return false;
        RequestUrl requestUrl = (RequestUrl)other;
        // Only url and method are compared because the constructor derives every other field from
        // them.
        return (!ObjectEquality.areEqual(this.url, requestUrl.url)) ? false : this.method.equals(requestUrl.method);
    }

    @Override
    public int hashCode() {
        int result = this.url.hashCode();
        result = result * 31 + this.method.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "URL(url=" + this.url + ", method=" + this.method + ")";
    }
}
