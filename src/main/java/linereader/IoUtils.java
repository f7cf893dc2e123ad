package linereader;

import java.nio.charset.Charset;

/**
 * Charset of the line-based journal files read with LineReader.
 */
public final class IoUtils {
    public static final Charset CHARSET = Charset.forName("US-ASCII");

    private IoUtils() {
    }
}
