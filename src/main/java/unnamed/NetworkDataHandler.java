package unnamed;

/** The page's window.DtGetNetworkData bridge over the traffic it acts on (its execute calls are issue 21's: the web screen's bridges). */
public final class NetworkDataHandler {
    public final TrafficCounter traffic;

    public NetworkDataHandler(TrafficCounter traffic) {
        this.traffic = traffic;
    }
}
