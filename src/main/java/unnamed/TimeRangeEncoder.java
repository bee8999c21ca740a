/*
 * Encodes a TimeRange as two tagged fields. The static block builds a startMs descriptor with tag
 * 1 and an endMs descriptor with tag 2. encode then adds the range's two values under those
 * descriptors to the EncoderContext. The single INSTANCE holds no per-call state.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class TimeRangeEncoder implements ObjectEncoder {

    public static final TimeRangeEncoder INSTANCE = new TimeRangeEncoder();
    public static final FieldKey START_MS_DESCRIPTOR;
    public static final FieldKey END_MS_DESCRIPTOR;

    static {
        HashMap startProperties = MessageFormat.annotated(ProtoField.class, new Tag(1));
        START_MS_DESCRIPTOR = new FieldKey("startMs", MessageFormat.build(startProperties));
        HashMap endProperties = MessageFormat.annotated(ProtoField.class, new Tag(2));
        END_MS_DESCRIPTOR = new FieldKey("endMs", MessageFormat.build(endProperties));
    }

    @Override
    public final void encode(Object value, Object ctx) throws IOException {

        // Both casts throw ClassCastException if the arguments are not a TimeRange and an
        // EncoderContext.
        TimeRange timeRange = (TimeRange) value;
        EncoderContext encoderContext = (EncoderContext) ctx;

        encoderContext.add(START_MS_DESCRIPTOR, timeRange.startMs);
        encoderContext.add(END_MS_DESCRIPTOR, timeRange.endMs);
    }
}
