/*
 * Keeps a scroll ramp's state in plain public fields: start, stop and last times, the stop value,
 * the ramp-down duration and the target velocity.
 */
package unnamed;

/** AppCompat's AutoScrollHelper.ClampedScroller: the ramp's times and target velocity. */
public class ScrollRamp {
    public long startTime;
    public long stopTime;
    public long lastTime;
    public float stopValue;
    public int rampDownDuration;
    public float targetVelocity;

    public float valueAt(long currentTime) {
        throw new UnsupportedOperationException("valueAt");
    }
}
