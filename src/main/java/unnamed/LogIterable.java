/*
 * An Iterable that splits name into tokens using the separator matcher of a SplitterConfig's
 * strategy. Each iterator() call builds a fresh StringTokenIterator, so the tokens can be walked
 * many times, and toString walks them once more.
 */
package unnamed;

import java.util.Iterator;

public final class LogIterable implements Iterable {
    public final String name;
    public final SplitterConfig source;

    public LogIterable(SplitterConfig splitterConfig, String name) {
        this.name = name;
        this.source = splitterConfig;
    }

    @Override
    public final Iterator iterator() {
        SplitterConfig splitterConfig = this.source;
        SeparatorMatcher matcher = (SeparatorMatcher) ((SplitStrategy) splitterConfig.strategy).matcher;
        return new StringTokenIterator(splitterConfig, this.name, matcher);
    }

    @Override
    public final String toString() {
        // A joiner built with ", " writes the tokens between the square brackets.
        PolymorphicWrapper joiner = new PolymorphicWrapper(", ");
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        joiner.appendJoined(sb, iterator());
        sb.append(']');
        return sb.toString();
    }
}
