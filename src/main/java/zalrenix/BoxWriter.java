package zalrenix;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

/**
 * An ISO base media file box that writes itself: its size in bytes (header included) and its bytes.
 */
public interface BoxWriter
{
    long getSize();

    long getBoxSize();

    void write(WritableByteChannel channel) throws IOException;

    void writeBox(WritableByteChannel channel) throws IOException;
}
