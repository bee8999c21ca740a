/*
 * delegate is mutable and null until set; Refreshable's single method is refresh.
 */
package unnamed;

/** A holder whose delegate is refreshed. */
public class RefreshHost {
    public Refreshable delegate;

    /** What is refreshed. */
    public interface Refreshable {
        void refresh();
    }
}
