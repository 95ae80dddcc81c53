package zalrenix;

/**
 * Holder of the lyric scroll listener type the bindings name.
 */
public final class LyricScroller {
    private LyricScroller() {
    }

    public interface LyricScrollListener extends LyricScrollState.Listener {
    }
}
