/*
 * Result callback whose default rejects the call, so only implementers that override it can accept
 * results.
 */
package unnamed;

/** A fragment handed an activity result (Fragment.onActivityResult); HostedFragment is one. */
public interface FragmentItem {
    default void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        throw new UnsupportedOperationException("onActivityResult");
    }
}
