/*
 * Reads a file through a StreamReader inside a closable scope, as a resumable suspending function.
 * readFile opens the file, passes the stream to reader.readFrom and closes the stream whether the
 * read returns or throws. If the file cannot be opened, or a FileNotFoundException escapes the
 * read, it checks file.exists() and either reads a freshly opened stream or returns
 * reader.defaultValue(). After close() sets the closed flag, a new read fails through
 * Preconditions.throwIllegalState before it touches the file. The continuation's label is 1 while
 * the first stream is being read and 2 while the second one is.
 */
package unnamed

import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

open class FileSource(
    @JvmField val file: File,
    @JvmField val reader: StreamReader
) : ReadScope {

    /**
     * Set by close() and checked only when a read starts at label 0, so a read that has already
     * suspended still resumes and finishes.
     */
    @JvmField
    val closed = AtomicBoolean(false)

    final override fun close() {
        closed.set(true)
    }

    companion object {
        /** Reads the file through [reader]; a missing file yields the reader's default value. */
        @JvmStatic
        fun readFile(source: FileSource, completion: BaseContinuation?): Any? {
            val cont: ReadContinuation
            // A ReadContinuation whose label has the sign bit set is this function's own
            // continuation being resumed; the bit is cleared and the continuation reused. Any
            // other completion is wrapped in a new ReadContinuation.
            if (completion is ReadContinuation && (completion.label and Int.MIN_VALUE) != 0) {
                completion.label -= Int.MIN_VALUE
                cont = completion
            } else {
                cont = ReadContinuation(source, completion)
            }
            var result = cont.result
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            var scope = source
            when (cont.label) {
                0, 1 -> {
                    var stream: FileInputStream? = null
                    var failure: Throwable? = null
                    var openFailed = false
                    if (cont.label == 0) {
                        ResultChecks.throwOnFailure(result)
                        if (scope.closed.get()) {
                            Preconditions.throwIllegalState("This scope has already been closed.")
                            return null
                        }
                        try {
                            stream = FileInputStream(scope.file)
                        } catch (e: FileNotFoundException) {
                            // A missing file skips the first read and falls through to the
                            // exists() check after the when.
                            openFailed = true
                        }
                        if (!openFailed) {
                            try {
                                // The scope and stream are saved before the read can suspend,
                                // because the label-1 resume path reads them back from the
                                // continuation and not from these locals.
                                cont.saved = scope
                                cont.stream = stream
                                cont.label = 1
                                result = scope.reader.readFrom(stream)
                                if (result === suspended) {
                                    return suspended
                                }
                            } catch (e: Throwable) {
                                failure = e
                            }
                        }
                    } else {
                        stream = cont.stream
                        scope = cont.saved as FileSource
                        try {
                            ResultChecks.throwOnFailure(result)
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    if (!openFailed) {
                        try {
                            if (failure != null) {
                                // The stream is closed with the read's failure passed along, and
                                // only then is the failure rethrown, so a throwing read does not
                                // leave the stream open.
                                Closeables.closeFinally(stream, failure)
                                throw failure
                            }
                            Closeables.closeFinally(stream, null)
                            return result
                        } catch (e: FileNotFoundException) {
                            // the file went missing while reading; handled below
                        }
                    }
                }
                2 -> {
                    // At label 2 the continuation's stream slot was cleared, so the second stream
                    // is read back from saved as a Closeable.
                    val closeable = cont.saved as Closeable
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        Closeables.closeFinally(closeable, e)
                        throw e
                    }
                    Closeables.closeFinally(closeable, null)
                    return result
                }
                else -> {
                    Preconditions.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            val file = scope.file
            val reader = scope.reader
            // Example: if opening failed because the file was absent and it still does not exist,
            // the reader's default is returned; if it exists now, it is opened and read again
            // under label 2.
            if (file.exists()) {
                val stream = FileInputStream(scope.file)
                try {
                    cont.saved = stream
                    cont.stream = null
                    cont.label = 2
                    result = reader.readFrom(stream)
                } catch (e: Throwable) {
                    // If readFrom throws on the second stream, the stream is closed before the
                    // exception is rethrown.
                    Closeables.closeFinally(stream, e)
                    throw e
                }
                if (result === suspended) {
                    return suspended
                }
                Closeables.closeFinally(stream, null)
                return result
            }
            return reader.defaultValue()
        }
    }
}
