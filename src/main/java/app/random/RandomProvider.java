/*
 * Supplies a Random by casting whatever object its own RandomStorage currently holds.
 */
package app.random;

import java.util.Random;

public final class RandomProvider extends RandomBase {
    public final RandomStorage storage = new RandomStorage();

    @Override
    public final Random getRandom() {
        Object ref = this.storage.get();
        return (Random) ref;
    }
}
