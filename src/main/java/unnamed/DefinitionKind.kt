package unnamed

/** How a container definition hands out its instance: one shared instance, or a new one on each resolve. */
enum class DefinitionKind { Singleton, Factory }
