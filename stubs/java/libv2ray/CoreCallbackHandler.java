package libv2ray;

/**
 * Stand-in for the gomobile-bound callback interface of libv2ray (the native Xray core), which
 * can't be had here. The app implements it; the stand-in core calls it.
 */
public interface CoreCallbackHandler {
    long startup();

    long shutdown();

    long onEmitStatus(long code, String message);

    boolean protect(long fd);
}
