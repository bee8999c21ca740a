/*
 * Provides one shared, mutable, initially empty ordered key set; the class can't be instantiated.
 */
package unnamed;

import java.util.LinkedHashSet;

/** SharedPreferencesMigration's MIGRATE_ALL_KEYS copy. */
public final class MigrationDefaults {
    public static final LinkedHashSet allKeys = new LinkedHashSet();

    private MigrationDefaults() {
    }
}
