package unnamed;

/** A job waiting to run. */
public class PendingJob {
}
