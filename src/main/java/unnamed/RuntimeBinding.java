package unnamed;

/** The runtime a job is bound to. */
public class RuntimeBinding {
}
