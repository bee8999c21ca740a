package unnamed

/** Builds its definition's instance on the first resolve and hands out that same instance afterwards. */
class SingletonFactory(definition: Definition) : DefinitionFactory(definition) {
    private var created = false
    private var value: Any? = null

    override fun get(container: Container): Any? = synchronized(this) {
        if (!created) {
            value = create(container)
            created = true
        }
        value
    }
}
