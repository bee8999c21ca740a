/*
 * Describes a serial structure, where elementDescriptor takes a position that also indexes
 * elementNames.
 */
package unnamed

/** A serial descriptor: its element names and their descriptors (SwitchDispatcher kind 15 prints "name: type"). */
interface Descriptor {
    val elementNames: List<String>

    fun elementDescriptor(index: Int): Descriptor

    fun displayName(): String
}
