package zalrenix;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

/**
 * An {@link ByteStream} that wraps a {@link DataSource3}.
 */
public final class ExtractorInputBuffer
        implements ByteStream
{

  /**
   * The buffer starts at 64 KiB. When it grows, it keeps between 64 KiB and 512 KiB of spare room
   * beyond what is needed. It shrinks once more than 512 KiB would be spare.
   */
  private static final int PEEK_MAX_FREE_SPACE = 524288;
  private static final int PEEK_MIN_FREE_SPACE_AFTER_RESIZE = 65536;
  private static final int SCRATCH_SPACE_SIZE = 4096;
  private static final int RESULT_END_OF_INPUT = -1;

  private final DataSource3 dataSource;
  private final long streamLength;

  private long readPosition;
  private byte[] buffer;
  private int bufferLimit;
  private int bufferPosition;

  /**
   * Static, so it is shared by every instance. It only receives discarded bytes and is never read.
   */
  private static final byte[] SCRATCH_SPACE = new byte[SCRATCH_SPACE_SIZE];

  /**
   * @param dataSource The wrapped {@link DataSource3}.
   * @param position The initial position in the stream.
   * @param streamLength The length of the stream.
   */
  public ExtractorInputBuffer(DataSource3 dataSource, long position, long streamLength) {
    this.dataSource = dataSource;
    readPosition = position;
    this.streamLength = streamLength;
    buffer = new byte[PEEK_MIN_FREE_SPACE_AFTER_RESIZE];
  }

  /**
   * Buffered bytes are served first. The source is read only when nothing is buffered, so the
   * result can be shorter than length. It returns -1 at end of input.
   */
  @Override
  public int read(byte[] target, int offset, int length)
          throws IOException, InterruptedException
  {
    int peekedLength = readFromBuffer(target, offset, length);
    if (peekedLength == 0)
    {
      peekedLength = readFromSource(target, offset, length, 0, true);
    }
    updatePosition(peekedLength);
    return peekedLength;
  }

  @Override
  public boolean readFullyOrEnd(byte[] target, int offset, int length, boolean allowEndOfInput)
          throws IOException, InterruptedException
  {
    // Continues after the buffered bytes until length is reached. End of input after a partial
    // read throws EOFException. False is returned only if the stream ends before any byte and
    // allowEndOfInput is set.
    int bytesRead = readFromBuffer(target, offset, length);
    while (bytesRead < length && bytesRead != RESULT_END_OF_INPUT)
    {
      bytesRead = readFromSource(target, offset, length, bytesRead, allowEndOfInput);
    }
    updatePosition(bytesRead);
    return bytesRead != RESULT_END_OF_INPUT;
  }

  @Override
  public void readFully(byte[] target, int offset, int length)
          throws IOException, InterruptedException
  {
    readFullyOrEnd(target, offset, length, false);
  }

  @Override
  public int skip(int length)
          throws IOException, InterruptedException
  {
    // Discards buffered bytes first. Otherwise it reads at most 4096 bytes from the source into
    // scratch space.
    int skipLength = consumeBuffered(length);
    if (skipLength == 0)
    {
      skipLength =
              readFromSource(
                      SCRATCH_SPACE, 0, Math.min(length, SCRATCH_SPACE.length), 0, true);
    }
    updatePosition(skipLength);
    return skipLength;
  }

  public boolean skipFully(int length, boolean allowEndOfInput)
          throws IOException, InterruptedException
  {
    int bytesSkipped = consumeBuffered(length);
    while (bytesSkipped < length && bytesSkipped != RESULT_END_OF_INPUT)
    {
      // offset -bytesSkipped cancels bytesAlreadyRead, so every read lands at scratch index 0 and
      // asks for at most 4096 bytes. For length 10000: read 4096, then the offset is -4096 with a
      // limit of 8192, giving another 4096 at index 0.
      bytesSkipped =
              readFromSource(
                      SCRATCH_SPACE,
                      -bytesSkipped,
                      Math.min(length, bytesSkipped + SCRATCH_SPACE.length),
                      bytesSkipped,
                      allowEndOfInput);
    }
    updatePosition(bytesSkipped);
    return bytesSkipped != RESULT_END_OF_INPUT;
  }

  @Override
  public void advancePeekPosition(int length)
          throws IOException, InterruptedException
  {
    ensureAvailable(length, false);
  }

  @Override
  public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput)
          throws IOException, InterruptedException
  {
    // ensureAvailable has already moved bufferPosition past the new bytes, so they end at
    // bufferPosition.
    if (!ensureAvailable(length, allowEndOfInput))
    {
      return false;
    }
    System.arraycopy(buffer, bufferPosition - length, target, offset, length);
    return true;
  }

  @Override
  public void peekFully(byte[] target, int offset, int length)
          throws IOException, InterruptedException
  {
    peekFully(target, offset, length, false);
  }

  /**
   * Fills the buffer from the source until length bytes lie past bufferPosition, then moves past
   * them. readPosition is not changed here. A partial fill at end of input throws EOFException.
   */
  public boolean ensureAvailable(int length, boolean allowEndOfInput)
          throws IOException, InterruptedException
  {
    ensureCapacity(length);
    int remainingBytes = bufferLimit - bufferPosition;
    int bytesAvailable = Math.min(remainingBytes, length);
    while (bytesAvailable < length)
    {
      bytesAvailable =
              readFromSource(
                      buffer, bufferPosition, length, bytesAvailable, allowEndOfInput);
      if (bytesAvailable == RESULT_END_OF_INPUT)
      {
        return false;
      }
    }
    bufferPosition += length;
    bufferLimit = Math.max(bufferLimit, bufferPosition);
    return true;
  }

  @Override
  public void skipFully(int length)
          throws IOException, InterruptedException
  {
    skipFully(length, false);
  }

  @Override
  public void resetPeekPosition()
  {
    // Buffered bytes are kept; only the position rewinds to the start of the buffer.
    bufferPosition = 0;
  }

  @Override
  public long getPosition()
  {
    return readPosition;
  }

  @Override
  public long getPeekPosition()
  {
    return readPosition + bufferPosition;
  }

  @Override
  public long getLength()
  {
    return streamLength;
  }

  /**
   * Ensures {@link #buffer} is sufficiently large to read at least {@code length} bytes starting at
   * {@link #bufferPosition}.
   */
  private void ensureCapacity(int length)
  {
    // Example: buffer 65536, bufferPosition 60000, length 10000 gives required 70000. Doubling
    // gives 131072, which is raised to the minimum 135536 (70000 + 65536). Existing bytes are
    // preserved by copyOf.
    int requiredLength = bufferPosition + length;
    if (requiredLength > buffer.length)
    {
      int newLength =
              MathUtil.constrainValue(
                      buffer.length * 2, requiredLength + PEEK_MIN_FREE_SPACE_AFTER_RESIZE, requiredLength
                              + PEEK_MAX_FREE_SPACE);
      buffer = Arrays.copyOf(buffer, newLength);
    }
  }

  /**
   * Discards up to {@code length} bytes from {@link #buffer} and returns the number of bytes
   * discarded.
   */
  private int consumeBuffered(int length)
  {
    // Discards from the start of the buffer, not from bufferPosition, and resets bufferPosition to
    // 0.
    int bytesSkipped = Math.min(bufferLimit, length);
    trimBuffer(bytesSkipped);
    return bytesSkipped;
  }

  /**
   * Copies up to {@code length} bytes from the start of {@link #buffer} into {@code target} at
   * {@code offset}, then discards them from {@link #buffer}.
   */
  private int readFromBuffer(byte[] target, int offset, int length)
  {
    if (bufferLimit == 0)
    {
      return 0;
    }
    int bytesPeeked = Math.min(bufferLimit, length);
    System.arraycopy(buffer, 0, target, offset, bytesPeeked);
    trimBuffer(bytesPeeked);
    return bytesPeeked;
  }

  /**
   * Trims {@link #buffer} so that the first {@code bytesConsumed} bytes are discarded.
   */
  private void trimBuffer(int bytesConsumed)
  {
    // Shifts the remaining bytes to the front. Example: length 600000 with 50000 left after
    // trimming is below 75712 (600000 − 524288), so a new 115536-byte buffer is used.
    bufferLimit -= bytesConsumed;
    bufferPosition = 0;
    byte[] newBuffer = buffer;
    if (bufferLimit < buffer.length - PEEK_MAX_FREE_SPACE)
    {
      newBuffer = new byte[bufferLimit + PEEK_MIN_FREE_SPACE_AFTER_RESIZE];
    }
    System.arraycopy(buffer, bytesConsumed, newBuffer, 0, bufferLimit);
    buffer = newBuffer;
  }

  /**
   * Reads up to {@code length - bytesAlreadyRead} bytes from the {@link #dataSource} into
   * {@code target} at {@code offset + bytesAlreadyRead} and returns the total number of bytes read
   * so far. At the end of input, {@link #RESULT_END_OF_INPUT} is returned if nothing was read yet
   * and {@code allowEndOfInput} is {@code true}; otherwise an {@link EOFException} is thrown.
   */
  private int readFromSource(
          byte[] target, int offset, int length, int bytesAlreadyRead, boolean allowEndOfInput)
          throws InterruptedException, IOException
  {
    // Thread.interrupted also clears the interrupt flag before the exception is thrown.
    if (Thread.interrupted())
    {
      throw new InterruptedException();
    }
    int bytesRead = dataSource.read(target, offset + bytesAlreadyRead, length
            - bytesAlreadyRead);
    if (bytesRead == RESULT_END_OF_INPUT)
    {
      if (bytesAlreadyRead == 0 && allowEndOfInput)
      {
        return RESULT_END_OF_INPUT;
      }
      throw new EOFException();
    }
    return bytesAlreadyRead + bytesRead;
  }

  /**
   * Advances {@link #readPosition} by {@code bytesRead} unless it is {@link #RESULT_END_OF_INPUT}.
   */
  private void updatePosition(int bytesRead)
  {
    if (bytesRead != RESULT_END_OF_INPUT)
    {
      readPosition += bytesRead;
    }
  }

}
