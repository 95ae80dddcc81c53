package zalrenix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.nio.channels.Channels;

import org.junit.Test;

/** An MP4 box is written as its size and type ahead of its content. */
public class MoovBoxTest
{
    @Test
    public void emptyBoxIsItsEightByteHeader() throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        MoovBox moov = new MoovBox();
        moov.write(Channels.newChannel(out));
        assertEquals(8, moov.getSize());
        assertArrayEquals(new byte[] {0, 0, 0, 8, 'm', 'o', 'o', 'v'}, out.toByteArray());
    }
}
