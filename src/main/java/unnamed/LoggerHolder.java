package unnamed;

import kotlin.jvm.internal.Reflection;

public abstract class LoggerHolder {
    public static final ClassLogger logger;

    static {
        // Created once at class load, keyed to LoggedComponent's Kotlin class.
        logger = new ClassLogger(Reflection.getOrCreateKotlinClass(LoggedComponent.class));
    }

    /** Protobuf's Utf8 processor under this merged name (a BaseLogger); no class in the build implements one. */
    public static BaseLogger DEFAULT;
}
