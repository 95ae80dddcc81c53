/*
 * Reads one row of two 4-byte ints from a binary table, using the byte order named in the archive
 * header.
 */
package zalrenix;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class IntPairEntry extends BinaryLayout.EntryBase
{

    public IntPairEntry(RandomAccessReader reader, BinaryLayout.ArchiveHeader archiveHeader, long startPosition, int index) throws IOException
    {
        final ByteBuffer b = ByteBuffer.allocate(4);
        b.order(archiveHeader.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Rows are 8 bytes wide. For example, index 3 with start 100 reads from 124 and from 128.
        final long rowPos = startPosition + index * 8;
        first = reader.readInt(b, rowPos);
        second = reader.readInt(b, rowPos + 4);
    }
}
