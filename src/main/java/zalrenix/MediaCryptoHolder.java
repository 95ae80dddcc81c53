/*
 * Wraps a MediaCrypto as a DrmSession2. It exposes the wrapped object and forwards secure-decoder
 * queries for a MIME type to it unchanged.
 */
package zalrenix;

import android.annotation.TargetApi;
import android.media.MediaCrypto;

/**
 * Utility wrapper for a {@link MediaCrypto}.
 */
@TargetApi(16)
public final class MediaCryptoHolder implements DrmSession2 {
    private final MediaCrypto mediaCrypto;

    public MediaCryptoHolder(MediaCrypto mediaCrypto) {
        this.mediaCrypto = mediaCrypto;
    }

    public MediaCrypto getMediaCrypto() {
        return mediaCrypto;
    }

    @Override
    public boolean requiresSecureDecoderComponent(String mimeType) {
        return mediaCrypto.requiresSecureDecoderComponent(mimeType);
    }

}
