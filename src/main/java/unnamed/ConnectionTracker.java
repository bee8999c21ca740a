/*
 * Binds and unbinds Android services while keeping each tracked ServiceConnection in a concurrent
 * map, so unbinding can tell connections this tracker bound from others. Callers get the shared
 * tracker from getInstance, bind through bindService or bindWithTracking, and pass the same
 * connection object to unbindService; UntrackedConnection instances bypass the map in both
 * directions.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ConnectionTracker {
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built tracker to
     * other threads.
     */
    public static volatile ConnectionTracker instance;
    public static final Object lock;

    public final ConcurrentHashMap connections;

    static {
        Object obj = new Object();
        lock = obj;
    }

    public ConnectionTracker(int i) {
        switch (i) {
            case 1:
                this.connections = new ConcurrentHashMap(16);
                return;
            default:
                this.connections = new ConcurrentHashMap();
                return;
        }
    }

    public static ConnectionTracker getInstance() {
        // The unlocked read skips the lock once the tracker exists; the second check under the
        // lock stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker(0);
                }
            }
        }
        ConnectionTracker connectionTracker = instance;
        Preconditions.checkNotNull(connectionTracker);
        return connectionTracker;
    }

    public final boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int i) {
        // The caller's class name only labels the duplicate-binding warning, and with no executor
        // the three-argument bindService is used.
        return bindWithTracking(context, context.getClass().getName(), intent, serviceConnection, i, null);
    }

    public final void unbindService(Context context, ServiceConnection serviceConnection) {
        ConcurrentHashMap concurrentHashMap;
        // Untracked connections, and ones not in the map, are unbound directly, with the three
        // listed exceptions swallowed.
        if ((serviceConnection instanceof UntrackedConnection) || !this.connections.containsKey(serviceConnection)) {
            try {
                context.unbindService(serviceConnection);
                return;
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
                return;
            }
        }
        // The entry is removed whatever happens: before rethrowing an unexpected Throwable, and
        // below after success or one of the three swallowed exceptions.
        try {
            try {
                context.unbindService((ServiceConnection) this.connections.get(serviceConnection));
            } catch (Throwable th) {
                concurrentHashMap = this.connections;
                concurrentHashMap.remove(serviceConnection);
                throw th;
            }
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused2) {
        }
        concurrentHashMap = this.connections;
        concurrentHashMap.remove(serviceConnection);
    }

    public final boolean bindWithTracking(Context context, String str, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
        ComponentName component = intent.getComponent();
        // Only explicit intents are checked: a stopped target package refuses the bind before
        // anything is recorded, while a package that cannot be found skips the check.
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                if ((PackageManagerHelper.get(context).getPackageInfo(0, packageName).
                        flags & ApplicationInfo.FLAG_STOPPED) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        boolean bound;
        if (!(serviceConnection instanceof UntrackedConnection)) {
            ConcurrentHashMap concurrentHashMap = this.connections;
            // Each tracked connection maps to itself; an equal but distinct connection already
            // present only logs a warning, and binding still proceeds.
            ServiceConnection serviceConnection2 = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
            if (serviceConnection2 != null && serviceConnection != serviceConnection2) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, str, intent.getAction()));
            }
            if (executor == null) {
                executor = null;
            }
            try {
                // The Executor overload of bindService exists from API level 29, so older devices
                // or a missing executor use the three-argument form.
                if (Build.VERSION.SDK_INT < 29 || executor == null) {
                    bound = context.bindService(intent, serviceConnection, i);
                } else {
                    bound = context.bindService(intent, i, executor, serviceConnection);
                }
            } catch (Throwable th) {
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                throw th;
            }
            // As on an exception, a false result removes the entry only while it still maps to
            // this connection, so a failed bind leaves nothing for unbindService.
            if (!bound) {
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                return false;
            }
            return bound;
        } else if (executor == null) {
            executor = null;
        }
        if (Build.VERSION.SDK_INT < 29 || executor == null) {
            bound = context.bindService(intent, serviceConnection, i);
        } else {
            bound = context.bindService(intent, i, executor, serviceConnection);
        }
        return bound;
    }
}
