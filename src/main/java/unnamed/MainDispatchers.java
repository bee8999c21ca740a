/*
 * Holds one static Executor that decides on each call by comparing the calling thread's looper
 * with the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** The main-thread dispatcher: work runs at once on the main thread, else is posted to it. */
public final class MainDispatchers {
    public static final Executor main = command -> {
        // A background thread has a different or null looper and so takes the post path; a
        // main-thread caller runs synchronously.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            command.run();
        } else {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    private MainDispatchers() {
    }
}
