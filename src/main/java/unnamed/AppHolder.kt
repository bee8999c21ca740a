/*
 * Keeps the process's single default app: a context, its options, and a component map keyed by
 * class that getComponent reads. initializeApp builds the app once and returns that same object on
 * every later call. getInstance returns the existing app. When there is none, it finds the running
 * application through ActivityThread reflection and initializes with that. If that also fails, it
 * throws IllegalStateException.
 */
package unnamed

import android.content.Context

/** FirebaseApp: the default app, its options and components. */
open class AppHolder(@JvmField val context: Context, @JvmField val options: Options) {
    private val components = HashMap<Class<*>, Any?>()

    class Options(@JvmField val appId: String, @JvmField val senderId: String?)

    fun init() {
    }

    fun getComponent(type: Class<*>): Any? = components[type]

    companion object {
        private var instance: AppHolder? = null

        /**
         * Starts the default app once (FirebaseApp.initializeApp; the FirebaseInitProvider stand-in calls it with the
         * process). There is no google-services configuration here: the app id is the package's name, no sender.
         */
        @JvmStatic
        @Synchronized
        fun initializeApp(context: Context): AppHolder {
            // The application context is preferred so that the held context lives as long as the
            // process; a context whose applicationContext is null is used as given.
            val app = context.applicationContext ?: context
            // The check and the set happen under the companion's lock, so concurrent first calls
            // build one app; later calls keep the first app and its package name whatever context
            // they pass.
            return instance ?: AppHolder(app, Options(app.packageName, null)).also { instance = it }
        }

        /**
         * The default app. Where the manifest's FirebaseInitProvider did not run (Robolectric creates no declared
         * provider), it is started on the process's application, as the FirebaseMessaging stand-in does; without
         * one it fails.
         */
        @JvmStatic
        fun getInstance(): AppHolder = instance ?: runCatching {
            // Any reflection failure or a null current application becomes null through
            // runCatching and getOrNull, which leads to the exception below.
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
        }.getOrNull()?.let { initializeApp(it) }
            ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process.")
    }
}
