package zalrenix;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;

public class RandomAccessReaderTest {
    @Test
    public void readsAtOffsetsInTheBufferByteOrder() throws Exception {
        File file = File.createTempFile("rar", ".bin");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {0, 0, (byte) 0xFE, (byte) 0xFF, 1, 0, 0, (byte) 0x80, 2, 0, 0, 0, 0, 0, 0, 0});
        }
        ByteBuffer little = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
        ByteBuffer big = ByteBuffer.allocate(8).order(ByteOrder.BIG_ENDIAN);
        try (RandomAccessReader reader = new RandomAccessReader(file)) {
            assertEquals(0xFFFE, reader.readShort(little, 2));
            assertEquals(0xFEFF, reader.readShort(big, 2));
            assertEquals(0x80000001L, reader.readInt(little, 4));
            assertEquals(2L, reader.readLong(little, 8));
        }
    }
}
