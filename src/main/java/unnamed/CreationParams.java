/*
 * One-method factory: create builds a StateModel for a Kotlin class and its extras.
 */
package unnamed;

import kotlin.reflect.KClass;

/** Makes a view model of a class (ViewModelProvider.Factory), given the creation extras. */
public interface CreationParams {
    StateModel create(KClass modelClass, Object extras);
}
