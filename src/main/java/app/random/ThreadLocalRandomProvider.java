/*
 * Backs the Kotlin random API with ThreadLocalRandom, so each calling thread draws from its own
 * generator.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.random.AbstractPlatformRandom;

public final class ThreadLocalRandomProvider extends AbstractPlatformRandom {

    @Override
    public final Random getImpl() {

        ThreadLocalRandom r = ThreadLocalRandom.current();

        return r;

    }
}
