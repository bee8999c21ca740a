/*
 * Expands CDN placeholders in a URL template from the entries and fallback in CdnSettings.
 * transform fills the [cdn], [cdn_rotate] and [cdn_random] tags from the entry values, then hands
 * [cdn_id=...] and [cdn_name=...] matches to CdnTagReplacer. buildRotateTag turns a tag's key list
 * into the fallback, one match or a rotate tag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class CdnUrlTransformer implements UrlTransformer {

    /**
     * The lazy group stops at the first closing bracket, so [cdn_id=a,b] captures a,b.
     */
    public static final RegexPattern CDN_ID_REGEX = new RegexPattern("\\[cdn_id=(.*?)]", 0);

    public static final RegexPattern CDN_NAME_REGEX = new RegexPattern("\\[cdn_name=(.*?)]", 0);

    public static final RegexPattern SEPARATOR_REGEX = new RegexPattern("[,;#]");


    // Splits the value on separators, collects the matching entries and wraps several results in a rotate tag.
    public static String buildRotateTag(String value, String fallback, List list, ActionHandler2 handler
    ) {
        // Parts are trimmed and empty ones dropped, so " a;;b " yields the keys a and b.
        Iterable parts = SEPARATOR_REGEX.split(value);
        ArrayList trimmed = new ArrayList(CollectionSizes.sizeOrDefault(parts, 10));
        Iterator it = parts.iterator();
        while (it.hasNext()) {
            trimmed.add(StringSplitter.trim((String) it.next()).toString());
        }
        ArrayList nonEmpty = new ArrayList();
        Iterator trimmedIt = trimmed.iterator();
        while (trimmedIt.hasNext()) {
            Object next = trimmedIt.next();
            if (((String) next).length() > 0) {
                nonEmpty.add(next);
            }
        }
        ArrayList matches = new ArrayList();
        Iterator nonEmptyIt = nonEmpty.iterator();
        while (nonEmptyIt.hasNext()) {
            String part = (String) nonEmptyIt.next();
            list.getClass();
            // Each key and every entry of list go through handler, and what the sequence yields is
            // appended to matches.
            IterableAdapter source = new IterableAdapter(0, list);
            ActionCallback callback = new ActionCallback(0, handler, part);
            TransformingSequence mapped = new TransformingSequence((Object) source, (ActionConsumer) callback, 0);
            SequenceStep step = SequenceStep.INSTANCE;
            CollectionUtils.addAll(SequenceUtils.asIterable(new TransformingSequence(mapped, step, 2)), matches);
        }
        // LinkedHashSet drops duplicates but keeps first-seen order, so matches x, y, x become x,
        // y.
        List distinct = CollectionUtils.toList(new LinkedHashSet(matches));
        int size = distinct.size();
        // No match gives fallback, one match is returned unchanged, and x, y give [rotate=x,y].
        if (size == 0) {
            return fallback;
        }
        if (size != 1) {
            return StringConcat.wrap("[rotate=", CollectionUtils.joinToString(distinct, ",", null, null, null, 62), "]");
        }
        return (String) CollectionUtils.single(distinct);
    }

    @Override
    public final String transform(String template, CdnSettings settings) {
        template.getClass();
        String fallback = settings.fallback;
        List list = settings.entries;
        ArrayList values = new ArrayList(CollectionSizes.sizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            values.add(((CdnEntry) it.next()).value);
        }
        // [cdn] takes the first entry's value, or fallback when there are no entries.
        String first = (String) CollectionUtils.firstOrNull(values);
        if (first == null) {
            first = fallback;
        }
        String joined = CollectionUtils.joinToString(values, ",", null, null, null, 62);
        // With values a and b, [cdn_rotate] becomes [rotate=a,b]; with no entries both it and
        // [cdn_random] become fallback.
        String replaced = StringReplacer.replace(
                StringReplacer.replace(
                        StringReplacer.replace(template, "[cdn]", first, true),
                        "[cdn_rotate]", values.isEmpty() ? fallback : StringConcat.wrap("[rotate=", joined, "]"), true),
                "[cdn_random]", values.isEmpty() ? fallback : StringConcat.wrap("[random=", joined, "]"), true);
        // Id tags are replaced first; the two replacers differ only in their mode argument.
        return CDN_NAME_REGEX.replace(CDN_ID_REGEX.replace(replaced, new CdnTagReplacer(this, fallback, list, 0)), new CdnTagReplacer(this, fallback, list, 1));
    }
}
