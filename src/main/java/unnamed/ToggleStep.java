/*
 * Value that pairs a boolean target with a delay in milliseconds, compared and hashed over both
 * fields.
 */
package unnamed;

public final class ToggleStep {
    public final boolean target;
    public final long delayMillis;

    public ToggleStep(boolean target) {
        // The one-argument form means no delay, so delayMillis is 0.
        this(0L, target);
    }

    public ToggleStep(long delayMillis, boolean target) {
        this.target = target;
        this.delayMillis = delayMillis;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null.
        if (obj instanceof ToggleStep) {
            ToggleStep toggleStep = (ToggleStep) obj;
            if (this.target != toggleStep.target) {
                return false;
            }
            return this.delayMillis == toggleStep.delayMillis;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hashCode = Boolean.hashCode(this.target);
        // For target true and delay 0: Boolean.hashCode(true) is 1231, times 31 gives 38161, and
        // Long.hashCode(0) adds 0.
        return Long.hashCode(this.delayMillis) + (hashCode * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ToggleStep(target=" + this.target + ", delayMillis=" + this.delayMillis + ")";
    }
}
