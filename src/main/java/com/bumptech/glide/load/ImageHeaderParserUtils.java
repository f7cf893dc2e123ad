/*
 * Asks a list of header parsers, one at a time, for an image's type or orientation, and returns
 * the first definite answer. The image can come from an InputStream, a ByteBuffer or a
 * ParcelFileDescriptorRewinder. Each public entry point wraps its source in a small parser
 * operation. That operation lets one parser read, then puts the source back where it started in a
 * finally block, so every parser sees the same bytes however far the previous one read.
 * getTypeInternal and findFirstOrientation run the loop and stop at the first result that is not
 * UNKNOWN or -1.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class ImageHeaderParserUtils {

    /**
     * A null stream returns UNKNOWN without asking any parser.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final InputStream is
            , final ArrayPool arrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        final InputStream markableInputStream;
        if (is.markSupported()) {
            markableInputStream = is;
        } else {
            // The reset after each parser needs mark support, so a stream without it is wrapped in
            // a buffered stream whose buffer comes from arrayPool.
            markableInputStream = new RecyclableBufferedInputStream(is, arrayPool);
        }

        // Mark the current position so we can reset following any read in any ImageHeaderParser.
        markableInputStream.mark(5242880);

        return getTypeInternal(parsers, new ImageTypeParserOp() {
            @Override
            public ImageHeaderParser.ImageType parse(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(markableInputStream);
                } finally {
                    // Reset runs even if the parser throws, so the next parser starts at the
                    // marked position. Per the InputStream contract, reset may throw if a parser
                    // read more than the 5242880-byte mark limit.
                    markableInputStream.reset();
                }
            }
        });
    }

    /**
     * No wrapping is needed here, because the buffer itself is rewound between parsers. A null
     * buffer returns UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer)
            throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        return getTypeInternal(parsers, new ImageTypeParserOp() {
            @Override
            public ImageHeaderParser.ImageType parse(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(byteBuffer);
                } finally {
                    // Runs in finally so that an exception from one parser still leaves the buffer
                    // restored for the caller.
                    com.bumptech.glide.util.ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }

    /**
     * Tries parsers in list order. For example, with [A, B], if A gives UNKNOWN and B gives type
     * T, then T is returned and no later parser is asked. An empty list yields UNKNOWN, and an
     * exception from any parser stops the search and propagates.
     */
    public static ImageHeaderParser.ImageType getTypeInternal(List<ImageHeaderParser> parsers,
                                                              ImageTypeParserOp parserOp) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = parserOp.parse(parsers.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * -1 for a null stream is the same value findFirstOrientation uses for "no parser found one",
     * so callers cannot tell the two cases apart.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, final InputStream is,
                                     final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }

        final InputStream markableInputStream;
        if (is.markSupported()) {
            markableInputStream = is;
        } else {
            markableInputStream = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // Mark the current position so we can reset following any read in any ImageHeaderParser.
        markableInputStream.mark(5242880);

        return findFirstOrientation(parsers, new OrientationParserOp() {
            @Override
            public int parse(ImageHeaderParser parser) throws IOException {
                try {
                    // The pool is passed through so the parser can borrow byte arrays for its own
                    // reads.
                    return parser.getOrientation(markableInputStream, byteArrayPool);
                } finally {
                    markableInputStream.reset();
                }
            }
        });
    }

    /**
     * Same as the stream version, except the buffer position is restored instead of a mark. A null
     * buffer gives -1.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer,
                                     final ArrayPool byteArrayPool) throws IOException {
        if (byteBuffer == null) {
            return -1;
        }

        return findFirstOrientation(parsers, new OrientationParserOp() {
            @Override
            public int parse(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(byteBuffer, byteArrayPool);
                } finally {
                    com.bumptech.glide.util.ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }

    /**
     * Each parser gets a new buffered FileInputStream over the freshly rewound descriptor, so no
     * mark is needed. There is no null check on pfdRewinder.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers,
                                     final ParcelFileDescriptorRewinder pfdRewinder,
                                     final ArrayPool byteArrayPool) throws IOException {
        return findFirstOrientation(parsers, new OrientationParserOp() {
            @Override
            public int parse(ImageHeaderParser parser) throws IOException {
                // Starts as null so that if opening the stream throws, the finally block skips
                // release.
                RecyclableBufferedInputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(pfdRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return parser.getOrientation(is, byteArrayPool);
                } finally {
                    if (is != null) {
                        // Releases this parser's wrapper, whose buffer came from byteArrayPool,
                        // before the next parser builds its own.
                        is.release();
                    }
                    // Rewinds again after the read, so whatever follows starts from the rewound
                    // position rather than where this parser stopped.
                    pfdRewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * Type counterpart of the descriptor-based getOrientation, with the same per-parser open,
     * release and rewind sequence.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder pfdRewinder,
                                                      final ArrayPool byteArrayPool) throws IOException {
        return getTypeInternal(parsers, new ImageTypeParserOp() {
            @Override
            public ImageHeaderParser.ImageType parse(ImageHeaderParser parser) throws IOException {
                RecyclableBufferedInputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(pfdRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return parser.getType(is);
                } finally {
                    if (is != null) {
                        is.release();
                    }
                    pfdRewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * -1 is the "unknown" sentinel: the first parser returning anything else wins, and an empty
     * list returns -1.
     */
    public static int findFirstOrientation(List<ImageHeaderParser> parsers, OrientationParserOp parserOp) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            int orientaion = parserOp.parse(parsers.get(i));
            if (orientaion != -1) {
                return orientaion;
            }
        }
        return -1;
    }

    /**
     * Lets findFirstOrientation loop over parsers without knowing whether the source is a stream,
     * buffer or descriptor.
     */
    public interface OrientationParserOp {
        int parse(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Type counterpart of OrientationParserOp, used by getTypeInternal.
     */
    public interface ImageTypeParserOp {
        ImageHeaderParser.ImageType parse(ImageHeaderParser parser) throws IOException;
    }
}
