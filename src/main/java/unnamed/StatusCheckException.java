package unnamed;

/** A failed status check. */
public class StatusCheckException extends Exception {
}
