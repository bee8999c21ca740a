package unnamed;

/** A task's result that later steps chain on (Play Tasks' Task as its copies return it). */
public class PendingResult extends PendingTask {
}
