package zalrenix;

/**
 * What a Decoder makes of a reply; Decoder is its only user and reads no member of it.
 */
public class DecodeResult {
}
