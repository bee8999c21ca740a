package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * androidx.lifecycle.ViewModel under the first commit's name; [clear] is its onCleared hook under the name
 * PooledViewModel overrides.
 */
public abstract class BaseViewModel extends ViewModel {
    /** Called once when the view model's owner is gone for good (ViewModel.onCleared). */
    public void clear() {
    }

    @Override
    protected void onCleared() {
        clear();
    }
}
