/*
 * When invoked, builds one of two objects from the owning MainViewModel2, chosen by the kind fixed
 * at construction; each call reads the owner's fields as they are at that moment.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** The main view model's lazy parts: kind 1 the device toggles, kind 2 the hotspot state source. */
public final class LazyFactory implements Function0<Object> {
    private final MainViewModel2 owner;
    private final int kind;

    public LazyFactory(MainViewModel2 owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1:
                // Each call builds a new SubscriptionController that gets toggleManager twice:
                // directly and wrapped in a new ToggleSwitcher.
                return new SubscriptionController(owner.toggleManager, owner.deviceManager, new ToggleSwitcher(owner.toggleManager));
            case 2:
                return owner.deviceManager;
            default:
                // Any kind other than 1 or 2 fails when invoke is called, not at construction.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
