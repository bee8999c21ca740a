/*
 * A listener whose four callbacks all default to throwing UnsupportedOperationException, so an
 * implementation overrides only the ones it expects. onResult is the only one with a body, and it
 * forwards.
 */
package unnamed;

import android.os.Bundle;

/** Told of an analytics event: its origin, name, parameters and time. */
public interface EventListener {
    default void onEvent(String origin, String name, Bundle params, long timestampMillis) {
        throw new UnsupportedOperationException("onEvent");
    }

    /** As FragmentManager's IntentSender result callback (ActivityResultCallback): told of the result. */
    default void deliverIntentSenderResult(Object result) {
        throw new UnsupportedOperationException("deliverIntentSenderResult");
    }

    /** Told of one event object (ServiceHost: an activity result for a fragment). */
    default void onEvent(Object event) {
        throw new UnsupportedOperationException("onEvent");
    }

    /** ActivityResultCallback.onActivityResult under ResultDispatcher's name: the one event object. */
    default void onResult(Object result) {
        // Forwards to the single-object onEvent, so overriding that one also handles results; if
        // it is not overridden, this throws.
        onEvent(result);
    }
}
