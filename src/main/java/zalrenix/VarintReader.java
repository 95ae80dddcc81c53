/*
 * Reads variable-length integers whose byte count is marked in the first byte by the position of
 * its highest set bit. readVarint keeps the first byte and its decoded length between calls, so a
 * read interrupted after that byte can resume without consuming another one. Call reset to drop a
 * half-read value.
 */
package zalrenix;

import java.io.IOException;

public final class VarintReader {
    private static final long[] MASKS;
    private final byte[] buffer = new byte[8];
    private int readState;
    private int varintLength;

    static {
        // Length markers: the position of the first set bit of the first byte gives the varint length
        MASKS = new long[]{128, 64, 32, 16, 8, 4, 2, 1};
    }

    public void reset() {
        this.readState = 0;
        this.varintLength = 0;
    }

    /**
     * Returns -1 if the stream ends before the first byte (only when canEndOfStream allows it).
     * Returns -2 if the length exceeds maxAllowedLength. Otherwise it returns the decoded value.
     */
    public long readVarint(ByteStream input, boolean canEndOfStream, boolean removeLengthMask, int maxAllowedLength) throws IOException, InterruptedException {
        if (this.readState == 0) {
            if (!input.readFullyOrEnd(this.buffer, 0, 1, canEndOfStream)) {
                return -1;
            }
            int firstByte = this.buffer[0] & 255;
            this.varintLength = lengthFromMask(firstByte);
            if (this.varintLength == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            this.readState = 1;
        }
        if (this.varintLength <= maxAllowedLength) {
            if (this.varintLength != 1) {
                input.readFully(this.buffer, 1, this.varintLength - 1);
            }
            this.readState = 0;
            return decodeVarint(this.buffer, this.varintLength, removeLengthMask);
        }
        // Varint longer than allowed
        this.readState = 0;
        return -2;
    }

    public int getVarintLength() {
        return this.varintLength;
    }

    /**
     * For example, 0x1F first matches 16 at index 3, giving length 4. A zero byte matches nothing
     * and yields -1.
     */
    public static int lengthFromMask(int firstByte) {
        for (int x = 0; x < MASKS.length; x++) {
            if ((MASKS[x] & firstByte) != 0) {
                return x + 1;
            }
        }
        return -1;
    }

    /**
     * For example, bytes 0x40 0x05 with length 2 and the mask removed give 0x40 & ~0x40 = 0, then
     * (0 << 8) | 5 = 5.
     */
    public static long decodeVarint(byte[] buffer, int varintLength, boolean removeLengthMask) {
        long value = ((long) buffer[0]) & 255;
        if (removeLengthMask) {
            value &= MASKS[varintLength - 1] ^ -1;
        }
        for (int i = 1; i < varintLength; i++) {
            value = (value << 8) | (((long) buffer[i]) & 255);
        }
        return value;
    }
}
