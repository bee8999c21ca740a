package unnamed;

/** The page's window.DtGetStatusHotSpotService bridge over the hotSpot it acts on (its execute calls are issue 21's: the web screen's bridges). */
public final class HotSpotStatusHandler {
    public final NetworkService hotSpot;

    public HotSpotStatusHandler(NetworkService hotSpot) {
        this.hotSpot = hotSpot;
    }
}
