package zalrenix;

/**
 * 解析需要的参数 (what a Decoder needs besides the reply); Decoder is its only user and reads no member of it.
 */
public class DecodeParams {
}
