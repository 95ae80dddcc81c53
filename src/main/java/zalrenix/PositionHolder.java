package zalrenix;

/**
 * Carries a byte position out of an extractor's read: set when the extractor needs the input
 * to continue from another position.
 */
public final class PositionHolder {
    public long position;
}
