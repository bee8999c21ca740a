/*
 * Pairs an active flag, which starts true, with the untyped object that undoes the registration.
 */
package unnamed;

/**
 * A listener registration (TypedHolder.addListener): active until disposed; disposable undoes it
 * (a SuccessCallback of kind 2, which removes the listener).
 */
public final class CancelHandle {
    public boolean active = true;
    public final Object disposable;

    public CancelHandle(Object disposable) {
        this.disposable = disposable;
    }
}
