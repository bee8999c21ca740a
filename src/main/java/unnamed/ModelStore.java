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
}
