package zalrenix;

import java.io.IOException;

/**
 * Input whose bytes can be read, skipped and peeked.
 */
public interface ByteStream {

  /**
   * Returns the current read position in the stream.
   */
  long getPosition();

  /**
   * Returns the length of the stream in bytes.
   */
  long getLength();


  // Peeking methods.

  /**
   * Peeks {@code length} bytes from the peek position.
   *
   * @param target A target array into which data should be written.
   * @param offset The offset into the target array at which to write.
   * @param length The number of bytes to peek from the input.
   * @param allowEndOfInput True if encountering the end of the input is allowed.
   * @return True if the peek was successful.
   */
  boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput)
      throws IOException, InterruptedException;

  /**
   * Peeks {@code length} bytes from the peek position.
   *
   * @param target A target array into which data should be written.
   * @param offset The offset into the target array at which to write.
   * @param length The number of bytes to peek from the stream.
   */
  void peekFully(byte[] target, int offset, int length) throws IOException, InterruptedException;

  /**
   * Advances the peek position by {@code length} bytes.
   *
   * @param length The number of bytes to advance the peek position by.
   */
  void advancePeekPosition(int length) throws IOException, InterruptedException;

  /**
   * Resets the peek position.
   */
  void resetPeekPosition();

  /**
   * Returns the current peek position.
   *
   * @return The current peek position in bytes.
   */
  long getPeekPosition();

  // Reading methods.

  /**
   * Reads up to {@code length} bytes from the stream.
   *
   * @param target A target array into which data should be written.
   * @param offset The offset into the target array at which to write.
   * @param length The number of bytes to read from the stream.
   * @return The number of bytes read.
   */
  int read(byte[] target, int offset, int length) throws IOException, InterruptedException;

  /**
   * Reads {@code length} bytes from the stream.
   *
   * @param target A target array into which data should be written.
   * @param offset The offset into the target array at which to write.
   * @param length The number of bytes to read from the stream.
   * @param allowEndOfInput True if encountering the end of the input is allowed.
   * @return True if the read was successful.
   */
  boolean readFullyOrEnd(byte[] target, int offset, int length, boolean allowEndOfInput)
      throws IOException, InterruptedException;

  /**
   * Reads {@code length} bytes from the stream.
   *
   * @param target A target array into which data should be written.
   * @param offset The offset into the target array at which to write.
   * @param length The number of bytes to read from the stream.
   */
  void readFully(byte[] target, int offset, int length) throws IOException, InterruptedException;

  /**
   * Skips {@code length} bytes from the stream.
   *
   * @param length The number of bytes to skip from the stream.
   */
  void skipFully(int length) throws IOException, InterruptedException;

  /**
   * Skips up to {@code length} bytes from the stream.
   *
   * @param length The number of bytes to skip from the stream.
   * @return The number of bytes skipped.
   */
  int skip(int length) throws IOException, InterruptedException;

}
