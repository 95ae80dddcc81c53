package zalrenix;

import java.io.IOException;

/**
 * The parts of an ELF file the readers fill in: the file header, section header entries, segment
 * (program header) entries and two-value table rows. Each reader picks the 32- or 64-bit layout.
 */
public final class BinaryLayout {
    private BinaryLayout() {
    }

    public abstract static class ArchiveHeader {
        public boolean bigEndian;
        public int type;
        public long programHeaderOffset;
        public long sectionHeaderOffset;
        public int programHeaderEntrySize;
        public int programHeaderCount;
        public int sectionHeaderEntrySize;
        public int sectionHeaderCount;
        public int sectionNameIndex;

        public abstract EntryRecord getSectionHeader(int index) throws IOException;

        public abstract LongRecord getSegmentHeader(long index) throws IOException;

        public abstract EntryBase getRelocationTable(long start, int count) throws IOException;
    }

    /** One section header entry: the value read from it (its info field). */
    public abstract static class EntryRecord {
        public long value;
    }

    /** One segment entry. */
    public abstract static class LongRecord {
        public long type;
        public long dataOffset;
        public long address;
        public long size;
    }

    /** One row of two values (tag and value). */
    public abstract static class EntryBase {
        public long first;
        public long second;
    }
}
