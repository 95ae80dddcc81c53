/*
 * Reads one 32-bit table entry at programHeaderOffset + programHeaderEntrySize * index in the
 * header's byte order. Its fields are 4-byte reads at entry offsets 0, 4, 8 and 20. Offset 52,
 * entry size 32 and index 1 put size at 52 + 32 + 20 = 104.
 */
package zalrenix;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FontTableEntry32 extends BinaryLayout.LongRecord {
    public FontTableEntry32(RandomAccessReader reader, BinaryLayout.ArchiveHeader header, long index) throws IOException {
        final ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        final long offset = header.programHeaderOffset + header.programHeaderEntrySize * index;
        this.type = reader.readInt(buffer, offset);
        this.dataOffset = reader.readInt(buffer, offset + 4L);
        this.address = reader.readInt(buffer, offset + 8L);
        this.size = reader.readInt(buffer, offset + 20L);
    }
}
