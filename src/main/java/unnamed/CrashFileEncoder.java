/*
 * Writes a crash report into an encoder context as two named fields, filename first and then
 * contents, through the shared INSTANCE. encode needs the value to be a CrashReport and the
 * context an EncoderContext, or the casts throw ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class CrashFileEncoder implements ValueEncoder {
    
    public static final CrashFileEncoder INSTANCE = new CrashFileEncoder();
    public static final FieldKey FILENAME_DESCRIPTOR = FieldKey.of("filename");
    public static final FieldKey CONTENTS_DESCRIPTOR = FieldKey.of("contents");

    @Override
    public final void encode(Object placeholder, Object encoderContext) throws IOException {
        CrashReport crashReport = (CrashReport) (AbstractPlaceholder) placeholder;
        ((EncoderContext) encoderContext).add(FILENAME_DESCRIPTOR, crashReport.filename);
        ((EncoderContext) encoderContext).add(CONTENTS_DESCRIPTOR, crashReport.contents);
    }
}
