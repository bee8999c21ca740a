/*
 * Bridges the hotspot service's running flag into an observable state, and starts or stops that
 * service on request.
 */
package unnamed;

/** Publishes the hotspot proxy's state (HotSpotService running, AppState) as a SubscriptionUpdate in states. */
public final class DeviceManager implements ProxyToggle {
    /**
     * Stays Idle and not running until the first AppState callback.
     */
    public final TypedHolder states = new TypedHolder(new SubscriptionUpdate(TogglePhase.Idle, false));

    public DeviceManager() {
        AppState.state.addListener(new ActionConsumer() {
            @Override
            public Object invoke(Object running) {
                // Boolean.TRUE.equals turns null or any non-Boolean value into false instead of
                // throwing.
                states.setValue(new SubscriptionUpdate(TogglePhase.Idle, Boolean.TRUE.equals(running)));
                return kotlin.Unit.INSTANCE;
            }
        });
    }

    /** Starts or stops the hotspot proxy (HotSpotService's start/stop actions, as the hotspot bridges send them). */
    @Override
    public void setEnabled(boolean enabled) {
        // Resolves the Context from the shared container on every call, so the container must
        // already be started.
        NetworkService hotSpot = new NetworkService(KoinHolder.container().get(android.content.Context.class));
        if (enabled) {
            // startForegroundService lets the service be started from the background on API 26+,
            // but the service must then call startForeground soon. A stop only needs startService.
            hotSpot.context.startForegroundService(hotSpot.serviceIntent().setAction("HOTSPOT_START_SERVICE"));
        } else {
            hotSpot.context.startService(hotSpot.serviceIntent().setAction("HOTSPOT_STOP_SERVICE"));
        }
    }
}
