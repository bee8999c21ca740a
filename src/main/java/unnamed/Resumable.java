package unnamed;

/** A continuation that a suspended call resumes with its result. */
public interface Resumable extends Continuation {
}
