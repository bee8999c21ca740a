/*
 * Holds three fixed-separator splitters, a prefix and a default value, all fixed at construction.
 */
package unnamed

/** Splits a text into a head and numbered groups (SwitchDispatcher kind 8). */
class SegmentParser(
    @JvmField val headSplitter: Splitter,
    @JvmField val groupSplitter: Splitter,
    @JvmField val itemSplitter: Splitter,
    @JvmField val prefix: String,
    @JvmField val defaultValue: Int
) {
    /** Splits on a fixed separator, keeping empty pieces. */
    class Splitter(@JvmField val separator: String) {
        /**
         * Kotlin's split keeps empty pieces: "a,,b" split on "," gives "a", "" and "b", and ""
         * gives a single empty string.
         */
        fun split(text: CharSequence): List<String> = text.split(separator)
    }
}
