/*
 * Holds a migration step's arity and its completion object, both fixed when it is built.
 */
package unnamed;

/** SharedPreferencesMigration's migrate lambda copy. */
public final class MigrationStep {
    public final int arity;
    public final Object completion;

    public MigrationStep(int arity, Object completion) {
        this.arity = arity;
        this.completion = completion;
    }
}
