/*
 * Keeps one process-wide ContainerStartup: start creates it, publishes it in app and then runs the
 * start code, and container() reads the container from whatever startup app holds.
 */
package unnamed

/** Holds the started container of the process. */
object KoinHolder {
    @JvmStatic
    var app: ContainerStartup? = null
        private set

    /** Starts a container and runs [declaration] (the start code) on it; it replaces one started before. */
    @JvmStatic
    @Synchronized
    fun start(declaration: ActionConsumer): ContainerStartup {
        val startup = ContainerStartup()
        // app is set before declaration runs, so the start code can already reach container()
        // through this holder.
        app = startup
        declaration.invoke(startup)
        return startup
    }

    /** The running container; fails when none has been started. */
    @JvmStatic
    fun container(): Container {
        val started = app ?: throw IllegalStateException("KoinApplication has not been started")
        return started.container
    }
}
