/*
 * One lookup from a message class to its RawMessageInfo, with no support check of its own.
 */
package unnamed;

/** Protobuf's MessageInfoFactory as SchemaRegistry calls it: a message class's info. */
public interface MessageInfoProvider {
    RawMessageInfo infoFor(Class messageType);
}
