/*
 * Starts session tracking: it checks that all four dependencies are non-null, logs start-up, and
 * registers the activity lifecycle callbacks on the application context. After registering, it
 * launches a coroutine task bound to this initializer and those callbacks on the given scope. If
 * the context is not an Application, neither step runs and an error is logged.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public final class SessionInitializer {
    public final FractionSource settings;
    public final AppInstance repository;

    public SessionInitializer(AppInstance repository, FractionSource settings, CoroutineEnv scope, ActivityCallbacks sessionLifecycleCallbacks) {

        // getClass on each argument throws NullPointerException at once if a dependency is null.
        repository.getClass();
        settings.getClass();
        scope.getClass();
        sessionLifecycleCallbacks.getClass();

        this.repository = repository;
        this.settings = settings;

        Log.d("FirebaseSessions", "Initializing Firebase Sessions 3.0.6.");

        repository.ensureUsable();
        Context context = repository.context.getApplicationContext();

        if (context instanceof Application) {
            Application application = (Application) context;
            application.registerActivityLifecycleCallbacks(sessionLifecycleCallbacks);

            ResultUtils.launch(Preconditions3.create(scope), null, null,
                    new CoroutineTask(this, sessionLifecycleCallbacks, null, 9), 3);
        } else {
            Log.e("FirebaseSessions", "Failed to register lifecycle callbacks, unexpected context " + context.getClass() + ".");

        }
    }
}
