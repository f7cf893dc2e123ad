/*
 * Gives PlatformRandom the calling thread's ThreadLocalRandom, so no generator is shared between
 * threads.
 */
package app.random

import app.platform.PlatformRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadRandomProvider: PlatformRandom() {

    override fun getImpl(): Random {
        return ThreadLocalRandom.current()
    }
}
