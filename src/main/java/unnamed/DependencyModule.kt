package unnamed

/** The module the start code fills with the application context's definitions (SwitchDispatcher kind 9). */
class DependencyModule : DefinitionModule()
