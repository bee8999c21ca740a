/*
 * Gives dialog fragments a lifecycleScope whose launch passes the dispatcher, view owner and
 * consumer straight to LifecycleScope.launch.
 */
package unnamed;

/**
 * The update dialog's fragment base: a BaseFragment whose lifecycleScope launches a view's collects (the app's
 * configuration handed to a consumer while the view lives, LifecycleScope.launch).
 */
public abstract class BaseDialogFragment extends BaseFragment {
    /**
     * One stateless scope per fragment instance.
     */
    public final ViewScope lifecycleScope = new ViewScope();

    public static final class ViewScope {
        public void launch(Object dispatcher, androidx.lifecycle.LifecycleOwner owner, ActionConsumer consumer) {
            LifecycleScope.launch(dispatcher, owner, consumer);
        }
    }
}
