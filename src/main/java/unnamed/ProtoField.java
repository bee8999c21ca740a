/*
 * With no @Retention it keeps CLASS retention, so runtime reflection cannot see it.
 */
package unnamed;

/** Marks a field descriptor with its protobuf tag. */
public @interface ProtoField {
    int tag();
}
