/*
 * Splits a share link's text into usable parts. parseUri escapes characters URI would reject, and
 * parseQuery splits the raw query on '&' and decodes each value through UriSupport.decode.
 */
@file:JvmName("UriLinks")

package unnamed

import java.net.Inet6Address
import java.net.InetAddress
import java.net.URI
import java.net.URLDecoder

/** True for an IPv6 literal, with or without its brackets. */
fun String.isIpv6(): Boolean {
  // Brackets are stripped first, so "[::1]" and "::1" give the same answer.
  val bare = removePrefix("[").removeSuffix("]")
  // Only literals are parsed: a string without ':' is a host name or IPv4 and is never looked up.
  if (!bare.contains(':')) return false
  // Any exception from getByName becomes false instead of propagating.
  return runCatching { InetAddress.getByName(bare) is Inet6Address }.getOrDefault(false)
}

object StringExtensions {
  @JvmStatic
  fun startsWith(value: String?, prefix: String, ignoreCase: Boolean): Boolean =
      value != null && value.startsWith(prefix, ignoreCase)
}

object UriSupport {
  /** Parses a share link; spaces and a '|' the links carry are escaped first. */
  @JvmStatic
  fun parseUri(link: String): URI = URI(link.trim().replace(" ", "%20").replace("|", "%7C"))

  /**
   * URLDecoder also turns '+' into a space. A malformed escape such as "%zz" throws, and the input
   * then comes back unchanged.
   */
  @JvmStatic
  fun decode(value: String): String = runCatching { URLDecoder.decode(value, "UTF-8") }.getOrDefault(value)
}

object QueryStrings {
  /** The link's query as name to decoded value; a name without '=' maps to "". */
  @JvmStatic
  fun parseQuery(rawQuery: String?): Map<String, String> =
      if (rawQuery.isNullOrEmpty()) emptyMap()
      else
          rawQuery.split("&").filter { it.isNotEmpty() }.associate {
            // limit = 2 keeps any later '=' in the value: "a=b=c" maps a to "b=c".
            val parts = it.split("=", limit = 2)
            // A repeated name keeps its last value, because associate overwrites earlier pairs
            // with the same key.
            parts[0] to UriSupport.decode(parts.getOrElse(1) { "" })
          }
}

interface ServerUriParser {
  @Throws(java.net.URISyntaxException::class)
  fun parse(str: String): com.alrevex.config.ServerConfig?
}
