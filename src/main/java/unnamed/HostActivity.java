/*
 * Supplies the view-model store and creation extras that fragments reach through their activity.
 */
package unnamed;

/** The activity whose view models the fragments share: its store of view models and its creation extras. */
public interface HostActivity {
    ModelStore viewModelStore();

    ModelExtras creationExtras();
}
