package unnamed;

/** The page's window.DtStopHotSpotService bridge over the hotSpot it acts on (its execute calls are issue 21's: the web screen's bridges). */
public final class StopHotSpotHandler {
    public final NetworkService hotSpot;

    public StopHotSpotHandler(NetworkService hotSpot) {
        this.hotSpot = hotSpot;
    }
}
