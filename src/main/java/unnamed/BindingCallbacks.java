/*
 * Receives the status that binding to the service ended in.
 */
package unnamed;

/** Play services' ConnectionProgressReportCallbacks copy: told how binding to the service went. */
public interface BindingCallbacks {
    void onViewEvent(ConnectionStatus status);
}
