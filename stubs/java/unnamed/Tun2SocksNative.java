package unnamed;

import java.io.FileDescriptor;

/**
 * Stand-in for the app's JNI tun2socks library (native, not buildable here). It does not move
 * packets: start keeps the TUN descriptor and options it is handed for a reader and blocks like
 * the native loop until stop is called.
 */
public final class Tun2SocksNative {
    private static final Object lock = new Object();
    private static volatile FileDescriptor fd;
    private static volatile Tun2SocksOptions options;
    private static volatile boolean running;

    private Tun2SocksNative() {}

    public static void start(FileDescriptor tunFd, Tun2SocksOptions opts) throws InterruptedException {
        synchronized (lock) {
            fd = tunFd;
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

    public static boolean isRunning() {
        return running;
    }

    public static FileDescriptor getFd() {
        return fd;
    }

    public static Tun2SocksOptions getOptions() {
        return options;
    }
}
