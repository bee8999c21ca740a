package unnamed;

/** Completes a collected future once all its inputs are in. */
public class Completer {
}
