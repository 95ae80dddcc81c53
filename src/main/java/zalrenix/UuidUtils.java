package zalrenix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;

public class UuidUtils {
    /**
     * 将UUID转换为16字节的大端序字节数组。
     *
     * @param uuid
     * @return 字节数组
     */
    public static byte[] toBytes (UUID uuid)
    {
        long mlb = uuid.getMostSignificantBits();
        long lsb = uuid.getLeastSignificantBits();
        byte [] bytes = new byte[16];
        for(int i=0;i<8;i++) {
            // Byte 0 takes the top 8 bits, so the array is big-endian and round-trips through
            // fromBytes.
            bytes[i] = (byte)(mlb>>>((7-i)*8));
        }
        // negative shift distances wrap modulo 64, giving 56..0 for i = 8..15
        for(int i=8;i<16;i++) {
            bytes[i] = (byte)(lsb>>>((7-i)*8));
        }
        return bytes;
    }
    /**
     * 从大端序字节数组读取UUID。
     *
     * @param bytes
     * @return UUID类型对象
     */
    public static UUID fromBytes(byte [] bytes)
    {
        ByteBuffer bb = ByteBuffer.wrap(bytes);
        bb.order(ByteOrder.BIG_ENDIAN);
        // Throws BufferUnderflowException if fewer than 16 bytes are given. Any bytes beyond 16
        // are ignored.
        return new UUID(bb.getLong(),bb.getLong());
    }

}
