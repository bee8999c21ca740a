/*
 * isProgressive starts false and is a plain public field that subclasses inherit.
 */
package unnamed;

/** An object tracked by a weak reference; isProgressive is copied when tracking starts. */
public class TrackedObject {
    public boolean isProgressive;
}
