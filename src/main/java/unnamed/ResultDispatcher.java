/*
 * Runnable that delivers one result, chosen by kind. Kind 0 hands a parsed result to a
 * ResultRegistry callback or stores it, kind 1 reports an IntentSender failure through the
 * registry, and any other kind forwards index and payload to an InstallResultCallback.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;

import java.io.Serializable;

public final class ResultDispatcher implements Runnable
{
    public final int kind;


    public final Object target;
    public final int index;
    public final Object payload;
    public ResultDispatcher(int index, int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ResultRegistry registryWrapper = (ResultRegistry)this.target;
                Serializable result = (Serializable)((PolymorphicWrapper)this.payload).value;
                // index is the request code; an unknown code drops the result.
                String key = (String)registryWrapper.requestCodeToKey.get(this.index);
                if (key != null) {
                    CallbackHolder callback = (CallbackHolder)registryWrapper.keyToCallback.get(key);
                    EventListener activityResultLauncher;
                    if ((activityResultLauncher = callback != null ? callback.listener : null) != null) {
                        activityResultLauncher = callback.listener;
                        // Removing the key from launchedKeys means the result is delivered only
                        // for a launched key, and only once; otherwise it is dropped.
                        if ( registryWrapper.launchedKeys.remove(key)) {
                            activityResultLauncher.onResult(result);
                        }
                    } else {
                        // With no listener, the result replaces any raw pending entry and waits in
                        // parsedPendingResults.
                        registryWrapper.pendingResults.remove(key);
                        registryWrapper.parsedPendingResults.put(key, result);
                    }
                }


                break;
            }
            case 1: {
                ResultRegistry registry = (ResultRegistry)this.target;
                // Result code 0, with the SendIntentException attached as an extra on an
                // intent-sender request intent.
                registry.dispatchResult(this.index, 0, (new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST"))
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException)this.payload));

                break;
            }
            default: {
                ((InstallResultCallback)((ResultCallbackHolder)this.target).callback).onResultCode(this.index, this.payload);
            }

        }
    }
}
