/*
 * Adapts androidx ViewModel: onCleared is routed to clear, which subclasses override, and an
 * optional Application is kept for getApplication.
 */
package unnamed;

import android.app.Application;
import androidx.lifecycle.ViewModel;

/**
 * androidx.lifecycle.ViewModel under the app's name for it; [clear] is its onCleared hook under the name
 * PooledViewModel overrides. A view model built with the Application keeps it (as AndroidViewModel does).
 */
public abstract class BaseViewModel extends ViewModel {
    private final Application application;

    public BaseViewModel() {
        // Without an Application, getApplication returns null.
        this(null);
    }

    public BaseViewModel(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    /** Called once when the view model's owner is gone for good (ViewModel.onCleared). */
    public void clear() {
    }

    @Override
    protected void onCleared() {
        // Routes the framework's clearing to the overridable clear.
        clear();
    }
}
