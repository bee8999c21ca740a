/*
 * Holder of one untyped, mutable callback reference, null until set.
 */
package unnamed;

/** AndroidX profileinstaller's posted result: the diagnostics callback it reports to. */
public class ResultCallbackHolder {
    public Object callback;
}
