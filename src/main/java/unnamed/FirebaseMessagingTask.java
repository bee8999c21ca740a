/*
 * Runnable that performs one of two actions on a FirebaseMessaging instance, chosen by variant.
 * Variant 0 calls i() only when e.g() is true. Any other variant prepares the context, passes it
 * with c and h() to HexDigits.configure, then calls g() only when h() is true.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseMessagingTask implements Runnable {
    public final int variant;
    public final FirebaseMessaging messaging;

    public FirebaseMessagingTask(FirebaseMessaging firebaseMessaging, int i) {
        this.variant = i;
        this.messaging = firebaseMessaging;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                if (this.messaging.e.g()) {
                    this.messaging.i();
                    return;
                }
                return;
            default:
                Context context = this.messaging.b;
                LifecycleScope.prepare(context);
                HexDigits.configure(context, this.messaging.c, this.messaging.h());
                if (this.messaging.h()) {
                    this.messaging.g();
                    return;
                }
                return;
        }
    }
}
