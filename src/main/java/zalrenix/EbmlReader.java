/*
 * Checks whether a stream has an EBML header element within its first 1024 bytes and whether that
 * header's size exactly covers its child elements. Only peek calls are used, and elementSize
 * counts the bytes peeked so far; readVarInt also advances it.
 */
package zalrenix;

import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

public final class EbmlReader {
    private int elementSize;
    private final ParsableByteArray byteData = new ParsableByteArray(8);

    public boolean readEbmlHeader(ByteStream input) throws IOException, InterruptedException {
        int sizeLimit = 1024;
        boolean found = false;
        long inputLength = input.getLength();
        // A known stream shorter than 1024 bytes caps the scan at its length, and -1 means the
        // length is unknown.
        if (inputLength != -1 && inputLength <= 1024) {
            sizeLimit = (int) inputLength;
        }
        input.peekFully(this.byteData.getData(), 0, 4);
        long type = this.byteData.readUnsignedInt();
        this.elementSize = 4;
        // scan byte by byte for the EBML header element id
        while (type != 440786851) {
            int i = this.elementSize + 1;
            this.elementSize = i;
            if (i == sizeLimit) {
                return found;
            }
            input.peekFully(this.byteData.getData(), 0, 1);
            // Keeps the last four bytes as a window: the oldest byte drops off and the new one is
            // appended as the low byte.
            type = (this.byteData.getData()[0] & 255) | ((type << 8) & 0xFFFFFF00L);
        }
        long headerSize = readVarInt(input);
        // This is the position right after the header's size field; the header body must end
        // exactly headerSize bytes later.
        long headerLimit = (long) this.elementSize;
        if (headerSize == Long.MIN_VALUE) {
            return found;
        }
        if (inputLength != -1 && headerLimit + headerSize >= inputLength) {
            return found;
        }
        while (((long) this.elementSize) < headerLimit + headerSize) {
            long id = readVarInt(input);
            if (id == Long.MIN_VALUE) {
                return found;
            }
            long size = readVarInt(input);
            if (size < 0 || size > 2147483647L) {
                return found;
            }
            if (size != 0) {
                input.advancePeekPosition((int) size);
                this.elementSize = (int) (((long) this.elementSize) + size);
            }
        }
        if (((long) this.elementSize) == headerLimit + headerSize) {
            found = true;
        }
        return found;
    }

    /**
     * Reads an EBML variable-length integer. The leading zero bits of the first byte give the
     * number of extra bytes, and the first set bit is a marker that is removed. For 0x42 then
     * 0x10, one extra byte is read, 0x42 becomes 0x02 and the result is 0x0210 = 528, with
     * elementSize up by 2. A zero first byte returns Long.MIN_VALUE.
     */
    private long readVarInt(ByteStream input) throws IOException, InterruptedException {
        int x = 0;
        input.peekFully(this.byteData.getData(), 0, 1);
        long firstByte = this.byteData.getData()[0] & 255;
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int length = 0;
        int mask = 128;
        while ((firstByte & mask) == 0) {
            length++;
            mask >>= 1;
        }
        firstByte &= mask ^ -1;
        input.peekFully(this.byteData.getData(), 1, length);
        while (x < length) {
            firstByte = (firstByte << 8) + (this.byteData.getData()[x + 1] & 255);
            x++;
        }
        this.elementSize += length + 1;
        return firstByte;
    }
}
