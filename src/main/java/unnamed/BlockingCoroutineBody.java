/*
 * Holds a suspend block, the receiver it runs with and its arity in final fields, ready for the
 * blocking runner to start.
 */
package unnamed;

/** The body runBlocking runs: the block with its receiver slot (kotlinx BlockingCoroutine's start block). */
public final class BlockingCoroutineBody {
    public final SuspendBlock block;
    public final Object receiver;
    public final int arity;

    public BlockingCoroutineBody(SuspendBlock block, Object receiver, int arity) {
        this.block = block;
        this.receiver = receiver;
        this.arity = arity;
    }
}
