package zalrenix;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.WritableByteChannel;

/**
 * Random-access bytes of a file for the MP4 muxer: read from a position, map a range, or copy a
 * range to another channel.
 */
public class FileDataSource implements Closeable {
    private final RandomAccessFile file;
    private final FileChannel channel;

    public FileDataSource(File f) throws FileNotFoundException {
        this.file = new RandomAccessFile(f, "r");
        this.channel = file.getChannel();
    }

    /** Reads into buffer from the current position; -1 at the end. */
    public int read(ByteBuffer buffer) throws IOException {
        return channel.read(buffer);
    }

    public long size() throws IOException {
        return channel.size();
    }

    public long position() throws IOException {
        return channel.position();
    }

    public void position(long position) throws IOException {
        channel.position(position);
    }

    public long transferTo(long position, long count, WritableByteChannel target) throws IOException {
        return channel.transferTo(position, count, target);
    }

    public ByteBuffer map(long position, long size) throws IOException {
        MappedByteBuffer mapped = channel.map(FileChannel.MapMode.READ_ONLY, position, size);
        return mapped;
    }

    @Override
    public void close() throws IOException {
        channel.close();
        file.close();
    }
}
