/*
 * An element container that also exposes its ElementKey.
 */
package unnamed;

public interface KeyProvider extends ElementContainer {
    ElementKey getKey();
}
