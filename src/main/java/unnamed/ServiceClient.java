package unnamed;

import android.os.Handler;

import java.util.concurrent.atomic.AtomicInteger;

/** A Google Play services client's connection state, as its service connection updates it. */
public class ServiceClient {
    public final Object stateLock = new Object();
    public int state = 1;
    public boolean isUnbinding;
    public final Handler handler;
    public final AtomicInteger requestCounter = new AtomicInteger();
    public final Object brokerLock = new Object();
    public BrokerProxy brokerProxy;

    public ServiceClient(Handler handler) {
        this.handler = handler;
    }
}
