/*
 * An immutable key of two strings, a label and a fallback; two keys are equal only when both
 * strings match.
 */
package unnamed;

public final class StringKey {

    public final String label;

    public final String fallback;

    public StringKey(String label, String fallback) {
        this.label = label;
        this.fallback = fallback;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StringKey) {
                StringKey appTextKey = (StringKey) obj;
                if (this.label.equals(appTextKey.label) && this.fallback.equals(appTextKey.fallback)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the fallback's hash plus 31 times the label's hash. For example, label "a"
        // (97) and fallback "b" (98) give 98 + 3007 = 3105. A null field in this key makes equals
        // and hashCode throw NullPointerException.
        return this.fallback.hashCode() + this.label.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "AppTextKey(label=" + this.label + ", fallback=" + this.fallback + ")";
    }
}
