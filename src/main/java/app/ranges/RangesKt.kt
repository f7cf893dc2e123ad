package app.ranges

/**
 * Half-open: 0 until 3 is IntRange(0, 2), and 3 until 3 is empty (3..2).
 */
public infix fun Int.until(end: Int): IntRange {
    // No Int lies below Int.MIN_VALUE, so such an end gives an empty range.
    if (end <= Integer.MIN_VALUE) {
        return IntRange.EMPTY
    }
    // end - 1 cannot overflow here because end is above Int.MIN_VALUE.
    return IntRange(this, end - 1)
}

/**
 * Ensures that this value is not less than the specified [minimumValue].
 */
public inline fun Int.coerceAtLeast(minimumValue: Int): Int {
    return if (this < minimumValue) minimumValue else this
}

/**
 * Ensures that this value is not less than the specified [minimumValue].
 */
public inline fun Long.coerceAtLeast(minimumValue: Long): Long {
    return if (this < minimumValue) minimumValue else this
}

/**
 * Ensures that this value is not greater than the specified [maximumValue].
 */
public inline fun Int.coerceAtMost(maximumValue: Int): Int {
    return if (this > maximumValue) maximumValue else this
}

/**
 * Ensures that this value is not greater than the specified [maximumValue].
 */
public inline fun Long.coerceAtMost(maximumValue: Long): Long {
    return if (this > maximumValue) maximumValue else this
}

/**
 * Ensures that this value lies in the specified [minimumValue]..[maximumValue] range.
 *
 * @return this value if it's in the range, or [minimumValue] if this value is less than [minimumValue], or [maximumValue] if this value is greater than [maximumValue].
 */
public fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    // Reversed bounds throw before the value is checked; e.g. 5.coerceIn(0, 3) is 3 and
    // -1.coerceIn(0, 3) is 0.
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    when {
        this < minimumValue -> return minimumValue
        this > maximumValue -> return maximumValue
    }
    return this
}

/**
 * Ensures that this value lies in the specified [minimumValue]..[maximumValue] range.
 *
 * @return this value if it's in the range, or [minimumValue] if this value is less than [minimumValue], or [maximumValue] if this value is greater than [maximumValue].
 */
public fun Long.coerceIn(minimumValue: Long, maximumValue: Long): Long {
    // Same rules as the Int version, with Long bounds.
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    when {
        this < minimumValue -> return minimumValue
        this > maximumValue -> return maximumValue
    }
    return this
}

public infix fun Int.downTo(to: Int): IntProgression {
    // Step -1 makes the progression count down from this value to `to`.
    return IntProgression.fromClosedRange(this, to, -1)
}

public fun IntProgression.step(step: Int): IntProgression {
    // Only a positive step size is accepted; direction comes from the progression.
    checkStepIsPositive(step > 0, step)
    // Keeps the sign of the current step and replaces only its size, so a descending progression
    // stays descending.
    return IntProgression.fromClosedRange(first, last, if (this.step > 0) step else -step)
}

private fun checkStepIsPositive(isPositive: Boolean, step: Number) {
    if (!isPositive) throw IllegalArgumentException("Step must be positive, was: $step.")
}
