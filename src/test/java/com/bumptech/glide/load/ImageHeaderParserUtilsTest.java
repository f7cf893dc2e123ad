/*
 * Checks that ImageHeaderParserUtils detects the image type from a stream or a buffer and puts the
 * input back where it began. It also checks that a null stream or an empty parser list gives
 * UNKNOWN, and that a null stream gives orientation -1.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageHeaderParserUtilsTest {

    /**
     * One DefaultImageHeaderParser, so the detected type comes from that parser alone.
     */
    private final List<ImageHeaderParser> parsers = Collections.singletonList(new DefaultImageHeaderParser());

    /** PNG signature and IHDR chunk up to its colour type (6 = RGBA). */
    private static byte[] png() {
        // The IHDR data starts at offset 16 (8 signature bytes, 4 length bytes, 4 type bytes):
        // width 16–19, height 20–23, bit depth 24, colour type 25; every other byte stays zero.
        byte[] png = new byte[32];
        byte[] head = {(byte) 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A, 0, 0, 0, 13, 'I', 'H', 'D', 'R'};
        System.arraycopy(head, 0, png, 0, head.length);
        png[25] = 6;
        return png;
    }

    @Test
    public void streamTypeIsDetectedAndTheStreamLeftAtItsStart() throws Exception {
        ByteArrayInputStream markable = new ByteArrayInputStream(png());
        assertEquals(ImageType.PNG_A, ImageHeaderParserUtils.getType(parsers, markable, new LruArrayPool()));
        // Reading 0x89, the signature's first byte, after detection shows the markable stream was
        // reset to its start.
        assertEquals(0x89, markable.read());

        // This stream cannot be marked, yet "GIF89a" must still be detected as GIF.
        InputStream unmarkable = new FilterInputStream(new ByteArrayInputStream("GIF89a".getBytes())) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
        assertEquals(ImageType.GIF, ImageHeaderParserUtils.getType(parsers, unmarkable, new LruArrayPool()));
    }

    @Test
    public void bufferIsRewoundAndMissingInputOrParsersGiveUnknown() throws Exception {
        // FF D8 starts a JPEG and FF E0 is its first marker; after detection the buffer's position
        // must be back at 0.
        ByteBuffer jpeg = ByteBuffer.wrap(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 0});
        assertEquals(ImageType.JPEG, ImageHeaderParserUtils.getType(parsers, jpeg));
        assertEquals(0, jpeg.position());

        assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getType(parsers, (InputStream) null, new LruArrayPool()));
        // A valid PNG still gives UNKNOWN when there are no parsers to ask.
        assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getType(Collections.<ImageHeaderParser>emptyList(), ByteBuffer.wrap(png())));
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(parsers, (InputStream) null, new LruArrayPool()));
    }
}
