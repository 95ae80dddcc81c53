package zalrenix;

/**
 * getItem may return null, so callers must handle a missing text for an index.
 */
public interface WheelAdapter
{

    /**
     * Returns count of items to be shown
     *
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * Returns wheel item by {@code index}
     *
     * @param index the item index
     * @return the wheel item text or null
     */
    String getItem(int index);

    /**
     * Returns maximum length of text item
     * Used to determine default width of wheel item
     *
     * @return the maximum length of text item
     */
    int getMaxLength();
}
