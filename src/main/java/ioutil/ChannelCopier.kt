/*
 * Copies every byte from a readable channel into a file channel, then forces the file content to
 * storage and closes both channels, even when the copy fails.
 */
package ioutil

import android.annotation.SuppressLint
import android.os.Build
import java.nio.channels.Channels
import java.nio.channels.FileChannel
import java.nio.channels.ReadableByteChannel

@SuppressLint("LambdaLast")
fun copyChannel(input: ReadableByteChannel, output: FileChannel) {
    try {
        // On API 23 and below, bytes go through streams in 4096-byte chunks. Newer versions use
        // transferFrom, writing from file position 0.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            val inputStream = Channels.newInputStream(input)
            val outputStream = Channels.newOutputStream(output)
            val buff = ByteArray(4096)
            var readBytes: Int
            while (inputStream.read(buff).also { readBytes = it } > 0) {
                outputStream.write(buff, 0, readBytes)
            }
        } else {
            output.transferFrom(input, 0, Long.MAX_VALUE)
        }
        output.force(false)
    } finally {
        input.close()
        output.close()
    }
}
