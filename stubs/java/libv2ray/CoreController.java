package libv2ray;

/**
 * Stand-in for libv2ray's CoreController (the native Xray core loop). It does not run Xray: it
 * keeps the runtime config and domain it is handed for a reader, reports running, and calls the
 * app's startup/shutdown callbacks as the real core does.
 */
public final class CoreController {
    private final CoreCallbackHandler callback;
    private volatile boolean running;
    private volatile String domainName;
    private volatile String config;

    CoreController(CoreCallbackHandler callback) {
        this.callback = callback;
    }

    public boolean isRunning() {
        return running;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public String getDomainName() {
        return domainName;
    }

    /** The runtime config the last startLoop got. */
    public String getConfig() {
        return config;
    }

    public void startLoop(String config) throws Exception {
        if (config == null || config.isEmpty()) {
            throw new Exception("empty config");
        }
        this.config = config;
        running = true;
        callback.onEmitStatus(0, "started");
        callback.startup();
    }

    public void stopLoop() throws Exception {
        if (!running) {
            return;
        }
        running = false;
        callback.shutdown();
    }
}
