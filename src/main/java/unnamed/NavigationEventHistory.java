/*
 * Pairs a history list with the index of its current entry, validates the pair on construction,
 * and compares by value.
 */
package unnamed;

import java.util.List;

public final class NavigationEventHistory {
    public final List mergedHistory;

    public final int currentIndex;

    public NavigationEventHistory() {
        this(-1, EmptyListHolder.INSTANCE);
    }

    public NavigationEventHistory(int i, List list) {
        this.mergedHistory = list;
        this.currentIndex = i;
        // An empty list with index -1 is the only valid empty state.
        if (list.isEmpty() && i == -1) {
            return;
        }
        // Otherwise the index must lie in 0..size-1. For a list of 3, index 3 throws and reports
        // bounds 0..2. An empty list with index 0 also throws, and so does a non-empty list with
        // -1.
        if (list.isEmpty() || i < 0 || i >= list.size()) {
            throw new IllegalArgumentException(("Invalid 'NavigationEventHistory' state: " + (" 'currentIndex' must be within the bounds of 'mergedHistory' (or -1 if empty). Received: currentIndex = '" + i + "', bounds = '" + new IndexRange(0, list.size() - 1, 1) + "'.")).toString());
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NavigationEventHistory.class != obj.getClass()) {
            return false;
        }
        NavigationEventHistory navigationEventHistory = (NavigationEventHistory) obj;
        if (this.currentIndex != navigationEventHistory.currentIndex) {
            return false;
        }
        return StringUtils.areEqual(this.mergedHistory, navigationEventHistory.mergedHistory);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The index is weighted by 31 and added to the list's hash, so index 2 adds 62.
        return this.mergedHistory.hashCode() + (this.currentIndex * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "NavigationEventHistory(currentIndex=" + this.currentIndex + ", mergedHistory=" + this.mergedHistory + ")";
    }
}
