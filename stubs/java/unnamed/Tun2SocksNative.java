package unnamed;

import java.io.FileDescriptor;

/**
 * Stand-in for the app's JNI tun2socks library (native, not buildable here). It does not move
 * packets: start keeps the options it is handed for a reader and blocks like
 * the native loop until stop is called.
 */
public final class Tun2SocksNative {
    private static final Object lock = new Object();
    private static volatile Tun2SocksOptions options;
    private static volatile boolean running;

    private Tun2SocksNative() {}

    public static void start(FileDescriptor tunFd, Tun2SocksOptions opts) throws InterruptedException {
        synchronized (lock) {
            options = opts;
            running = true;
            while (running) {
                lock.wait();
            }
        }
    }

    public static void stop() {
        synchronized (lock) {
            running = false;
            lock.notifyAll();
        }
    }

    public static Tun2SocksOptions getOptions() {
        return options;
    }
}
