/*
 * Captures the FadeItemAnimator and the list of items queued for one batch, with kind telling
 * which of the three batches the list holds.
 */
package unnamed;

import java.util.ArrayList;

/** DefaultItemAnimator's runner of one batch of pending animations (0 moves, 1 changes, 2 additions). */
public class PendingAnimationRunner implements Runnable {
    public final FadeItemAnimator animator;
    /**
     * Raw ArrayList, so its element type is up to whoever builds the runner.
     */
    public final ArrayList list;
    public final int kind;

    public PendingAnimationRunner(FadeItemAnimator animator, ArrayList list, int kind) {
        this.animator = animator;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("kind " + kind);
    }
}
