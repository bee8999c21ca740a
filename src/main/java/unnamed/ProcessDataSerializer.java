/*
 * Encodes and decodes ProcessData as a two-element structure: element 0 is the int pid and element
 * 1 is the string uuid. The shared descriptor built at class load fixes those indices, and
 * deserialize, serialize and childSerializers all follow the same order.
 */
package unnamed;

public final class ProcessDataSerializer implements GeneratedSerializer {
    public static final ProcessDataSerializer INSTANCE = new ProcessDataSerializer();
    private static final ChannelSet descriptor;
    static {
        GeneratedDescriptor generated = new GeneratedDescriptor("com.google.firebase.sessions.ProcessData", INSTANCE, 2);
        generated.addElement("pid", false);
        generated.addElement("uuid", false);
        descriptor = generated;
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        ChannelSet descriptor = ProcessDataSerializer.descriptor;
        ValueDecoder composite = decoder.beginStructure(descriptor);
        String string = null;
        boolean decodeSequentially = true;
        int element2 = 0;
        int element = 0;
        // Reads elements in whatever order the decoder yields them until it returns -1. element2
        // records which were seen, bit 1 for pid and bit 2 for uuid, so reading both gives 3 and
        // reading only uuid gives 2.
        while (decodeSequentially) {
            int index = composite.decodeElementIndex(descriptor);
            if (index == -1) {
                decodeSequentially = false;
            } else if (index == 0) {
                element = composite.decodeIntElement(descriptor, 0);
                element2 |= 1;
            } else if (index == 1) {
                string = composite.decodeStringElement(descriptor, 1);
                element2 |= 2;
            }
            else {
                // Any index other than -1, 0 or 1 aborts decoding.
                throw new UnknownElementException(index);
            }
        }
        composite.endStructure(descriptor);
        // The seen-bits go to ProcessData along with the values; a field never read is passed as 0
        // or null.
        return new ProcessData(element2, string, element);
    }
    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        ProcessData value = (ProcessData) obj;
        ChannelSet descriptor = ProcessDataSerializer.descriptor;
        ValueEncoder composite = encoder.beginStructure(descriptor);
        int pid = value.pid;
        composite.encodeElement(descriptor, 0);
        composite.encodeInt(pid);
        String s = value.uuid;
        composite.encodeElement(descriptor, 1);
        composite.encodeString(s);
        composite.endStructure(descriptor);
    }
    @Override
    public final KSerializer[] childSerializers() {
        // Array positions match element indices: IntSerializer for pid, StringSerializer for uuid.
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE};
    }
    @Override
    public final ChannelSet getDescriptor() {
        return descriptor;
    }
}
