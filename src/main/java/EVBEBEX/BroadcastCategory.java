/*
 * Holds a category's id and name strings plus three int fields for sub-category count, icon and
 * highlight, and serializes them as JCE tags 0 to 4. Strings are written only when non-null, while
 * the three ints are written on every call. readFrom takes the tags back in the same order, and
 * each constructor sets one more leading field than the one before.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 直播分区
 */
public final class BroadcastCategory
        extends JceStruct {

    private static final long serialVersionUID = 0L;
    /**
     * 直播分区id
     */
    @Nullable
    public String categoryId = "";
    /**
     * 直播分区名称
     */
    @Nullable
    public String categoryName = "";
    /**
     * 直播子分区的数量
     */
    public int subcategoryNum = 0;
    /**
     * 是否有icon
     */
    public int hasIcon = 0;
    /**
     * 是否需要高亮
     */
    public int highlight = 0;

    public BroadcastCategory() {
    }

    public BroadcastCategory(String categoryId) {
        this.categoryId = categoryId;
    }

    public BroadcastCategory(String categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    public BroadcastCategory(String categoryId, String categoryName,
                             int subcategoryNum) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.subcategoryNum = subcategoryNum;
    }

    public BroadcastCategory(String categoryId, String categoryName,
                             int subcategoryNum, int hasIcon) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.subcategoryNum = subcategoryNum;
        this.hasIcon = hasIcon;
    }

    public BroadcastCategory(String categoryId, String categoryName,
                             int subcategoryNum, int hasIcon, int highlight) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.subcategoryNum = subcategoryNum;
        this.hasIcon = hasIcon;
        this.highlight = highlight;
    }

    public void writeTo(JceOutputStream stream) {
        // A null id or name is not written, so its tag is absent from the output.
        if (this.categoryId != null) {
            stream.write(this.categoryId, 0);
        }
        if (this.categoryName != null) {
            stream.write(this.categoryName, 1);
        }
        // hasIcon and highlight are plain ints; nothing here limits them to 0 or 1, so any value
        // round-trips as written.
        stream.write(this.subcategoryNum, 2);
        stream.write(this.hasIcon, 3);
        stream.write(this.highlight, 4);
    }

    public void readFrom(JceInputStream stream) {
        this.categoryId = stream.readString(0, false);
        this.categoryName = stream.readString(1, false);
        // Each int read passes the field's current value as the default used when the tag is
        // missing.
        this.subcategoryNum = stream.read(this.subcategoryNum, 2, false);
        this.hasIcon = stream.read(this.hasIcon, 3, false);
        this.highlight = stream.read(this.highlight, 4, false);
    }
}
