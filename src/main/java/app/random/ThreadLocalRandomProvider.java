package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import rng.PlatformRandom;

public final class ThreadLocalRandomProvider extends PlatformRandom {

    @Override
    public final Random getRandom() {

        // This is the calling thread's own generator, so don't share the returned instance across
        // threads.
        ThreadLocalRandom r = ThreadLocalRandom.current();

        return r;

    }
}
