/*
 * The descriptor drives reading. beginStructure returns the decoder to use, decodeElementIndex
 * gives the index the typed reads take, and endStructure closes the structure.
 */
package unnamed;

/** Structured serialization decoder: reads the elements of a described structure. */
public interface ValueDecoder {
    ValueDecoder beginStructure(ChannelSet descriptor);

    int decodeElementIndex(ChannelSet descriptor);

    int decodeIntElement(ChannelSet descriptor, int index);

    String decodeStringElement(ChannelSet descriptor, int index);

    void endStructure(ChannelSet descriptor);
}
