package unnamed;

import androidx.fragment.app.Fragment;

/** The app's fragments (androidx Fragment): their host activity as the view models' owner. */
public interface HostedFragment {
    default HostActivity requireHost() {
        return (HostActivity) ((Fragment) this).requireActivity();
    }
}
