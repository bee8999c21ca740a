package unnamed;

/** RecyclerView's ItemAnimator (SimpleItemAnimator). */
public abstract class ItemAnimatorBase {
}
