package unnamed;

/** The page's window.DtGetDeviceID bridge (its execute calls are issue 21's: the web screen's bridges). */
public final class GetDeviceIdHandler {
}
