package zalrenix;

/**
 * Display constants of the danmu items. BASE_WIDTH is the width the tap pulse shrinks an item by.
 */
public final class DisplayConstants {
    public static final int BASE_WIDTH = 100;
}
