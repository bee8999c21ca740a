/*
 * Final value object extending RolloutInfo with a variant, a parameter key and value, and a
 * template version, all set once.
 */
package unnamed;

/** One rollout assignment: variant, parameter key and value, template version. */
public final class RolloutAssignment extends RolloutInfo {
    public final String rolloutVariant;
    public final String parameterKey;
    public final String parameterValue;
    /**
     * A long, so versions beyond int range fit.
     */
    public final long templateVersion;

    public RolloutAssignment(String rolloutVariant, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutVariant = rolloutVariant;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }
}
