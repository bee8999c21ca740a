/*
 * Holds one public, mutable registry reference that callers read and assign directly.
 */
package unnamed;

/** A view model: its closeables live in {@link #impl} (null before any was added). */
public class StateModel {
    public CloseableRegistry impl;
}
