/*
 * A small HTTP GET stack on HttpURLConnection. UrlBuilder parses and checks an http(s) address,
 * HttpHelper holds it for HttpRequest, and HttpCall opens the connection and wraps the body.
 * Closing the response closes the stream and disconnects. CallDispatcher tracks running calls in a
 * deque under its own lock, and HttpPlatform writes to Android's log.
 */
package unnamed

import java.io.Closeable
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.util.ArrayDeque
import java.util.concurrent.atomic.AtomicBoolean

/** Loads an address's text (TaskRunnable kind 27); once [closed] it makes no more requests. */
class UrlTextLoader(@JvmField val client: HttpClient) {
    @Volatile @JvmField var closed = false
    @Volatile @JvmField var call: HttpCall? = null
}

/** The client: its dispatcher counts the running calls. */
class HttpClient {
    @JvmField val dispatcher = CallDispatcher()
}

class CallDispatcher {
    @JvmField val runningSyncCalls = ArrayDeque<HttpCall>()

    fun finished(call: HttpCall) {
        // Locks on the dispatcher so the removal cannot interleave with other synchronized users
        // of the deque. Removing a call that is not present does nothing.
        synchronized(this) { runningSyncCalls.remove(call) }
    }
}

/** A request under construction (OkHttp's Request.Builder); [initialHeaders] sizes the header list. */
class HttpHelper(initialHeaders: Int) {
    @JvmField var url: URL? = null
    /**
     * The constructor argument only sets the list's initial capacity; the list starts empty.
     */
    @JvmField val headers = ArrayList<String>(initialHeaders)
}

/** Parses an absolute http(s) address. */
class UrlBuilder {
    private var uri: URI? = null

    /** [base] resolves a relative [input]; null takes [input] as absolute. */
    fun parse(base: URL?, input: String): UrlBuilder {
        // A relative input resolves against the base path; for example, base path /a/b with input
        // c gives /a/c.
        uri = if (base != null) base.toURI().resolve(input) else URI(input)
        // A scheme-less input has a null scheme and fails here with IllegalArgumentException, as
        // does any scheme other than http or https.
        require(uri!!.scheme == "http" || uri!!.scheme == "https") { "Expected URL scheme 'http' or 'https' but was '${uri!!.scheme}'" }
        return this
    }

    /**
     * Throws NullPointerException if parse was never called.
     */
    fun build(): URL = uri!!.toURL()
}

class HttpRequest(builder: HttpHelper) {
    /**
     * A builder without a url fails here, when the request is constructed.
     */
    @JvmField val url: URL = builder.url ?: throw IllegalStateException("url == null")
}

/** A response whose body is read once and closed with it. */
class HttpResponse(@JvmField val body: ResponseBody) : Closeable {
    override fun close() = body.close()
}

class ResponseBody(private val stream: InputStream, private val connection: HttpURLConnection) : Closeable {
    /**
     * Reads the stream to its end and decodes the bytes as UTF-8.
     */
    fun string(): String = stream.readBytes().toString(Charsets.UTF_8)

    override fun close() {
        stream.close()
        connection.disconnect()
    }
}

/** Marks when a call started. */
class CallTimeout {
    @JvmField var enteredAt = 0L

    fun enter() {
        enteredAt = System.nanoTime()
    }
}

/** One GET of [request] through [client]; it runs at most once. */
class HttpCall(@JvmField val client: HttpClient, @JvmField val request: HttpRequest) {
    @JvmField val executed = AtomicBoolean()
    @JvmField val timeout = CallTimeout()
    @JvmField var callStackTrace: Any? = null

    /** Sends the request and gives the response; a status other than 2xx fails. */
    fun getResponseWithInterceptorChain(): HttpResponse {
        val connection = request.url.openConnection() as HttpURLConnection
        // Reading responseCode sends the request and waits for the status. For example, 204 gives
        // 204/100 = 2 and passes, while 304 gives 3 and throws.
        val status = connection.responseCode
        if (status / 100 != 2) {
            // The connection is disconnected before throwing, because no response is returned for
            // the caller to close.
            connection.disconnect()
            throw java.io.IOException("HTTP $status")
        }
        // The caller owns this response and must close it to release the stream and the
        // connection.
        return HttpResponse(ResponseBody(connection.inputStream, connection))
    }
}

/** The platform's logging and leak tracing (OkHttp's Platform). */
class HttpPlatform {
    /** Where a call was made, for reporting an unclosed response. */
    fun stackTraceForCloseable(): Any? = Throwable("response.body().close()")

    fun log(level: Int, message: String, t: Throwable?) {
        // Level 5 maps to WARN and any other level to INFO. When a throwable is given, its stack
        // trace is appended after a newline.
        android.util.Log.println(if (level == 5) android.util.Log.WARN else android.util.Log.INFO, "OkHttp", message + (t?.let { "\n" + android.util.Log.getStackTraceString(it) } ?: ""))
    }

    companion object {
        /**
         * One shared instance for all callers.
         */
        @JvmField val current = HttpPlatform()
    }
}
