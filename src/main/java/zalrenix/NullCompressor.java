/*
 * Compressor that ignores its input and returns null from both methods.
 */
package zalrenix;

public class NullCompressor implements Compressor {
    private static String className = NullCompressor.class.getName();

    @Override
    public byte[] compress(byte[] data) {
        return null;
    }

    @Override
    public byte[] decompress(byte[] data) {
        return null;
    }
}
