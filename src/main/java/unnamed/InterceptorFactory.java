/*
 * One abstract method takes a UsageEstimator, a ScheduleHandler and a DrawHandler and returns a
 * DeviceHeaderInterceptor.
 */
package unnamed;

/** Makes the interceptor that adds the identity headers to the config client's calls (NativeInvoker, hidden). */
public interface InterceptorFactory {
    DeviceHeaderInterceptor a(UsageEstimator usageEstimator, ScheduleHandler scheduleHandler, DrawHandler drawHandler);
}
