package zalrenix;

/**
 * 响应 (the network reply a Decoder parses); Decoder is its only user and reads no member of it.
 */
public class Response {
}
