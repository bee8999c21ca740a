/*
 * Holds one untyped reference fixed at construction; each bridge casts it to the type it needs.
 */
package unnamed;

/** The view model (or web bridge) a group of JavaScript bridges acts on (ServiceHost kind 21's role). */
public final class ViewModelHandlers {
    public final Object value;

    public ViewModelHandlers(Object value) {
        this.value = value;
    }
}
