/*
 * Writes a "dref" container box: its header, then an 8-byte block with a one-byte version,
 * three-byte flags and a four-byte child count, then the child boxes through writeContainer;
 * getSize totals those same parts.
 */
package zalrenix;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

public class DataReferenceBox extends Box implements BoxWriter
{
    private int flags;
    private int version;
    
    public DataReferenceBox() {
        super("dref");
    }
    
    @Override
    public void write(final WritableByteChannel writableByteChannel) throws IOException {
        writableByteChannel.write(this.getHeader());
        Object allocate = ByteBuffer.allocate(8);
        IsoTypeWriter.writeUInt8((ByteBuffer)allocate, this.version);
        IsoTypeWriter.writeUInt24((ByteBuffer)allocate, this.flags);
        IsoTypeWriter.writeUInt32((ByteBuffer)allocate, (long)this.getBoxes().size());
        ((Buffer)allocate).rewind();
        writableByteChannel.write((ByteBuffer)allocate);
        this.writeContainer(writableByteChannel);
    }
    
    @Override
    public long getSize() {
        final long n = this.getContainerSize() + 8L;
        int n2;
        // The 8-byte header is used unless largeBox is set or the total would reach 2^32; e.g. a
        // container size of 100 gives n = 108, 116 fits, so 116 is returned.
        if (!super.largeBox && n + 8L < 4294967296L) {
            n2 = 8;
        }
        else {
            n2 = 16;
        }
        return n2 + n;
    }
}
