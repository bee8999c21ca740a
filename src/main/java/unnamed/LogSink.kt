/*
 * Single vararg entry point; args may be empty.
 */
package unnamed

/** Where the connection log is written: a message (a label key or plain text) with optional format arguments. */
interface LogSink {
    fun log(message: String, vararg args: Any?)
}
