/*
 * deliverStatus calls exactly one of these per status.
 */
package unnamed;

/** Gets the outcome of a location status callback. */
public interface LocationStatusListener {
    void setResult(Object result);

    void setException(Exception exception);
}
