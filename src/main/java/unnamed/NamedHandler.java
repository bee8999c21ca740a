/*
 * Pairs a bridge object with the name it is exposed under, both fixed at construction.
 */
package unnamed;

/** A JavaScript bridge object under the name the page calls it by (window.&lt;name&gt;.execute). */
public final class NamedHandler {
    public final String name;
    public final Object handler;

    public NamedHandler(String name, Object handler) {
        this.name = name;
        this.handler = handler;
    }
}
