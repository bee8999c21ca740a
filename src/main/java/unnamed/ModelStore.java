/*
 * Keeps the view models of one owner in two keyed maps: StateModel entries set with put, and other
 * objects made on first use by getOrCreate. clear empties both.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The view models of one owner by key (ViewModelStore). */
public class ModelStore {
    private final Map<String, StateModel> models = new LinkedHashMap<>();

    public final StateModel get(String key) {
        return models.get(key);
    }

    public final void put(String key, StateModel model) {
        models.put(key, model);
    }

    private final Map<String, Object> instances = new LinkedHashMap<>();

    /** The view model kept under [key], made by [create] the first time (the container's view models). */
    public final Object getOrCreate(String key, kotlin.jvm.functions.Function0<?> create) {
        Object model = instances.get(key);
        // A null from create is stored but still looks absent, so create runs again on the next
        // call.
        if (model == null) {
            model = create.invoke();
            instances.put(key, model);
        }
        return model;
    }

    public final void clear() {
        models.clear();
        instances.clear();
    }
}
