/*
 * Immutable bundle passed as one argument instead of five. Each field is final and stored without
 * checks, so a null argument stays null.
 */
package unnamed;

/** What the main screen's bridges and bindings need besides the view models. */
public final class UiDependencies {
    public final NetworkService hotSpotService;
    public final CommandHandler commandHandler;
    public final TrafficCounter trafficCounter;
    public final PageNotifier notifier;
    public final BindingHelper bindingHelper;

    public UiDependencies(NetworkService hotSpotService, CommandHandler commandHandler, TrafficCounter trafficCounter,
            PageNotifier notifier, BindingHelper bindingHelper) {
        this.hotSpotService = hotSpotService;
        this.commandHandler = commandHandler;
        this.trafficCounter = trafficCounter;
        this.notifier = notifier;
        this.bindingHelper = bindingHelper;
    }
}
