/*
 * Abstract source of a Random, supplied by subclasses.
 */
package app.random;

import java.util.Random;

public abstract class RandomBase {
    public abstract Random getRandom();
}
