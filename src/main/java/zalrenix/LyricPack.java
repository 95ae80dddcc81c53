package zalrenix;

/**
 * The lyric that LyricParser returns.
 */
public class LyricPack extends LyricText {
    public LyricPack(boolean isQrc) {
        super(isQrc);
    }
}
