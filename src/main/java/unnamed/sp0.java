package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * androidx Fragment under its shrunk names: u = onCreateView, D = onViewCreated, w = onDestroyView (which sets P,
 * the "super was called" mark), l = the view's lifecycle owner, H = requireContext.
 */
public abstract class sp0 extends Fragment implements HostedFragment {
    public boolean P;

    public abstract View u(LayoutInflater inflater, ViewGroup container);

    public void D(View view) {
    }

    public void w() {
        P = true;
    }

    public final LifecycleOwner2 l() {
        return getViewLifecycleOwner()::getLifecycle;
    }

    public final Context H() {
        return requireContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return u(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        D(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        w();
    }
}
