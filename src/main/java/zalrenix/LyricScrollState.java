package zalrenix;

/**
 * Scroll events of a lyric view that the user drags.
 */
public final class LyricScrollState {
    private LyricScrollState() {
    }

    public interface Listener {
        /** The user scrolled the lyric to the line starting at time (ms). */
        void onScrolling(long time);

        /** The user let go with the line starting at time (ms) in the middle. */
        void onScrollStop(long time);
    }
}
