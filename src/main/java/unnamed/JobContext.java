package unnamed;

/** The context a coroutine job runs in. */
public interface JobContext {
}
