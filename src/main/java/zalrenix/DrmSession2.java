package zalrenix;

/**
 * The crypto object of a DRM session, as a decoder asks it whether a secure decoder is needed.
 */
public interface DrmSession2 {
    boolean requiresSecureDecoderComponent(String mimeType);
}
