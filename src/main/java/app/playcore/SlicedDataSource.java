/*
 * Exposes a window of another DataSource. Offsets given to it are shifted by the window start and
 * clamped to the underlying source's length.
 */
package app.playcore;

import java.io.IOException;
import java.io.InputStream;

public final class SlicedDataSource extends DataSource {
  public final long endOffset;
  public final DataSource source;
  public final long startOffset;

  public SlicedDataSource(DataSource previousSlice, long skip, long limit) {
    this.source = previousSlice;
    this.startOffset = clampOffset(skip);
    // Example: a source of length 100 with skip 30 and limit 50 gives start 30 and end 80, so the
    // length is 50; with limit 100 the end clamps to 100 and the length becomes 70.
    this.endOffset = clampOffset(this.startOffset + limit);
  }

  @Override
  public final InputStream openStream(long skip, long length) throws IOException {
    // The skip argument is relative to startOffset.
    long skipOffset = clampOffset(this.startOffset + skip);
    // Example with start 30: openStream(10, 20) opens the source at offset 40 for 20 bytes.
    long limitOffset = clampOffset(skipOffset + length);
    return source.openStream(skipOffset, limitOffset - skipOffset);
  }

  // Keeps an offset within the bounds of the underlying source.
  public final long clampOffset(long offset) {
    if (offset < 0) {
      return 0;
    }

    return offset > this.source.length() ? this.source.length() : offset;
  }

  @Override
  public final long length() {
    return this.endOffset - this.startOffset;
  }

  /**
   * Does nothing; closing the slice leaves the underlying source open.
   */
  @Override
  public final void close() throws IOException {
  }
}
