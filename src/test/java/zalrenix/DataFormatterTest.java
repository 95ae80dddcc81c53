package zalrenix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The SDK's key exchange reads public keys as hex and sends request fields with null as "". */
public class DataFormatterTest {
    @Test
    public void hexRoundTrip() {
        byte[] bytes = {0, 15, 16, (byte) 0xAB, (byte) 0xFF};
        assertEquals("000f10abff", DataFormatter.bytesToHex(bytes));
        assertArrayEquals(bytes, DataFormatter.hexToBytes("000F10abFF"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void oddHexRejected() {
        DataFormatter.hexToBytes("abc");
    }

    @Test
    public void nullFieldsAreEmpty() {
        assertEquals("", DataFormatter.format(null));
        assertFalse(DataFormatter.differs(null, ""));
        assertTrue(DataFormatter.differs("a", "b"));
    }
}
