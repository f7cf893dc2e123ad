/*
 * An inclusive Int range with step 1, built on IntProgression. Every range whose first is greater
 * than its last is empty, and all empty ranges are equal and hash to -1. Non-empty ranges compare
 * by their ends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // IntProgression's constructor is internal to the Kotlin standard library, whose IntRange this copies
package app.ranges

class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1) {

    override public fun equals(other: Any?): Boolean = other is IntRange && ((isEmpty() && other.isEmpty()) ||
            (first == other.first && last == other.last))

    /**
     * For example, 1..3 hashes to 31*1+3 = 34.
     */
    override public fun hashCode(): Int = if (isEmpty()) -1 else (31 * first + last)

    override public fun isEmpty(): Boolean = first > last

    operator fun contains(value: Int): Boolean = first <= value && value <= last

    val endInclusive: Int get() = last

    val start: Int get() = first


    override public fun toString(): String {
        return "$first..$last"
    }

    companion object {
        public val EMPTY: IntRange = IntRange(1, 0)
    }
}
