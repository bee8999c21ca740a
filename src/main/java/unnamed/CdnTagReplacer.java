/*
 * Serves as a regex-match callback: it takes group 1 of the match as the listed keys and passes
 * them, with the fallback, the entry list and an entry selector, to buildRotateTag.
 */
package unnamed;

import java.util.List;

/**
 * Replaces one [cdn_id=..] (mode 0) or [cdn_name=..] (mode 1) tag: the listed ids or names select CDN
 * entries, whose values become one value or a [rotate=..] tag (CdnUrlTransformer.buildRotateTag); nothing
 * selected gives the fallback.
 */
public final class CdnTagReplacer implements ActionConsumer {
    public final CdnUrlTransformer owner;
    public final String fallback;
    public final List list;
    public final int mode;

    public CdnTagReplacer(CdnUrlTransformer owner, String fallback, List list, int mode) {
        this.owner = owner;
        this.fallback = fallback;
        this.list = list;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object match) {
        String listed = ((RegexMatch) match).groups.get(1).value;
        ActionHandler2 selectValue = new ActionHandler2() {
            @Override
            public Object combine(Object entry, Object part) {
                CdnEntry cdn = (CdnEntry) entry;
                // Mode 0 compares ids, and any other mode compares names.
                String key = mode == 0 ? cdn.id : cdn.name;
                // Null marks a non-match; for example, in mode 1 an entry named edge tested
                // against the part edge gives its value.
                return key != null && key.equals(part) ? cdn.value : null;
            }
        };
        return CdnUrlTransformer.buildRotateTag(listed, fallback, list, selectValue);
    }
}
