/*
 * A view model that holds a SparseList pool and exposes a shared ModelFactory instance.
 */
package unnamed;

public class PooledViewModel extends BaseViewModel {

    public static final ModelFactory sharedInstance = new FlagProvider(1);
    public final SparseList pool = new SparseList();

    @Override
    public final void clear() {
        SparseList pool = this.pool;
        int size = pool.size;
        Object[] values = pool.values;
        // clear completes only for an empty pool, resetting size to 0; a pool that holds entries
        // reaches Assertions.fail instead.
        if (size <= 0) {
            for (int i = 0; i < size; i++) {
                values[i] = null;
            }
            pool.size = 0;
            return;
        }
        values[0].getClass();
        Assertions.fail();
    }
}
