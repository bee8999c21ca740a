/*
 * requireHost casts this to an androidx Fragment and returns its activity as whatever type the
 * caller asks for. onActivityResult throws unless the class supplies its own.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The app's fragments (androidx Fragment): their host activity as the view models' owner. requireHost is generic so
 * that androidx Fragment's own final requireHost() (which returns the hosting activity) implements it.
 */
public interface HostedFragment extends FragmentItem {
    @SuppressWarnings("unchecked")
    default <T> T requireHost() {
        // The cast to T is unchecked, so a wrong T fails with ClassCastException at the caller. An
        // implementor that is not a Fragment fails right here.
        return (T) ((Fragment) this).requireActivity();
    }

    /** Fragment.onActivityResult: androidx Fragment's own public method implements it. */
    default void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        throw new UnsupportedOperationException("onActivityResult");
    }
}
