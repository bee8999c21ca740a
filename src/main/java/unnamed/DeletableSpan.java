package unnamed;

/** EmojiCompat's EmojiSpan copy: a span deleted whole. */
public class DeletableSpan {
}
