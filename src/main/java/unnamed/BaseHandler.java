/*
 * Makes every bridge handler a Provider3 whose get refuses unless it is overridden.
 */
package unnamed;

/**
 * The common type of the JavaScript bridge handlers (ActionHandler gives it its own name). It is also a
 * provider: ScopedProvider memoizes an ActionHandler's get(); a handler that provides nothing refuses.
 */
public interface BaseHandler extends Provider3 {
    @Override
    default Object get() {
        throw new UnsupportedOperationException("get");
    }
}
