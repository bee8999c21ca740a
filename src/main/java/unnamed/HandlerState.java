/*
 * There is one abstract method, so a lambda can supply the flush step.
 */
package unnamed;

/** The handler half of a ScreenSource; it can be flushed. */
public interface HandlerState {
    void flush();
}
