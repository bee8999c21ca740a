/*
 * Describes serial classes for a JSON format and decides whether the format's naming strategy
 * applies to a descriptor. NamingSupport returns the strategy for every kind except ENUM, where it
 * returns null.
 */
package unnamed

/** The names an element may also be read under. */
@Target(AnnotationTarget.PROPERTY)
annotation class AlternativeNames(vararg val names: String)

enum class SerialKinds { CLASS, ENUM, LIST, MAP }

/** A serial class's shape: its kind and its elements' names and annotations. */
class SerialDesc(
    @JvmField val serialName: String,
    private val kind: SerialKinds,
    private val names: List<String>,
    private val annotations: List<List<Annotation>>,
) {
    fun kind(): SerialKinds = kind

    /**
     * Valid element indices run from 0 to elementCount() - 1; nameAt and annotationsAt index
     * parallel lists, so both lists must have the same size.
     */
    fun elementCount(): Int = names.size

    fun nameAt(index: Int): String = names[index]

    fun annotationsAt(index: Int): List<Annotation> = annotations[index]

    override fun toString(): String = serialName
}

/** The JSON format's settings. */
class JsonFormat(@JvmField val useAlternativeNames: Boolean = true, @JvmField val namingStrategy: ((SerialDesc, Int, String) -> String)? = null)

/** The JSON naming checks. */
object NamingSupport {
    /** The format's naming strategy; with one, element names cannot also carry alternative names. */
    @JvmStatic
    fun namingStrategy(format: JsonFormat, descriptor: SerialDesc): ((SerialDesc, Int, String) -> String)? {
        val strategy = format.namingStrategy
        // Example: with a strategy set, an ENUM descriptor gets null, while a CLASS descriptor
        // gets the strategy; a format without a strategy gives null for every kind.
        if (strategy != null && descriptor.kind() == SerialKinds.ENUM) return null
        return strategy
    }
}

class JsonNamingException(message: String) : IllegalStateException(message)
