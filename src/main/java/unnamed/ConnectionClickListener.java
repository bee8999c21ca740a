/*
 * onClick ignores kind and viewModel: any click removes focus from whichever view in the window
 * holds it, then hides the soft keyboard.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Kind 0: a tap on the connection card outside its fields closes the keyboard and leaves the fields. */
public final class ConnectionClickListener implements View.OnClickListener {
    public final MainViewModel2 viewModel;
    public final int kind;

    public ConnectionClickListener(MainViewModel2 viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The search starts at the root view, so focus held anywhere in the window is found, not
        // only focus inside the clicked view.
        View focused = view.getRootView().findFocus();
        if (focused != null) {
            focused.clearFocus();
        }
        InputMethodManager keyboard = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags are 0, and the hide request uses the clicked view's window token, which belongs to
        // the same window as the field that had focus.
        keyboard.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
