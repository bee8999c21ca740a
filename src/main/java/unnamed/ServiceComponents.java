/*
 * Owns one EventBundle and an inner Handle bound to this instance; perform on that handle clears
 * this same bundle, whoever holds the handle.
 */
package unnamed;

/**
 * A container-registered component the main view model holds: the dialog events waiting for the check-user dialog
 * (store); handle forgets them once that dialog is dismissed.
 */
public final class ServiceComponents {
    public final EventBundle store = new EventBundle();
    public final Handle handle = new Handle();

    public final class Handle {
        public void perform() {
            store.clear();
        }
    }
}
