package unnamed;

/** A unit of work that gives a value when run (or, for a pending result, the result). */
public interface Task {
    Object run();
}
