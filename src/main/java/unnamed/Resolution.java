package unnamed;

/** The result of resolving a run. */
public class Resolution {
}
