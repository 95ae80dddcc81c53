/*
 * Reads one 4-byte value in the header's byte order, 28 bytes into entry itemIndex of the table at
 * sectionHeaderOffset. Offset 64, entry size 40 and index 2 read at 64 + 80 + 28 = 172.
 */
package zalrenix;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FontIndexEntry extends BinaryLayout.EntryRecord {
    public FontIndexEntry(RandomAccessReader reader, BinaryLayout.ArchiveHeader header, int itemIndex) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        value = reader.readInt(buffer, header.sectionHeaderOffset + header.sectionHeaderEntrySize * itemIndex + 28L);
    }
}
