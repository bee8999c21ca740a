/*
 * Extends MessageDescriptorInfo and answers getStructure for SchemaInfo.
 */
package unnamed;

/** Protobuf's RawMessageInfo under SchemaRegistry's name: getStructure is the 1-based syntax code. */
public class RawMessageInfo extends MessageDescriptorInfo implements SchemaInfo {
    public RawMessageInfo(int flags, MessagePrototype defaultInstance, MessageSyntax syntax) {
        super(flags, defaultInstance, syntax);
    }

    public int getStructure() {
        // One more than CommonUtils.ordinal(syntax()): an ordinal of 0 yields 1, and 1 yields 2.
        return CommonUtils.ordinal(syntax()) + 1;
    }
}
