/*
 * Single-method interface; implementations decide what the returned boolean reports.
 */
package unnamed;

/** WorkManager's Processor: starts work for a token. */
public interface Processor {
    boolean startWork(WorkToken token);
}
