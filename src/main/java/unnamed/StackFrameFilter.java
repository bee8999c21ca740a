/*
 * Single-method contract that turns one array of stack trace elements into another.
 */
package unnamed;

public interface StackFrameFilter {
   StackTraceElement[] filterFrames(StackTraceElement[] stackTraceElementArr);
}
