/*
 * Parses FLAC buffers for FrameExtractor, one at a time. The first buffer yields the stream info
 * and the output format, a metadata buffer of block type 3 yields a seek table, and frame buffers
 * report their sample count from the frame header. processPacket returns true for every buffer
 * except the first frame, where any parsed seek table is handed over as the seeker. The inner
 * FlacSeekTable maps times to byte positions relative to that first frame and also reports a
 * pending seek target.
 */
package zalrenix;

import com.google.android.exoplayer2.Format;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class FlacExtractor
  extends FrameExtractor
{
  /**
   * Set from the first buffer after a full reset; while it is null, the next buffer is treated as
   * the stream header.
   */
  private FlacStreamInfo streamInfo;
  /**
   * Set only when a seek table block arrives before the first frame.
   */
  private FlacSeekTable seekTable;

  // 0x7F followed by "FLAC"
  public static boolean sniffFlacHeader(ParsableByteArray paramParsableByteArray)
  {
    return (paramParsableByteArray.b() >= 5) && (paramParsableByteArray.g() == 127) && (paramParsableByteArray.l() == 1179402563L);
  }

  /**
   * A full reset also drops the stream info and seek table, so the header is parsed again; a
   * partial reset keeps them.
   */
  @Override
  protected void resetState(boolean paramBoolean)
  {
    super.resetState(paramBoolean);
    if (paramBoolean)
    {
      this.streamInfo = null;
      this.seekTable = null;
    }
  }

  /**
   * Returns -1 for any buffer that is not an audio frame.
   */
  @Override
  protected long getFrameSampleCount(ParsableByteArray paramParsableByteArray)
  {
    byte[] arrayOfByte = paramParsableByteArray.a;
    if (!isSyncFrame(arrayOfByte))
      return -1L;
    return readBlockSize(paramParsableByteArray);
  }

  // Block size from the 4-bit code in the upper half of the third header byte
  private int readBlockSize(ParsableByteArray paramParsableByteArray)
  {
    // Code 1 gives 192, codes 2 to 5 give 576 << (code - 2), e.g. 4 gives 2304, and codes 8 to 15
    // give 256 << (code - 8), e.g. 12 gives 4096. Codes 6 and 7 read a size stored after the
    // header, and any other code gives -1.
    int i = (paramParsableByteArray.a[2] & 0xFF) >> 4;
    int j;
    switch (i)
    {
    case 1:
      j = 192;
      break;
    case 2:
    case 3:
    case 4:
    case 5:
      i -= 2;
      j = 576 << i;
      break;
    case 6:
    case 7:
      paramParsableByteArray.d(4);
      paramParsableByteArray.z();
      if (i == 6)
        j = paramParsableByteArray.g();
      else
        j = paramParsableByteArray.h();
      paramParsableByteArray.c(0);
      // The stored value is one less than the block size, e.g. a stored 4095 gives 4096.
      j++;
      break;
    case 8:
    case 9:
    case 10:
    case 11:
    case 12:
    case 13:
    case 14:
    case 15:
      i -= 8;
      j = 256 << i;
      break;
    default:
      j = -1;
      break;
    }
    return j;
  }

  @Override
  protected boolean processPacket(ParsableByteArray paramParsableByteArray, long paramLong, FrameExtractor.ExtractorOutputHolder paramExtractorOutputHolder)
    throws IOException, InterruptedException
  {
    boolean bool = false;
    byte[] arrayOfByte = paramParsableByteArray.a;
    if (this.streamInfo == null)
    {
      this.streamInfo = new FlacStreamInfo(arrayOfByte, 17);
      // The header bytes are copied before byte 4 is changed, so the caller's buffer stays
      // untouched.
      arrayOfByte = Arrays.copyOfRange(arrayOfByte, 9, paramParsableByteArray.c());
      arrayOfByte[4] = -128;
      List localList = Collections.singletonList(arrayOfByte);
      paramExtractorOutputHolder.format = Format.createAudioSampleFormat(null, "audio/x-flac", null, -1, this.streamInfo.a(), this.streamInfo.f, this.streamInfo.e, localList, null, 0, null);
    }
    else if ((arrayOfByte[0] & 0x7F) == 3)
    {
      this.seekTable = new FlacSeekTable();
      this.seekTable.parseSeekTable(paramParsableByteArray);
    }
    else if (isSyncFrame(arrayOfByte))
    {
      // The seek table is attached at the first frame, with that frame's position as the base for
      // its byte offsets; without a table no seeker is set.
      if (this.seekTable != null)
      {
        this.seekTable.setFirstFramePosition(paramLong);
        paramExtractorOutputHolder.seeker = this.seekTable;
      }
      return bool;
    }
    return true;
  }

  private static boolean isSyncFrame(byte[] paramArrayOfByte)
  {
    // A frame header starts with byte 0xFF, which is -1 as a signed Java byte.
    return paramArrayOfByte[0] == -1;
  }

  /**
   * Holds the seek points and serves both as the seek map, turning a time into a byte position,
   * and as the source of a pending seek target.
   */
  class FlacSeekTable
    implements SeekMap, SeekPointProvider
  {
    private long[] sampleNumbers;
    private long[] byteOffsets;
    /**
     * Base for every stored byte offset; it stays -1 until the first frame is seen.
     */
    private long firstFramePosition = -1L;
    /**
     * Sample number stored by seekSampleForTimeUs and read once by getPosition(ByteStream); -1
     * means none.
     */
    private long pendingSeekOffset = -1L;

    public FlacSeekTable()
    {
    }

    public void setFirstFramePosition(long paramLong)
    {
      this.firstFramePosition = paramLong;
    }

    // Each seek point takes 18 bytes: sample number, byte offset and a 2-byte sample count
    public void parseSeekTable(ParsableByteArray paramParsableByteArray)
    {
      paramParsableByteArray.d(1);
      // The division drops any partial trailing point, e.g. 185 gives 10 points.
      int i = paramParsableByteArray.k() / 18;
      this.sampleNumbers = new long[i];
      this.byteOffsets = new long[i];
      int j = 0;
      while (j < i)
      {
        this.sampleNumbers[j] = paramParsableByteArray.p();
        this.byteOffsets[j] = paramParsableByteArray.p();
        paramParsableByteArray.d(2);
        j++;
      }
    }

    @Override
    public long getPosition(ByteStream paramByteStream)
      throws IOException, InterruptedException
    {
      long l = -1L;
      if (this.pendingSeekOffset >= 0L)
      {
        // Encoding the target as -(target + 2) keeps -1 free for "no seek", e.g. 0 becomes -2 and
        // 1000 becomes -1002; the target is then cleared so it is reported only once.
        l = -(this.pendingSeekOffset + 2L);
        this.pendingSeekOffset = -1L;
      }
      return l;
    }

    @Override
    public long seekSampleForTimeUs(long paramLong)
    {
      paramLong = FlacExtractor.this.convertTimeToGranule(paramLong);
      int i = MathUtil.binarySearchFloor(this.sampleNumbers, paramLong, true, true);
      // Stores the matched point's sample number as the pending target, but returns the requested
      // sample itself.
      this.pendingSeekOffset = this.sampleNumbers[i];
      return paramLong;
    }

    @Override
    public SeekMap getSeekMap()
    {
      return this;
    }

    @Override
    public boolean isSeekable()
    {
      return true;
    }

    @Override
    public long getPosition(long paramLong)
    {
      paramLong = FlacExtractor.this.convertTimeToGranule(paramLong);
      int i = MathUtil.binarySearchFloor(this.sampleNumbers, paramLong, true, true);
      // Adds the first frame's position to the point's relative offset, e.g. offset 5000 with the
      // first frame at 8000 gives 13000.
      return this.byteOffsets[i] + this.firstFramePosition;
    }

    @Override
    public long getDurationUs()
    {
      // streamInfo is already set here, because processPacket builds a seek table only after it
      // has parsed the stream info.
      return FlacExtractor.this.streamInfo.b();
    }
  }
}
