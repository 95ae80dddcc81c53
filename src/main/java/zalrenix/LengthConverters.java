package zalrenix;

/**
 * How an input field counts the length of its text against its limit.
 */
public final class LengthConverters {
    private LengthConverters() {
    }

    /** Gives the counted length of text. */
    public interface LengthConverter {
        int length(CharSequence text);
    }

    /** Every character counts as one. */
    public static final LengthConverter NO_CONVERT = text -> text == null ? 0 : text.length();
}
