/*
 * Holds the key set a migration check works on, with its completion object and arity, each fixed
 * at construction.
 */
package unnamed;

import java.util.Set;

/** SharedPreferencesMigration's shouldRunMigration lambda copy: the keys to migrate. */
public final class MigrationCheck {
    public final Set keys;
    public final Object completion;
    public final int arity;

    public MigrationCheck(Set keys, Object completion, int arity) {
        this.keys = keys;
        this.completion = completion;
        this.arity = arity;
    }
}
