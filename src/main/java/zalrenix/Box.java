package zalrenix;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * An ISO base media file (MP4) container box: a header (32-bit size and four-character type, or
 * size 1, type and a 64-bit size for a large box) followed by its child boxes. A subclass with
 * fields of its own overrides the size and the writing (getSize or getBoxSize, write or
 * writeBox).
 */
public abstract class Box implements BoxWriter
{
    protected final String type;

    /** Forces the 16-byte header even when the size fits in 32 bits. */
    protected boolean largeBox;

    private final List<Box> boxes = new ArrayList<>();

    protected Box(String type)
    {
        this.type = type;
    }

    public String getType()
    {
        return type;
    }

    public List<Box> getBoxes()
    {
        return boxes;
    }

    public void addBox(Box box)
    {
        boxes.add(box);
    }

    /** Bytes of the child boxes. */
    public long getContainerSize()
    {
        long size = 0;
        for (Box box : boxes)
        {
            size += box.getSize();
        }
        return size;
    }

    public void writeContainer(WritableByteChannel channel) throws IOException
    {
        for (Box box : boxes)
        {
            box.write(channel);
        }
    }

    /** The header for the box's present size. */
    protected ByteBuffer getHeader()
    {
        long size = getSize();
        boolean large = largeBox || size >= 4294967296L;
        ByteBuffer header = ByteBuffer.allocate(large ? 16 : 8);
        IsoTypeWriter.writeUInt32(header, large ? 1 : size);
        header.put(type.getBytes(StandardCharsets.ISO_8859_1), 0, 4);
        if (large)
        {
            header.putLong(size);
        }
        header.rewind();
        return header;
    }

    @Override
    public long getSize()
    {
        return getBoxSize();
    }

    @Override
    public long getBoxSize()
    {
        long size = getContainerSize();
        return size + ((!largeBox && size + 8 < 4294967296L) ? 8 : 16);
    }

    @Override
    public void write(WritableByteChannel channel) throws IOException
    {
        writeBox(channel);
    }

    @Override
    public void writeBox(WritableByteChannel channel) throws IOException
    {
        channel.write(getHeader());
        writeContainer(channel);
    }
}
