package zalrenix;

/**
 * The content a danmaku item shows and reports on click (e.g. a comment).
 */
public class ItemData {
    public final Object content;

    public ItemData(Object content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "ItemData{" + content + "}";
    }
}
