/*
 * Keeps the providers in a copy-on-write list, so each iteration sees a snapshot while entries are
 * added or removed.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** AndroidX MenuHostHelper copy: the menu providers of a Toolbar. */
public final class MenuHostHelper {
    public final CopyOnWriteArrayList<MenuProviderEntry> menuProviders = new CopyOnWriteArrayList<>();
}
