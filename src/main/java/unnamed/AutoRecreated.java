/*
 * Holds no state; its public no-argument constructor lets it be built again after a restart.
 */
package unnamed;

/** The class recreated after a restart (SavedStateHandleController.OnRecreation's place): needs a no-argument constructor. */
public final class AutoRecreated {
    public AutoRecreated() {
    }
}
