/*
 * Defaults chain downward: createFromType turns the KClass into a Class,
 * createFromClassWithOptions drops the extras, and createFromClass throws. An implementation must
 * override one of them, or every call ends in UnsupportedOperationException.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** Makes view models (ViewModelProvider.Factory); AppLabels.createViewModel takes one. */
public interface ModelFactory {
    default ViewModel createFromClass(Class modelClass) {
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    default ViewModel createFromClassWithOptions(Class modelClass, ModelExtras extras) {
        return createFromClass(modelClass);
    }

    default ViewModel createFromType(KClass modelClass, ModelExtras extras) {
        return createFromClassWithOptions(JvmClassMappingKt.getJavaClass(modelClass), extras);
    }
}
