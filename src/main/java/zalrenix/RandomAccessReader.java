package zalrenix;

import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Reads fixed-width values at absolute offsets of a file. The byte order is the one the caller set
 * on the buffer; shorts and ints come back unsigned.
 */
public class RandomAccessReader implements Closeable {
    private final FileChannel channel;

    private final FileInputStream stream;

    public RandomAccessReader(File file) throws IOException {
        this.stream = new FileInputStream(file);
        this.channel = stream.getChannel();
    }

    public int readShort(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 2);
        return buffer.getShort() & 0xFFFF;
    }

    public long readInt(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 4);
        return buffer.getInt() & 0xFFFFFFFFL;
    }

    public long readLong(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 8);
        return buffer.getLong();
    }

    private void read(ByteBuffer buffer, long offset, int length) throws IOException {
        buffer.position(0);
        buffer.limit(length);
        long position = offset;
        while (buffer.hasRemaining()) {
            int count = channel.read(buffer, position);
            if (count < 0) {
                throw new EOFException("offset " + offset + " + " + length + " is past the end");
            }
            position += count;
        }
        buffer.position(0);
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }
}
