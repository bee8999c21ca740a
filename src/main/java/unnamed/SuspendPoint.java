package unnamed;

/** Where a suspended receive resumes. */
public interface SuspendPoint {
}
