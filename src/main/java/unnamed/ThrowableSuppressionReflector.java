/*
 * At class initialization, scans Throwable's public methods for addSuppressed taking exactly one
 * Throwable and stores the first match in addSuppressedMethod, or null when none exists, so
 * callers must check for null before invoking it.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class ThrowableSuppressionReflector {

    public static final Method addSuppressedMethod;

    static {
        Method[] methods = Throwable.class.getMethods();
        Method found = null;

        for (int i = 0; i < methods.length; ++i) {
            Method method = methods[i];
            if (RuntimeChecks.areEqual(method.getName(), "addSuppressed")) {
                Class[] parameterTypes = method.getParameterTypes();
                // A same-named method with another arity yields null here and is skipped.
                Object parameterType = parameterTypes.length == 1 ? parameterTypes[0] : null;
                if (RuntimeChecks.areEqual(parameterType, Throwable.class)) {
                    found = method;
                    break;
                }
            }
        }

        addSuppressedMethod = found;

        // getSuppressed is looked up as well, but the result is not kept
        for (int i = 0; i < methods.length; ++i) {
            if (RuntimeChecks.areEqual(methods[i].getName(), "getSuppressed")) {
                break;
            }
        }
    }
}
