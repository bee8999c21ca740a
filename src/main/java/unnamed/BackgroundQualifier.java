package unnamed;

/** Firebase's @Background qualifier copy. */
public @interface BackgroundQualifier {
}
