/*
 * An immutable pair returned by connect steps; the constructor accepts any combination, including
 * both fields null.
 */
package unnamed;

/** OkHttp's ConnectResult copy: a follow-up plan, or the failure of a connect step. */
public final class ConnectOutcome {
    public final ConnectPlan nextPlan;
    public final Throwable throwable;

    public ConnectOutcome(ConnectPlan nextPlan, Throwable throwable) {
        this.nextPlan = nextPlan;
        this.throwable = throwable;
    }
}
