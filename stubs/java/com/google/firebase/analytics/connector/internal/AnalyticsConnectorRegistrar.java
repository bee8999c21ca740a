package com.google.firebase.analytics.connector.internal;

/**
 * Stand-in for Firebase Analytics' connector registrar (firebase-analytics), with the shrunk method name
 * the app's code calls (zza: the analytics connector of a component container). There is no Play
 * services measurement service here, so there is no connector: zza answers null, which callers take
 * as "no Firebase Analytics".
 */
public final class AnalyticsConnectorRegistrar {
    private AnalyticsConnectorRegistrar() {
    }

    public static Object zza(Object container) {
        return null;
    }
}
