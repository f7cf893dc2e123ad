/*
 * Builds SQL placeholder lists. A count of 3 appends "?,?,?", and a count of zero or less appends
 * nothing.
 */
package ioutil

@JvmField
val EMPTY = emptyArray<String>()

fun appendPlaceholders(builder: StringBuilder, count: Int) {
    for (i in 0 until count) {
        builder.append("?")
        if (i < count - 1) {
            builder.append(",")
        }
    }
}

fun newStringBuilder(): StringBuilder = java.lang.StringBuilder()
