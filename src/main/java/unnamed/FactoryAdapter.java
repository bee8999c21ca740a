/*
 * An immutable pairing of a requested model class with untyped extras, both stored as given.
 */
package unnamed;

import kotlin.reflect.KClass;

/** The creation extras of one view model: the caller's extras plus the class asked for. */
public final class FactoryAdapter {
    public final KClass modelClass;
    public final Object extras;

    public FactoryAdapter(KClass modelClass, Object extras) {
        this.modelClass = modelClass;
        this.extras = extras;
    }
}
