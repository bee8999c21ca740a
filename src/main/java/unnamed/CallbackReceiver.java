/*
 * A BroadcastReceiver that takes two string extras from each intent and forwards them to a
 * callback.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A receiver that hands each broadcast to its callback (kind 3: the in-app interaction events
 * with their "key" and "content" extras).
 */
public final class CallbackReceiver extends BroadcastReceiver {
    public final int kind;
    public final BroadcastCallback callback;

    public CallbackReceiver(int kind, BroadcastCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Missing extras arrive as null, and kind is not checked here, so every broadcast takes
        // this path.
        callback.onBroadcast(intent.getStringExtra("key"), intent.getStringExtra("content"));
    }
}
