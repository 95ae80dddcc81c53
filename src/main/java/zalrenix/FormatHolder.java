package zalrenix;

import com.google.android.exoplayer2.Format;

/**
 * Defines a holder for a {@link Format}.
 */
public final class FormatHolder {

    /**
     * The held {@link Format}.
     */
    public Format format;
}
