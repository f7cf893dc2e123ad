/*
 * Reads text lines from a byte stream through its own buffer, splitting on line feed and dropping
 * one carriage return directly before it. readLine first scans the buffered bytes between pos and
 * limit. If there is no line feed there, it copies what remains into a growing output stream and
 * refills until one appears. Every read and close synchronizes on the wrapped stream. close nulls
 * the buffer, and later readLine calls check for that.
 */
package linereader;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class LineReader implements Closeable{
    public final Charset charset;
    public final InputStream input;

    /**
     * pos is the next unread byte and limit is the end of valid data in buffer. limit is set to -1
     * while a refill is pending, so isEndOfStream reports true once the stream has ended mid-line.
     */
    public int pos, limit;
    public byte[] buffer;

    public LineReader(InputStream input, Charset charset){
        this(input, 8192, charset);
    }


    public LineReader(InputStream input, int capacity, Charset charset){
        if(input == null || charset == null){
            throw new NullPointerException();
        }

        if(capacity < 0){
            throw new IllegalArgumentException("capacity <= 0");
        }

        // Only a charset equal to IoUtils.CHARSET is accepted; any other charset is rejected here,
        // even a valid one.
        if(!charset.equals(IoUtils.CHARSET)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        this.input = input;
        this.charset = charset;
        this.buffer = new byte[capacity];
    }

    /**
     * Overwrites the whole buffer from index 0, so any unread bytes must be copied out first. A
     * read of -1 throws EOFException and leaves pos and limit as they were.
     */
    public final void fillBuffer() throws IOException {
        int read = this.input.read(this.buffer, 0, this.buffer.length);
        if(read == -1){
            throw new EOFException();
        }
        this.pos = 0;
        this.limit = read;
    }

    public void close() throws IOException {
        synchronized(this.input){
            if(this.buffer != null){
                this.buffer = null;
                this.input.close();
            }
        }
    }

    public boolean isEndOfStream(){
        return this.limit == -1;
    }

    public String readLine() throws IOException {
        synchronized(this.input){

            if(this.buffer == null){
                throw new IOException("LineReader is closed");
            }

            if(this.pos >= this.limit){
                this.fillBuffer();
            }

            for(int end = this.pos; end != this.limit; ++end){
                if(this.buffer[end] == 10){

                    // Drop a carriage return directly before the line feed.
                    int length = end != this.pos && this.buffer[end - 1] == 13?end - 1:end;

                    String s = new String(this.buffer, this.pos, length - this.pos, this.charset.name());

                    this.pos = end + 1;
                    return s;
                }
            }

            // The line spans more than one buffer fill, so its bytes are gathered here. toString
            // drops one trailing carriage return, which also covers a CR that ended the previous
            // chunk just before a line feed at the start of the next fill.
            ByteArrayOutputStream output = new ByteArrayOutputStream(this.limit - this.pos + 80) {
                public String toString() {
                    int length = this.count > 0 && this.buf[this.count - 1] == 13?this.count - 1:this.count;

                    try {
                        return new String(this.buf, 0, length, getCharset(LineReader.this).name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };

            // If the stream ends before a line feed, the EOFException escapes, the gathered bytes
            // are discarded and limit stays -1.
            while(true){
                output.write(this.buffer, this.pos, this.limit - this.pos);

                // Marks the end of the stream in case the refill below hits EOF.
                this.limit = -1;
                this.fillBuffer();

                for(int end = this.pos; end != this.limit; ++end){
                    if(this.buffer[end] == 10){

                        if(end != this.pos){
                            output.write(this.buffer, this.pos, end - this.pos);

                        }

                        this.pos = end + 1;
                        return output.toString();

                    }
                }
            }
        }
    }

    public static Charset getCharset(LineReader reader){
        return reader.charset;
    }
}
