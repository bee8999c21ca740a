package unnamed

/** The app's container modules, which the start code (SwitchDispatcher kind 3) loads after the context module. */
object AppModules {
    @JvmField val modules: List<DefinitionModule> = listOf()
}
