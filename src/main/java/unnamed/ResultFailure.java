/*
 * Failure subclass adding only a constructor that hands the exception to Failure.
 */
package unnamed;

/** Kotlin Result.Failure copy under the name JsonPool and MainViewModel2 use: the same thing as {@link Failure}. */
public final class ResultFailure extends Failure {
    public ResultFailure(Throwable exception) {
        super(exception);
    }
}
