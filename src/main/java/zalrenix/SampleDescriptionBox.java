/*
 * Serializes an ISO base media stsd box: a full-box header with version and flags, the count of
 * child boxes, then the children written by the container.
 */
package zalrenix;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

public class SampleDescriptionBox extends Box implements BoxWriter {
    private int version;
    private int flags;

    public SampleDescriptionBox() {
        super("stsd");
    }

    @Override
    public long getBoxSize() {
        long size = 8 + getContainerSize();
        // A 32-bit size needs an 8-byte header; if largeBox is set or the total would reach 2^32,
        // 16 bytes make room for a 64-bit size.
        size += (!largeBox && size + 8 < 4294967296L) ? 8 : 16;
        return size;
    }

    @Override
    public void writeBox(WritableByteChannel writableByteChannel) throws IOException {
        writableByteChannel.write(getHeader());
        // The 8 bytes hold 1 byte of version, 3 of flags and 4 of entry count; rewind moves the
        // position back to 0 so the write covers the buffer from its start.
        ByteBuffer byteBuffer = ByteBuffer.allocate(8);
        IsoTypeWriter.writeUInt8(byteBuffer, version);
        IsoTypeWriter.writeUInt24(byteBuffer, flags);
        IsoTypeWriter.writeUInt32(byteBuffer, getBoxes().size());
        byteBuffer.rewind();
        writableByteChannel.write(byteBuffer);
        writeContainer(writableByteChannel);
    }
}
