package zalrenix;

/**
 * JCE 结构与字节的编解码，同 {@link WupCodec}
 */
public final class ProtoUtils extends WupCodec {
    private ProtoUtils() {
    }
}
