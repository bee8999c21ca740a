/*
 * Connects views to app actions: bindClick installs a click listener built from whichever form of
 * action it is given, and bindText forwards every edit of a field to a writer. The executor is
 * held for screen work.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Binds clicks and typed text of the main screen's views to the app's actions; scheduler runs screen work. */
public final class BindingHelper {
    public final java.util.concurrent.Executor scheduler;

    public BindingHelper(java.util.concurrent.Executor scheduler) {
        this.scheduler = scheduler;
    }

    /** A click on the view runs the action: a click listener, a no-argument function, or a function of the view. */
    public static void bindClick(View view, Object action) {
        // A missing view is skipped silently.
        if (view == null) {
            return;
        }
        // An action that is neither a listener nor a Function0 is cast to Function1 on each click,
        // so a wrong type fails when the view is clicked, not when it is bound.
        if (action instanceof View.OnClickListener) {
            view.setOnClickListener((View.OnClickListener) action);
        } else if (action instanceof Function0) {
            // The clicked view is not passed to a no-argument function.
            view.setOnClickListener(v -> ((Function0) action).invoke());
        } else {
            view.setOnClickListener(v -> ((Function1) action).invoke(v));
        }
    }

    /** Each edit of the field hands its whole text to the writer. */
    public static void bindText(Function1 writer, EditText field) {
        // Each call adds another watcher, so binding a field twice runs both writers on every
        // edit; text changed from code triggers them too.
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change with the whole current text; for example, typing "ab"
                // gives "a" and then "ab".
                writer.invoke(s.toString());
            }
        });
    }
}
