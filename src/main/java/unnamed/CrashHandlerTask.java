/*
 * Mutable holder whose controller stays null until assigned.
 */
package unnamed;

/** Crashlytics' crash-time task copy: the controller whose reports it sends. */
public class CrashHandlerTask {
    public CrashController controller;
}
