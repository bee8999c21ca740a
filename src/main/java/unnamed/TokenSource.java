/*
 * Each source creates its own ObjectHolder at construction and keeps kind as given. Both fields
 * are final.
 */
package unnamed;

/** A cancellation token source (Play CancellationTokenSource); its token is an ObjectHolder. */
public final class TokenSource {
    public final int kind;
    public final ObjectHolder token;

    public TokenSource(int kind) {
        this.kind = kind;
        this.token = new ObjectHolder();
    }
}
