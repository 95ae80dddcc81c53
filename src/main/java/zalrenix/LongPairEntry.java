/*
 * Reads one row of two 8-byte longs from a binary table, using the byte order named in the archive
 * header.
 */
package zalrenix;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class LongPairEntry extends BinaryLayout.EntryBase
{

    public LongPairEntry(RandomAccessReader reader, BinaryLayout.ArchiveHeader archiveHeader, long startPosition, int index) throws IOException
    {
        final ByteBuffer b = ByteBuffer.allocate(8);
        b.order(archiveHeader.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Rows are 16 bytes wide. For example, index 3 with start 100 reads from 148 and from 156.
        final long rowPos = startPosition + index * 16;
        first = reader.readLong(b, rowPos);
        second = reader.readLong(b, rowPos + 8);
    }
}
