/*
 * Posts a StateEvent carrying one connection state to the view model's event bus each time it is
 * invoked, with stateIndex from construction choosing the state; the result is always
 * Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

/**
 * Per-state emitter. The same class (distinguished by constructor argument) posts one of
 * ConnectionState.{ Connecting, Auth, NoNetwork, Connected, Stopping } on each invocation.
 */
public final class ConnectionStateSupplier implements Action {

    public final int stateIndex;

    public final SearchController viewModel;

    public ConnectionStateSupplier(SearchController viewModel, int stateIndex) {
        this.stateIndex = stateIndex;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        // Index 0 gives Connecting, 1 Auth, 2 NoNetwork and 3 Connected; any other value,
        // negatives included, falls through to Stopping.
        switch (stateIndex) {
            case 0:
                viewModel.eventBus.post(new StateEvent(ConnectionState.Connecting));
                break;
            case 1:
                viewModel.eventBus.post(new StateEvent(ConnectionState.Auth));
                break;
            case 2:
                viewModel.eventBus.post(new StateEvent(ConnectionState.NoNetwork));
                break;
            case 3:
                viewModel.eventBus.post(new StateEvent(ConnectionState.Connected));
                break;
            default:
                viewModel.eventBus.post(new StateEvent(ConnectionState.Stopping));
                break;
        }
        return Unit.INSTANCE;
    }

}
