/*
 * Pairs a fresh Container with an allowOverride switch that starts true; payload exposes the
 * container untyped.
 */
package unnamed

/** A started container with its start options; the start code (SwitchDispatcher kind 3) loads the modules into it. */
class ContainerStartup {
    @JvmField val container = Container()
    @JvmField var allowOverride = true

    val payload: Any
        get() = container
}
