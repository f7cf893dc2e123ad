package app.platform

import kotlin.random.Random

/**
 * A Kotlin Random that draws every value from the java.util.Random that getImpl gives.
 */
abstract class PlatformRandom : Random() {

    abstract fun getImpl(): java.util.Random

    // The upper bitCount bits of a random Int; 0 bits gives 0.
    override fun nextBits(bitCount: Int): Int = (getImpl().nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)

    override fun nextInt(): Int = getImpl().nextInt()

    override fun nextInt(until: Int): Int = getImpl().nextInt(until)

    override fun nextLong(): Long = getImpl().nextLong()

    override fun nextBoolean(): Boolean = getImpl().nextBoolean()

    override fun nextDouble(): Double = getImpl().nextDouble()

    override fun nextFloat(): Float = getImpl().nextFloat()

    override fun nextBytes(array: ByteArray): ByteArray = array.also { getImpl().nextBytes(it) }
}
