/*
 * Keeps the ReportManager it is given, stored under the wider Object type.
 */
package unnamed;

/** Crashlytics' disk persistence; its manager writes the events. */
public final class Persistence {
    public final Object manager;

    public Persistence(ReportManager manager) {
        this.manager = manager;
    }
}
