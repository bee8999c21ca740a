/*
 * Supplies two callbacks for a preference DataStore that belongs to a PrefStoreOwner, and kind
 * chooses which one transform runs. Kind 0 takes a CorruptionException, logs it with the owner's
 * name and the process id, and returns a new preference map. Any other kind takes a Context and
 * returns a one-element list holding the migration for the owner's name.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import androidx.datastore.core.CorruptionException;

import java.util.LinkedHashSet;

public final class DataStoreFactory implements Transformer {

    public final int kind;
    public final PrefStoreOwner owner;

    public DataStoreFactory(PrefStoreOwner owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final Object transform(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    CorruptionException error = (CorruptionException) obj;
                    // getClass() throws NullPointerException when obj is null, so a null error
                    // fails here before anything is logged.
                    error.getClass();
                    Log.w(TypeRefs.of(PrefStoreOwner.class).getSimpleName(),
                            "CorruptionException in " + this.owner.name + " DataStore running in process "
                            + android.os.Process.myPid(), error);
                    // Returns a new PreferenceMap built with true instead of rethrowing the error.
                    return new PreferenceMap(true);
                }
            default:
                {
                    Context context = (Context) obj;
                    context.getClass();
                    String name = this.owner.name;
                    LinkedHashSet allKeys = MigrationDefaults.allKeys;
                    allKeys.getClass();
                    // The check and step objects are built fresh on each call; the allKeys set
                    // they use is shared through MigrationDefaults.
                    MigrationCheck check = new MigrationCheck(allKeys, null, 4);
                    MigrationStep step = new MigrationStep(3, null);
                    LinkedHashSet keys = MigrationKeys.keys;
                    // The migration combines the context, the owner's name, the shared
                    // MigrationKeys set and the two objects built above.
                    return Lists.listOf(new PrefsMigration(context, name, keys, check, step));
                }
        }
    }
}
