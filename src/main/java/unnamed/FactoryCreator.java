/*
 * Implementers build and return a factory object from inputs they already hold.
 */
package unnamed;

/** Creates a factory from held inputs. */
public interface FactoryCreator {
    Object createFactory();
}
