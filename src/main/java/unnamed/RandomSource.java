/*
 * An abstract contract for a Random instance and the next random int.
 */
package unnamed;

/** A source of random numbers. */
public abstract class RandomSource {
    public abstract java.util.Random getRandom();

    public abstract int nextRandomInt();
}
