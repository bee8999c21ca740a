/*
 * Calls come in pairs: changes between beginBatchEdit and its matching endBatchEdit reach the
 * editor together.
 */
package unnamed;

/** InputConnection's batch-edit pair, so a delete reaches the editor as one edit. */
public interface BatchEditor {
    boolean beginBatchEdit();

    boolean endBatchEdit();
}
