/*
 * Declares the client's calls to the measurement service. Most take a ClientInfo, but the property
 * lookups, event serialization and the lifecycle log take app ids, origins and prefixes instead.
 * List results are raw, so callers cast their elements.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

/** The measurement service's binder interface (client calls). */
public interface MeasurementService {
    AppInfo fetchAppInfo(ClientInfo info);

    void setConsent(Bundle params, ClientInfo info);

    void setConditionalProperty(ConditionalProperty property, ClientInfo info);

    void logEventWithCallback(ClientInfo info, Bundle params, EventCallback callback);

    void resetData(ClientInfo info);

    void startCollection(ClientInfo info);

    List getUserProperties(String appId, String origin, String prefix, boolean includeUnset);

    void performMaintenance(ClientInfo info);

    void registerListener(ClientInfo info, ListenerCallback listener);

    void logEvent(EventData event, ClientInfo info);

    List getConditionalUserProperties(String origin, String prefix, ClientInfo info);

    /**
     * The only call that returns raw bytes, the serialized form of the event for the given app id.
     */
    byte[] serializeEvent(String appId, EventData event);

    void disableCollection(ClientInfo info);

    void endSession(ClientInfo info);

    List getUserPropertiesForApp(String origin, String prefix, boolean includeUnset, ClientInfo info);

    void onForeground(ClientInfo info);

    void registerEventHandler(ClientInfo info, HandlerKey key, EventHandler handler);

    void resetAnalyticsData(ClientInfo info);

    void storeUserProperty(UserProperty property, ClientInfo info);

    /**
     * One of the calls that takes no ClientInfo: it is keyed by a timestamp and three strings.
     */
    void logLifecycleEvent(long timestamp, String name, String className, String appId);

    String getAppInstanceId(ClientInfo info);

    List getConditionalProperties(String appId, String origin, String prefix);
}
