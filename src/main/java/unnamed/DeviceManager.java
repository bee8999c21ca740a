package unnamed;

/** Publishes the hotspot proxy's state (HotSpotService running, AppState) as a SubscriptionUpdate in states. */
public final class DeviceManager {
    public final TypedHolder states = new TypedHolder(new SubscriptionUpdate(TogglePhase.Idle, false));

    public DeviceManager() {
        AppState.state.addListener(new ActionConsumer() {
            @Override
            public Object invoke(Object running) {
                states.setValue(new SubscriptionUpdate(TogglePhase.Idle, Boolean.TRUE.equals(running)));
                return kotlin.Unit.INSTANCE;
            }
        });
    }
}
