/*
 * Single lookup from a message class to its descriptor info.
 */
package unnamed;

/** Gives the message info of a message class. */
public interface DescriptorInfoFactory {
    MessageDescriptorInfo messageInfoFor(Class messageType);
}
