/*
 * Writes a rollout's variant, parameter key, parameter value and template version into an encoder
 * context under four fixed field keys; the stateless shared INSTANCE serves every call.
 */
package unnamed;

import java.io.IOException;

public final class RolloutEncoder implements ObjectEncoder {

    public static final RolloutEncoder INSTANCE = new RolloutEncoder();

    public static final FieldKey ROLLOUT_VARIANT = FieldKey.of("rolloutVariant");

    public static final FieldKey PARAMETER_KEY = FieldKey.of("parameterKey");

    public static final FieldKey PARAMETER_VALUE = FieldKey.of("parameterValue");

    public static final FieldKey TEMPLATE_VERSION = FieldKey.of("templateVersion");

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        final RolloutInfo info = (RolloutInfo) obj;

        final EncoderContext context = (EncoderContext) ctx;

        // Throws ClassCastException unless obj is a RolloutAssignment; templateVersion goes
        // through addPrimitive.
        final RolloutAssignment rollout = (RolloutAssignment) info;

        context.add(ROLLOUT_VARIANT, rollout.rolloutVariant);

        context.add(PARAMETER_KEY, rollout.parameterKey);

        context.add(PARAMETER_VALUE, rollout.parameterValue);

        context.addPrimitive(TEMPLATE_VERSION, rollout.templateVersion);
    }
}
