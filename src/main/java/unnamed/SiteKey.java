package unnamed;

/** A key identifying a log site. */
public interface SiteKey {
}
