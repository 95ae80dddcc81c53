/*
 * Reads one 64-bit table entry at programHeaderOffset + programHeaderEntrySize * index in the
 * header's byte order. type is read with readInt at entry offset 0, and the rest with readLong at
 * 8, 16 and 40. Offset 64, entry size 56 and index 1 put size at 64 + 56 + 40 = 160.
 */
package zalrenix;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FontTableEntry64 extends BinaryLayout.LongRecord {
    public FontTableEntry64(RandomAccessReader reader, BinaryLayout.ArchiveHeader header, long index) throws IOException {
        final ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        final long offset = header.programHeaderOffset + header.programHeaderEntrySize * index;
        this.type = reader.readInt(buffer, offset);
        this.dataOffset = reader.readLong(buffer, offset + 8L);
        this.address = reader.readLong(buffer, offset + 16L);
        this.size = reader.readLong(buffer, offset + 40L);
    }
}
