package unnamed

/** What the app resolves its components from; the running [Container] is one. */
abstract class Koin {
    /** The instance registered for [type] in the root scope: the shared one for a singleton, a new one for a factory. */
    abstract fun <T> get(type: Class<T>): T
}
