/*
 * Builds factories with Guava's ThreadFactoryBuilder. Daemon threads do not keep the JVM alive,
 * and the name format's %d gets a per-factory counter starting at 0.
 */
package unnamed;

import com.google.common.util.concurrent.ThreadFactoryBuilder;
import java.util.concurrent.ThreadFactory;

/** gRPC's GrpcUtil.getThreadFactory copy: daemon threads named by the format. */
public final class ThreadFactories {
    private ThreadFactories() {
    }

    public static ThreadFactory named(String nameFormat) {
        return new ThreadFactoryBuilder().setDaemon(true).setNameFormat(nameFormat).build();
    }
}
