package zalrenix;

/**
 * A view that shows danmu items of one type (comments, gifts).
 */
public interface IDanmuView {
    /** The type of danmu this view shows. */
    int getType();

    /** Adds an item to show; false when the view cannot take it. */
    boolean addDanmuItem(DanmuItem item);

    /** Drops every item shown or waiting. */
    void reset();

    void setIsDanmuVisible(boolean visible);
}
