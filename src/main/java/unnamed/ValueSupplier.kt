package unnamed

interface ValueSupplier {
    fun get(): Any?
}
