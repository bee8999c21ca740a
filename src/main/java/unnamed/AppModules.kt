package unnamed

/** The app's container modules, which the start code (SwitchDispatcher kind 3) loads after the context module. */
object AppModules {
    /**
     * Every module the code defines: the start (Dispatcher3 kind 1), the sync components (DefaultRegistry, kind 2),
     * the storage singletons (kind 4), the servers and the config server (kind 5), the network (kind 8) and the
     * main screen and VPN components (kind 16).
     */
    @JvmField val modules: List<DefinitionModule> = listOf(
        DefinitionModule(Dispatcher3(1)),
        DefaultRegistry.registry,
        DefinitionModule(Dispatcher3(4)),
        DefinitionModule(Dispatcher3(5)),
        DefinitionModule(Dispatcher3(8)),
        DefinitionModule(Dispatcher3(16))
    )
}
