package libv2ray;

/** Stand-in for libv2ray's entry points (the native Xray core, not buildable here). */
public final class Libv2ray {
    private Libv2ray() {}

    /** The core's asset folder and key: the stand-in core reads no assets. */
    public static void initCoreEnv(String assetPath, String key) {
    }

    public static CoreController newCoreController(CoreCallbackHandler callback) {
        return new CoreController(callback);
    }

    public static String checkVersionX() {
        return "Lib v0 (stand-in), Xray-core v0 (stand-in)";
    }
}
