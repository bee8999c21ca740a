/*
 * Adapts androidx Fragment so that subclasses override shorter callbacks: the full androidx
 * callbacks forward to overloads without the saved-state bundle. The view lifecycle owner is
 * exposed as a LifecycleOwner2, and the wrapper is cached until androidx reports a different
 * owner.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

/**
 * androidx Fragment under the names the dialog fragments override: onCreateView(inflater, container) and
 * onViewCreated(view) without the saved state; getViewLifecycleOwner as a LifecycleOwner2.
 */
public abstract class BaseFragment extends Fragment implements HostedFragment {
    private LifecycleOwner viewOwner;
    private LifecycleOwner2 viewOwner2;

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    public void onViewCreated(View view) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The saved state is dropped, so subclasses cannot restore anything from it here.
        return onCreateView(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        onViewCreated(view);
    }

    /** The view's lifecycle owner, one wrapper per view. */
    @Override
    public LifecycleOwner2 getViewLifecycleOwner() {
        LifecycleOwner owner = super.getViewLifecycleOwner();
        // This is an identity comparison: a new view brings a new androidx owner and so a new
        // wrapper, while repeated calls for one view return the same object.
        if (owner != viewOwner) {
            viewOwner = owner;
            // The wrapper captures this owner, so it keeps reporting that view's lifecycle.
            viewOwner2 = owner::getLifecycle;
        }
        return viewOwner2;
    }
}
