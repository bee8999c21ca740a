/*
 * Gives a WebView the groups and their items as a JSON array string. execute() reads the current
 * GroupState from the ConfigRepository behind the callback holder. It gives each group the items
 * whose groupId equals the group's id, and turns each group that has items into a map of id, name,
 * sorter, color and items. generateSequence turns those items into maps of id, name, description,
 * mode, sorter and icon. JSONArray then serializes the list of group maps.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONArray;

public final class GroupListBridge {

    public final CallbackHolder holder;

    public GroupListBridge(CallbackHolder holder) {
        this.holder = holder;
    }

    @JavascriptInterface
    public final String execute() {
        // The holder's target must be a ConfigRepository, or this cast throws.
        ConfigRepository stateHolder = (ConfigRepository) this.holder.delegate;
        GroupState state = (GroupState) stateHolder.groupState.getValue();
        // Before any state exists the bridge returns null rather than an empty array string.
        if (state == null) {
            return null;
        }
        Iterable groups = state.groups;
        ArrayList list = new ArrayList();
        for (GroupEntry group : (Iterable<GroupEntry>) groups) {
            // Each group rescans the full item list, so the work grows as groups times items. An
            // item whose groupId matches no group never appears in the output.
            Iterable items = state.items;
            ArrayList groupItems = new ArrayList();
            for (Object item : items) {
                if (((ItemEntry) item).groupId == group.id) {
                    groupItems.add(item);
                }
            }
            // Groups without items are left out of the result
            Map result = groupItems.isEmpty() ? null :
                    MapCapacity.of(
                            new Pair("id", group.id),
                            new Pair("name", group.name),
                            new Pair("sorter", group.sorter),
                            new Pair("color", group.color),
                            new Pair("items", generateSequence(groupItems))
                    );
            if (result != null) {
                list.add(result);
            }
        }
        return new JSONArray(list).toString();
    }

    private static List generateSequence(List items) {
        // Presizes the result list with the value IterableUtils.sizeOrDefault gives for items,
        // passing 10 as the default.
        List result = new ArrayList(IterableUtils.sizeOrDefault(items, 10));

        Iterator<ItemEntry> iterator = items.iterator();
        while (iterator.hasNext()) {
            ItemEntry item = iterator.next();
            result.add(MapCapacity.of(
                    new Pair("id", item.id),
                    new Pair("name", item.name),
                    new Pair("description", item.description),
                    new Pair("mode", item.mode),
                    new Pair("sorter", item.sorter),
                    new Pair("icon", item.icon)
            ));
        }

        return result;
    }
}
