/*
 * Reads sessions settings from the app's manifest meta-data, which is fetched once in the
 * constructor. Each getter returns null when its key is absent, so a caller can tell an unset
 * value from a false or zero one. fetchSettings has nothing to load and finishes immediately.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.time.DurationUnit;

public final class SessionsConfigFromMetadata implements Provider2 {
    public final Bundle metaData;

    public SessionsConfigFromMetadata(Context context) {
        try {
            // getClass acts as a null check, so a null context throws before the package manager
            // is used.
            context.getClass();
            // Flag 128 is PackageManager.GET_META_DATA. Without it, the returned metaData would
            // not be filled in.
            Bundle b = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            if (b == null) {
                // A missing meta-data block becomes an empty Bundle, so the getters see absent
                // keys and return null instead of failing.
                b = Bundle.EMPTY;
            }
            this.metaData = b;
        } catch (Throwable th) {
            // A failed lookup, such as a package that cannot be found, is rethrown unchanged
            // without being wrapped.
            throw rethrow(th);
        }
    }

    @Override
    public final Boolean getEnabled() {
        Bundle metaData = this.metaData;
        if (!metaData.containsKey("firebase_sessions_enabled")) {
            return null;
        }
        // If the key holds a non-boolean value, Bundle.getBoolean returns false rather than null.
        return Boolean.valueOf(metaData.getBoolean("firebase_sessions_enabled"));
    }

    @Override
    public final Double getSamplingRate() {
        Bundle metaData = this.metaData;
        if (!metaData.containsKey("firebase_sessions_sampling_rate")) {
            return null;
        }
        // If the key holds a non-double value, Bundle.getDouble returns 0.0.
        return Double.valueOf(metaData.getDouble("firebase_sessions_sampling_rate"));
    }

    @Override
    public final Object fetchSettings(Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final SessionRestartTimeout getSessionRestartTimeout() {
        Bundle metaData = this.metaData;
        if (!metaData.containsKey("firebase_sessions_sessions_restart_timeout")) {
            return null;
        }
        // The stored integer counts seconds. For example, a value of 1800 becomes a 30-minute
        // timeout.
        return new SessionRestartTimeout(DurationConverter.convert(metaData.getInt("firebase_sessions_sessions_restart_timeout"), DurationUnit.SECONDS));
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Java erases the cast to T, so the original throwable, even a checked one, propagates as
        // it is.
        throw (T) thrown;
    }
}
