/*
 * FragmentHost subclass that adds execPendingActions, which takes whether state loss is allowed
 * and returns a boolean.
 */
package unnamed;

/** FragmentManager (FragmentHost) as a posted task runs its pending transactions. */
public class TransactionManager extends FragmentHost {
    public boolean execPendingActions(boolean allowStateLoss) {
        throw new UnsupportedOperationException("execPendingActions");
    }
}
