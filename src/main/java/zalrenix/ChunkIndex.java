package zalrenix;

/**
 * Defines the sizes and timestamps of a set of chunks.
 */
public final class ChunkIndex implements SeekMap {

  /**
   * The number of chunks.
   */
  public final int chunkCount;

  /**
   * The size of each chunk.
   */
  public final int[] sizes;
  /**
   * The byte offset of each chunk.
   */
  public final long[] offsets;
  /**
   * The duration of each chunk.
   */
  public final long[] durations;
  /**
   * The start time of each chunk.
   */
  public final long[] timesUs;

  private final long durationUs;

  /**
   * The arrays are kept as passed, without copying, and are indexed per chunk. Duration is the
   * start plus the duration of the last chunk, for example 9,000,000 + 1,000,000 = 10,000,000 µs.
   * An empty index gives 0.
   */
  public ChunkIndex(int[] sizes, long[] offsets, long[] durations, long[] timesUs) {
    this.sizes = sizes;
    this.offsets = offsets;
    this.durations = durations;
    this.timesUs = timesUs;
    this.chunkCount = sizes.length;

    if (chunkCount > 0) {
      durationUs = durations[chunkCount - 1] + timesUs[chunkCount - 1];
    } else {
      durationUs = 0;
    }
  }

  public int getChunkIndex(long timeUs) {
    return MathUtil.binarySearch(timesUs, timeUs, true, true);
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  @Override
  public long getPosition(long timeUs) {
    return offsets[getChunkIndex(timeUs)];
  }

}
