package unnamed;

/** Firebase's @Lightweight/default executor qualifier copy. */
public @interface DefaultQualifier {
}
