/*
 * One volatile slot, so an instance set on one thread is seen by readers on other threads.
 */
package unnamed;

/** androidx.emoji2 EmojiCompat: [instance] is set once EmojiCompat is configured (never, in this app). */
public final class FeatureFlags {
    public static volatile Object instance;
}
