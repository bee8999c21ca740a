/*
 * then delegates to sendCachedReports, and sendCachedReports throws unless overridden. Overriding
 * either one therefore gives a working step, while overriding neither makes then throw
 * UnsupportedOperationException.
 */
package unnamed;

/**
 * Play Tasks' SuccessContinuation: then(value) gives the next task. CallbackHolder implements the same step under the
 * name sendCachedReports, so each default passes on to the other name.
 */
public interface ContinuationStep {
    default Object then(Object value) throws Exception {
        return sendCachedReports(value);
    }

    default Object sendCachedReports(Object value) {
        throw new UnsupportedOperationException("then");
    }
}
