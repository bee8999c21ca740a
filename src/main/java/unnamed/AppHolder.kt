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

        /** The default app; fails when it has not been initialized. */
        @JvmStatic
        fun getInstance(): AppHolder = instance
            ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process.")
    }
}
