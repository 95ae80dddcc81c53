/*
 * Sets value to eight bytes read from one section header entry, in the header's byte order.
 */
package zalrenix;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class IndexedValueReader extends BinaryLayout.EntryRecord {

    public IndexedValueReader(RandomAccessReader reader, BinaryLayout.ArchiveHeader header, int offset) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // For example, with a table at 64 and 64-byte entries, entry 2 is read at 64 + 128 + 44 =
        // 236.
        value = reader.readLong(buffer, header.sectionHeaderOffset + header.sectionHeaderEntrySize * offset + 44L);
    }
}
