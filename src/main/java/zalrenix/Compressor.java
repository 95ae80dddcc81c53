/*
 * A two-way byte-array transform, implemented here by gzip, pass-through and null variants.
 */
package zalrenix;

public interface Compressor {
    byte[] compress(byte[] data);

    byte[] decompress(byte[] data);
}
