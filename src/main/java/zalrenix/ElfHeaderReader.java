/*
 * Reads a 64-bit ELF file header once, in the constructor, into the inherited ArchiveHeader
 * fields, in the byte order the caller chooses. It then hands out record objects that share the
 * same reader and this header.
 */
package zalrenix;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfHeaderReader extends BinaryLayout.ArchiveHeader {
    private final RandomAccessReader dataSource;

    public ElfHeaderReader(boolean bigEndian, RandomAccessReader reader) throws IOException {
        this.bigEndian = bigEndian;
        this.dataSource = reader;
        ByteBuffer valueReader = ByteBuffer.allocate(8);
        // One 8-byte buffer, big enough for a long, carries the chosen byte order into every read.
        // The order comes from the bigEndian argument, not from the file.
        valueReader.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // fixed field offsets of a 64-bit ELF header
        this.type = reader.readShort(valueReader, 16L);
        // In the ELF64 layout, 32 and 40 hold the program and section header table offsets, 54 to
        // 60 their entry sizes and counts, and 62 the section-name string table index.
        this.programHeaderOffset = reader.readLong(valueReader, 32L);
        this.sectionHeaderOffset = reader.readLong(valueReader, 40L);
        this.programHeaderEntrySize = reader.readShort(valueReader, 54L);
        this.programHeaderCount = reader.readShort(valueReader, 56L);
        this.sectionHeaderEntrySize = reader.readShort(valueReader, 58L);
        this.sectionHeaderCount = reader.readShort(valueReader, 60L);
        this.sectionNameIndex = reader.readShort(valueReader, 62L);
    }

    @Override
    public BinaryLayout.EntryRecord getSectionHeader(int index) throws IOException {
        // Each accessor builds a new object per call over the same reader, passing this header
        // with the index or the start and count.
        return new IndexedValueReader(this.dataSource, this, index);
    }

    @Override
    public BinaryLayout.LongRecord getSegmentHeader(long index) throws IOException {
        return new FontTableEntry64(this.dataSource, this, index);
    }

    @Override
    public BinaryLayout.EntryBase getRelocationTable(long start, int count) throws IOException {
        return new LongPairEntry(this.dataSource, this, start, count);
    }
}
