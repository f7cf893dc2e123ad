package textio

import java.io.Reader
import java.io.StringWriter
import java.io.Writer

/**
 * Copies all characters from this character stream to [out] then returns the total number of characters copied.
 *
 * Does not close any streams.
 */
fun Reader.copyTo(out: Writer, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
        // Long, so totals past Int.MAX_VALUE do not overflow.
        var charsCopied: Long = 0
        val buffer = CharArray(bufferSize)
        // read returns -1 only at end of stream. A 0 result writes nothing and the loop continues.
        var chars = read(buffer)
        while (chars >= 0) {
            out.write(buffer, 0, chars)
            charsCopied += chars
            chars = read(buffer)
        }
        return charsCopied
    }

/**
 * Reads this stream completely as a String and returns the result.
 */
fun Reader.readText(): String {
    // Reads until end of stream and leaves the reader open.
    val sw = StringWriter()
    copyTo(sw)
    return sw.toString()
}
