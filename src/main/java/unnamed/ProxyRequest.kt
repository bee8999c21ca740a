/*
 * RequestLine splits a proxy target into host, port, path, query and fragment, parsing host:port
 * for CONNECT and a URI otherwise. HeaderFormatter renders a map entry as a header line.
 */
package unnamed

import java.net.URI

/** A request line's target ([url]) with its method. */
class RequestLine(val url: String, val method: String) {
  /** Where the request goes: "host:port" for CONNECT, else the URL's parts (port 80 by default). */
  fun target(): Target =
      if (method == "CONNECT") {
        // "[::1]:8443" gives host "::1"; with no colon the whole url becomes the host.
        val host = url.substringBeforeLast(':').removePrefix("[").removeSuffix("]")
        // A missing or non-numeric port falls back to 443, so "example.org" and "example.org:x"
        // both give 443.
        Target(host, url.substringAfterLast(':', "443").toIntOrNull() ?: 443, "", "", "")
      } else {
        val uri = URI(url)
        // URI throws URISyntaxException on malformed input. A missing host becomes "" and a
        // missing port becomes 80, even for https.
        Target(uri.host ?: "", if (uri.port == -1) 80 else uri.port, uri.rawPath ?: "", uri.rawQuery ?: "", uri.rawFragment ?: "")
      }

  class Target(val host: String, val port: Int, val path: String, val query: String, val fragment: String)
}

/** Header entries as "name: value" (kind 14). */
class HeaderFormatter(val kind: Int) : (Any?) -> CharSequence {
  override fun invoke(entry: Any?): CharSequence {
    // Any argument that is not a Map.Entry throws ClassCastException.
    val header = entry as Map.Entry<*, *>
    return "${header.key}: ${header.value}"
  }
}
