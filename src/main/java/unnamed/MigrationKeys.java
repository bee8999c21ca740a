/*
 * One shared ordered key set, starting empty; adding keys changes it for every user.
 */
package unnamed;

import java.util.LinkedHashSet;

/** The key set a SharedPreferences migration is given (empty: all keys). */
public final class MigrationKeys {
    public static final LinkedHashSet keys = new LinkedHashSet();

    private MigrationKeys() {
    }
}
