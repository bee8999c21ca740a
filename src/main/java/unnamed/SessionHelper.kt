/*
 * Groups unrelated callbacks behind one class: TLS session inspection, host resolution, Firebase
 * installation lookup, stack-trace trimming, and protocol and status-code parsing. It also holds
 * stubs that return fixed values or do nothing. The methods share no mutable state, and kind,
 * fixed at 5 by the SSLSession constructor, is the only field. The companion holds the stateless
 * helpers and the repeat cap used by collapseRepeatedFrames.
 */
package unnamed

import android.util.Log
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ProxySelector
import java.net.UnknownHostException
import java.util.logging.Level
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession

class SessionHelper(val kind: Int) : CertificateChecker, Resolver,
    AddressResolver, Supplier, Serializer, unnamed.Parser, ByteCodec, ScrollListener, ScrollObserver {

    /**
     * Reads the cipher suite and first certificates only to access them, then discards them.
     * peerCertificates throws SSLPeerUnverifiedException when the peer is unverified, and this is
     * logged at FINE rather than failing construction.
     */
    constructor(session: SSLSession) : this(5) {
        session.cipherSuite
        val localCertificates = session.localCertificates
        if (localCertificates != null) {
            localCertificates[0]
        }
        try {
            val peerCertificates = session.peerCertificates
            if (peerCertificates != null) {
                peerCertificates[0]
            }
        } catch (e: SSLPeerUnverifiedException) {
            SessionLog.logger.log(Level.FINE, "Peer cert not available for peerHost=" + session.peerHost, e)
        }
    }

    override fun update(index: Int, value: Any) {
        return
    }

    override fun createState(): Any {
        return ClientState()
    }

    /**
     * Fixed answers: priority 5, and valid for any argument.
     */
    override fun getPriority(param: Any): Int {

        return 5
    }

    override fun isValid(param: Any): Boolean {

        return true
    }

    /**
     * Uses the first address that getAllByName returns; an empty result is reported as
     * UnknownHostException, the same type getAllByName throws when lookup fails.
     */
    override fun resolveAddress(port: Int, host: String): InetSocketAddress {
        val fetchAllAddress = InetAddress.getAllByName(host)
        val fetchFirstAddress = if (fetchAllAddress.isEmpty()) null else fetchAllAddress[0]
        if (fetchFirstAddress == null)
            throw UnknownHostException(host)
        return InetSocketAddress(fetchFirstAddress, port)
    }

    override fun get(): Any {
        return ProxySelector.getDefault()
    }

    override fun reset() {

    }

    override fun toBytes(param: Any): ByteArray {
        throw UnsupportedOperationException()
    }

    /**
     * Fetches the token first, then the id. A token failure is logged and leaves the token empty
     * without stopping the id fetch. An id failure or a null id leaves the id empty, so the call
     * returns an InstallationId rather than throwing an Exception.
     */
    suspend fun fetchInstallationId(im: Request): InstallationId {
        var installationId = ""
        var authToken = ""

        try {
            authToken = try {
                val authResult = (im as InstallationRequest).fetchToken().await() as TokenResult
                authResult.token!!
            } catch (e: Exception) {
                Log.w("FirebaseSessions", "Error getting authentication token.", e)
                ""
            }

            val id = (im as InstallationRequest).fetchId().await() as String?
            if (id != null) {
                installationId = id
            }
        } catch (e: Exception) {
            Log.w("FirebaseSessions", "Error getting Firebase installation id .", e)
        }
        return InstallationId(installationId, authToken)
    }

    /**
     * lookup keeps the last index of each frame. When frame i was last seen at index, and the
     * block from index to i appears again starting at i, that block is copied while fewer than
     * REPEAT_AMOUNT repeats have run; otherwise it is skipped. Twelve copies of one frame X keep
     * ten: the first through the else branch, then nine repeats before repeatedFrame reaches 10.
     */
    override fun collapseRepeatedFrames(elements: Array<StackTraceElement>): Array<StackTraceElement?> {
        val lookup = HashMap<StackTraceElement, Int>()
        val newElements = arrayOfNulls<StackTraceElement>(elements.size)
        var newSize = 0
        var i = 0
        var repeatedFrame = 1
        while (i < elements.size) {
            val element = elements[i]
            val index = lookup[element]
            // The bound keeps the comparison inside the array, since the last index checked is 2i
            // - index - 1.
            val mayRepeat = index != null && i + (i - index) <= elements.size
            var next = i

            if (mayRepeat && doesFollowingRepeatRepeat(elements, i, index!!)) {
                val count = i - index
                // Keep the repeated block only while the run of repeats stays below REPEAT_AMOUNT
                if (repeatedFrame < REPEAT_AMOUNT) {
                    System.arraycopy(elements, i, newElements, newSize, count)
                    newSize += count
                    repeatedFrame++
                }
                // Whether kept or dropped, the whole block is skipped, because i becomes i +
                // count.
                next = i + count - 1
            } else {
                // Otherwise, just copy the single frame and continue
                newElements[newSize] = elements[i]
                newSize += 1
                repeatedFrame = 1
            }
            lookup[element] = i
            i = next + 1
        }

        // Copy the kept frames into an array of the exact length
        val finalElements = arrayOfNulls<StackTraceElement>(newSize)
        System.arraycopy(newElements, 0, finalElements, 0, newSize)
        // When nothing was dropped, the input array itself is returned.
        return if (newSize < elements.size) finalElements else elements as Array<StackTraceElement?>
    }

    companion object {
        private const val REPEAT_AMOUNT = 10

        // True when the frames from previousIndex up to currentIndex repeat right after currentIndex
        private fun doesFollowingRepeatRepeat(
            elements: Array<StackTraceElement>,
            currentIndex: Int,
            previousIndex: Int
        ): Boolean {
            val length = currentIndex - previousIndex
            for (offset in 0 until length) {
                if (elements[previousIndex + offset] != elements[currentIndex + offset]) {
                    return false
                }
            }
            return true
        }

        fun allocateBuffer(i: Int): BufferSource {
            // Rounds up to a multiple of 8192, capped at 1048576: 10000 gives 16384, and 0 gives
            // 0.
            val amount = minOf(1048576, (i + 8191) / 8192 * 8192)
            return BufferSource(DataBuffer(), amount)
        }
        fun findProtocolEntry(s: String): ProtocolEntry? {
            return ProtocolEntry.entries.firstOrNull { it.code == s }
        }

        fun parseProtocol(s: String): Protocol? {
            return when (s) {
                "http/1.0" -> Protocol.HTTP_1_0
                "http/1.1" -> Protocol.HTTP_1_1
                "h2_prior_knowledge" -> Protocol.H2_PRIOR_KNOWLEDGE
                "h2" -> Protocol.HTTP_2
                "spdy/3.1" -> Protocol.SPDY_3
                "quic" -> Protocol.QUIC
                else -> {
                    // Any other string starting with h3, such as h3-29, maps to HTTP_3; the rest
                    // go to ErrorHelper.fail and yield null if that call returns.
                    if (s.startsWith("h3")) Protocol.HTTP_3 else {
                        ErrorHelper.fail("Unexpected protocol: $s")
                        null
                    }
                }
            }
        }
    }

    override fun onScrollLimit(
        position: Int,
        offset: Int,
        count: Int,
        atEnd: Boolean
    ) {

    }

    override fun onScrollProgress(
        position: Int,
        offset: Int,
        count: Int,
        total: Int
    ) {
    }

    /**
     * Only the first three bytes are read, each offset from ASCII '0': the bytes of 404 give 4*100
     * + 0*10 + 4 = 404.
     */
    override fun parseStatusCode(bs: ByteArray): Any {
        if (bs.size < 3) {
            throw NumberFormatException("Malformed status code " + String(bs, StatusCharset.charset))
        }
        val b1 = (bs[0] - 0x30) * 100
        val b2 = (bs[1] - 0x30) * 10
        val b3 = bs[2] - 0x30
        return b1 + b2 + b3
    }

    /** Kind 24, the SSH back-off sleeper: sleeps [delayMs]; false when interrupted (a stop). */
    fun invoke(delayMs: Long): Any? = SleepFunctions.SLEEP(delayMs)
}
