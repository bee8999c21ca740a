/*
 * An immutable pair of a typed source and target, both fixed at construction and read as public
 * final fields.
 */
package unnamed;

/** A factory made from a source and a target. */
public final class FactoryResult {
    public final SourceType source;
    public final TargetType target;

    public FactoryResult(SourceType source, TargetType target) {
        this.source = source;
        this.target = target;
    }
}
