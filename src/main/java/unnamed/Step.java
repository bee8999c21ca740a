/*
 * Three constants naming what a step emits, in declaration order.
 */
package unnamed;

/** What a step of a step sequence sends: nothing, its next signal or its end signal. */
public enum Step {
    NORMAL,
    NEXT,
    END
}
