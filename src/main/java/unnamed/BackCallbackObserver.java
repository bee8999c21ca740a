/*
 * Wires the activity's back-invoked dispatcher into the registrar once, when the lifecycle reports
 * ON_CREATE. Every other lifecycle event is ignored.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class BackCallbackObserver implements LifecycleEventObserver {
    public final BackCallbackRegistrar registrar;
    public final ComponentActivity activity;

    public BackCallbackObserver(BackCallbackRegistrar backCallbackRegistrar, ComponentActivity componentActivity) {
        this.registrar = backCallbackRegistrar;
        this.activity = componentActivity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
        if(event == LifecycleEvent.ON_CREATE) {
            OnBackInvokedDispatcher dispatcher = this.activity.getOnBackInvokedDispatcher();
            // Fails with an exception on a null dispatcher before the registrar receives it.
            dispatcher.getClass();
            this.registrar.setOnBackInvokedDispatcher(dispatcher);
        }
    }
}
