/*
 * Immutable holder of one token string, stored as given.
 */
package unnamed;

/** An installation auth token. */
public final class TokenResult {
    public final String token;

    public TokenResult(String token) {
        this.token = token;
    }
}
