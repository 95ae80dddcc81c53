/*
 * Pass-through compressor: both methods return the same array instance unchanged.
 */
package zalrenix;

public class NoopCompressor implements Compressor {
    @Override
    public byte[] compress(byte[] data) {
        return data;
    }

    @Override
    public byte[] decompress(byte[] data) {
        return data;
    }
}
