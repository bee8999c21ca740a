package unnamed;

/** The token of a suspended job. */
public class JobToken {
}
