/*
 * Connect steps each return a ConnectOutcome, and handleSuccess yields the PooledConnection.
 */
package unnamed;

/** OkHttp's RoutePlanner.Plan copy: one route's connect steps. */
public interface ConnectPlan {
    boolean isReady();

    ConnectOutcome connectTcp();

    ConnectOutcome connectTlsEtc();

    PooledConnection handleSuccess();
}
