package unnamed

interface Transform {
    fun apply(value: Any?): Any?
}
