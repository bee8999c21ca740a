/*
 * Resolves the tunnel service and callback classes once at class load and looks up the service's
 * public start and stop methods by reflection. The method fields stay null when the service class
 * cannot be loaded, and callers read the static fields after initialization.
 */
package unnamed;

import android.content.Context;

import com.dnstt.service.DnsttCallback;
import com.dnstt.service.DnsttService;

import java.lang.reflect.Method;

public abstract class DnsttServiceReflection {

    public static final Class<?> serviceClass;

    public static final Class<?> callbackClass;

    public static final Method startMethod;

    public static final Method stopMethod;

    // The service classes are optional; they resolve to null when they cannot be loaded.
    static {
        try {
            Class<?> c;
            try {
                c = DnsttService.class;
                // Touching the singleton forces class initialization here, so a failing
                // initializer nulls the service class instead of failing later.
                DnsttService service = DnsttService.INSTANCE;
            } catch (Throwable e) {
                c = null;
            }
            serviceClass = c;

            try {
                c = DnsttCallback.class;
            } catch (Throwable e) {
                c = null;
            }
            callbackClass = c;

            startMethod = serviceClass != null
                    ? serviceClass.getMethod("start", Context.class, XrayConfig.class, callbackClass)
                    : null;

            stopMethod = serviceClass != null
                    ? serviceClass.getMethod("stop")
                    : null;
        } catch (Throwable t) {
            // Any lookup failure, such as a missing method, is rethrown unwrapped and aborts class
            // initialization.
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
