package unnamed;

/** The work a committed gRPC attempt leaves to run (cancel the other attempts). */
public interface CommitTask extends Runnable {
}
