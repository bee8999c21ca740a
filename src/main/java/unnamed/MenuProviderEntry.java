/*
 * Wraps one provider, fixed at construction, as an element of MenuHostHelper's list.
 */
package unnamed;

/** AndroidX MenuHostHelper's entry: one menu provider. */
public final class MenuProviderEntry {
    public final MenuItemProvider provider;

    public MenuProviderEntry(MenuItemProvider provider) {
        this.provider = provider;
    }
}
