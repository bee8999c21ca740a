/*
 * Implements InterceptorFactory through a native method; loading the class registers its natives
 * with App and then runs a Hidden0 hook.
 */
package unnamed;

import app0.App;
import app0.hidden.Hidden0;

public final class NativeInvoker implements InterceptorFactory {
    @Override
    public final native DeviceHeaderInterceptor a(UsageEstimator ramUsageEstimator, ScheduleHandler scheduleHandler,
            DrawHandler debouncedOnDrawHandler);

    static {
        App.registerNativesForClass(9, NativeInvoker.class);
        Hidden0.special_clinit_9_10(NativeInvoker.class);

    }
}
