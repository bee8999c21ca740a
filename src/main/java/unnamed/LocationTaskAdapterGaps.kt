/*
 * Thin wrappers around Play services location types, package-manager reads, logging and a shared
 * thread pool, each exposing only the calls other code makes. LocationCallback turns a rejected
 * completion into a false return instead of an exception, and BackgroundExecutor sends both plain
 * runnables and runnable futures to one cached pool.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.IBinder
import android.os.Parcelable
import android.os.RemoteException
import android.util.Log
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

// What LocationTaskAdapter names: Play services location/binder shapes, install referrer, protobuf message factories.

/** A Play services TaskCompletionSource for a location: set once; trySetResult tells whether it was first. */
class LocationCallback : TaskHandle() {
    /**
     * Returns true only when setResult returns normally; an IllegalStateException from setResult
     * yields false, while any other exception still propagates.
     */
    fun trySetResult(value: Any?): Boolean = try {
        setResult(value)
        true
    } catch (e: IllegalStateException) {
        false
    }
}

/** A listener key: its type and the listener (ListenerHolder.ListenerKey). */
class LocationRequestWrapper(@JvmField val type: String, @JvmField val listener: Any?)

/** The location service client. */
interface LocationClient {
    /**
     * The call goes over a binder, so a dead or failing remote reaches the caller as
     * RemoteException.
     */
    @Throws(RemoteException::class)
    fun removeListener(key: LocationRequestWrapper, force: Boolean, callback: LocationCallback)
}

/** A remote service proxy: its interface descriptor and binder. */
open class RemoteServiceStub(@JvmField val remote: IBinder, @JvmField val descriptor: String)

/** A connected client that hands out its service proxy. */
interface ServiceConnectionHolder {
    fun getService(): Any?
}

interface ParcelableRequest : Parcelable

object ParcelConstants {
    @JvmField
    val value = 1
}

/** Package manager reads of the install-referrer check. */
class PackageManagerWrapper(@JvmField val manager: PackageManager) {
    /**
     * Takes flags before the package name, the reverse of PackageManager's order; throws
     * NameNotFoundException when the package isn't installed.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo(flags: Int, packageName: String): PackageInfo = manager.getPackageInfo(packageName, flags)
}

/** A log channel writing to the Android log under its tag. */
class LogChannel2(@JvmField val tag: String) {
    /**
     * Both overloads log at warning priority, whatever the message's severity.
     */
    fun log(message: String) {
        Log.w(tag, message)
    }

    fun log(message: String, e: Throwable) {
        Log.w(tag, message, e)
    }
}

/** The Play Install Referrer client: its context and logger. */
class InstallReferrerClient(@JvmField val context: Context) {
    @JvmField
    val logger: AnalyticsLogger = AnalyticsLogger

    companion object {
        @JvmStatic
        fun ensureInitialized(logger: AnalyticsLogger?) {
            // Only checks: a non-null logger passes with no effect.
            if (logger == null) throw IllegalStateException("logger is not initialized")
        }
    }
}

/** A binder transaction to run (one-way). */
interface Tasker {
    fun runTransaction()
}

/** Told a location result event. */
interface ResultListener {
    fun onLocationResult(event: Any?)
}

/** Gives a future (AsyncCallable). */
interface TaskRunnable2 {
    fun call(): ListenableFuture<*>
}

/** Runs futures on a shared background pool. */
object BackgroundExecutor : Executor {
    /**
     * A cached pool reuses idle threads and, when all are busy, creates new ones without an upper
     * bound.
     */
    private val pool = java.util.concurrent.Executors.newCachedThreadPool(WorkerThreadFactory("background-"))

    /**
     * The future overload casts to Runnable, so it accepts only futures that are also runnables;
     * anything else fails with ClassCastException on the caller's thread.
     */
    override fun execute(command: Runnable) = pool.execute(command)

    /** A runnable future (CallableTask) held under its future type. */
    fun execute(future: BaseFuture) = pool.execute(future as Runnable)
}
