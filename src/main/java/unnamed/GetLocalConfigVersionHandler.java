/*
 * Bridge object that holds the configs callback holder and defines no page-callable method of its
 * own.
 */
package unnamed;

/** The page's window.DtGetLocalConfigVersion bridge over the configs it acts on (its execute calls are the web screen's bridges). */
public final class GetLocalConfigVersionHandler {
    public final CallbackHolder configs;

    public GetLocalConfigVersionHandler(CallbackHolder configs) {
        this.configs = configs;
    }
}
