package zalrenix;

import java.nio.ByteBuffer;

/**
 * Big-endian unsigned integer writes of ISO media (MP4) boxes.
 */
public final class IsoTypeWriter {
    private IsoTypeWriter() {
    }

    public static void writeUInt8(ByteBuffer buffer, int value) {
        buffer.put((byte) (value & 0xff));
    }

    public static void writeUInt16(ByteBuffer buffer, int value) {
        buffer.put((byte) ((value >> 8) & 0xff));
        buffer.put((byte) (value & 0xff));
    }

    public static void writeUInt24(ByteBuffer buffer, int value) {
        writeUInt16(buffer, (value >> 8) & 0xffff);
        writeUInt8(buffer, value);
    }

    public static void writeUInt32(ByteBuffer buffer, long value) {
        buffer.putInt((int) (value & 0xffffffffL));
    }
}
