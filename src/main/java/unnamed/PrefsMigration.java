/*
 * Immutable description of a migration: the Context and SharedPreferences file name to read, the
 * set of keys to move, and two callbacks, one deciding whether to run and one performing the step.
 */
package unnamed;

import android.content.Context;
import java.util.Set;

/** DataStore SharedPreferencesMigration copy: which SharedPreferences file and keys move into the store. */
public final class PrefsMigration {
    public final Context context;
    public final String sharedPreferencesName;
    public final Set keysToMigrate;
    public final MigrationCheck shouldRunMigration;
    public final MigrationStep migrate;

    public PrefsMigration(Context context, String sharedPreferencesName, Set keysToMigrate,
            MigrationCheck shouldRunMigration, MigrationStep migrate) {
        this.context = context;
        this.sharedPreferencesName = sharedPreferencesName;
        this.keysToMigrate = keysToMigrate;
        this.shouldRunMigration = shouldRunMigration;
        this.migrate = migrate;
    }
}
