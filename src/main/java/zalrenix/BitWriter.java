package zalrenix;

/**
 * Writes values bit by bit into a byte array, most significant bit first, from the array's start.
 */
public class BitWriter
{
    private final byte[] data;
    private int bitPosition;

    public BitWriter(byte[] data)
    {
        this.data = data;
    }

    /** Writes the low numBits bits of value. */
    public void write(int numBits, int value)
    {
        for (int i = numBits - 1; i >= 0; i--)
        {
            int bit = (value >>> i) & 1;
            int index = bitPosition >> 3;
            int shift = 7 - (bitPosition & 7);
            data[index] = (byte) ((data[index] & ~(1 << shift)) | (bit << shift));
            bitPosition++;
        }
    }
}
