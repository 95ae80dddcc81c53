/*
 * Reads a fixed-layout binary header through a RandomAccessReader. It decodes eight numeric fields
 * at fixed byte offsets, in the byte order the caller picks. The header then acts as a factory for
 * entry records, passing the shared reader and itself to each one so they all read from the same
 * source.
 */
package zalrenix;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FileHeader extends BinaryLayout.ArchiveHeader {
  private final RandomAccessReader reader;

  public FileHeader(boolean bigEndian, RandomAccessReader reader) throws IOException {
    this.bigEndian = bigEndian;
    this.reader = reader;

    // One scratch buffer, allocated for four bytes and given the caller's byte order, is handed to
    // all eight reads below.
    ByteBuffer helper = ByteBuffer.allocate(4);
    helper.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
    type = reader.readShort(helper, 16L);
    programHeaderOffset = reader.readInt(helper, 28L);
    sectionHeaderOffset = reader.readInt(helper, 32L);
    programHeaderEntrySize = reader.readShort(helper, 42L);
    programHeaderCount = reader.readShort(helper, 44L);
    sectionHeaderEntrySize = reader.readShort(helper, 46L);
    sectionHeaderCount = reader.readShort(helper, 48L);
    sectionNameIndex = reader.readShort(helper, 50L);
  }

  @Override
  public BinaryLayout.EntryRecord getSectionHeader(int offset) throws IOException {
    return new FontIndexEntry(reader, this, offset);
  }

  @Override
  public BinaryLayout.LongRecord getSegmentHeader(long offset) throws IOException {
    return new FontTableEntry32(reader, this, offset);
  }

  @Override
  public BinaryLayout.EntryBase getRelocationTable(long offset, int info) throws IOException {
    return new IntPairEntry(reader, this, offset, info);
  }

}
