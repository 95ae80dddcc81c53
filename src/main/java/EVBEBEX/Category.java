/*
 * Describes one category record and converts it to and from the JCE tagged format, using tags 0 to
 * 12 in field order. The fields are set through the constructors or directly. writeTo emits the
 * primitive fields every time and emits reference fields only when non-null, and readFrom decodes
 * all thirteen tags as optional. The static cache_ objects are shared by every instance and tell
 * readFrom which struct type to build for tags 2, 3, 5 and 12.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class Category extends JceStruct {
    /**
     * Two separate Picture templates exist, one for tag 2 and one for tag 3, though either could
     * decode both since they share a type.
     */
    static Picture cache_cover = new Picture();
    static Picture cache_iconUrl = new Picture();
    static BroadcastColumn cache_broadcastColumn = new BroadcastColumn();
    static Action cache_action = new Action();
    private static final long serialVersionUID = 0;
    /**
     * String fields start as empty strings, so they are written unless explicitly set to null. The
     * Picture, BroadcastColumn and Action fields start as null and are skipped until assigned.
     */
    @Nullable
    public String categoryId = "";
    @Nullable
    public String categoryName = "";
    @Nullable
    public Picture cover = null;
    @Nullable
    public Picture iconUrl = null;
    /**
     * Always written under tag 4, as 0 when unset.
     */
    public int isBroadcast = 0;
    @Nullable
    public BroadcastColumn broadcastColumn = null;
    @Nullable
    public String sourceInfo = "";
    /**
     * Defaults to 1, not 0, so a Category built without a level still sends 1 under tag 7. On a
     * freshly built object, readFrom also keeps 1 when tag 7 is absent.
     */
    public byte level = 1;
    @Nullable
    public String parent = "";
    @Nullable
    public String desc = "";
    @Nullable
    public String refCategoryId = "";
    /**
     * Always written under tag 11. An absent tag on read keeps the current value.
     */
    public int status = 0;
    @Nullable
    public Action action = null;

    public Category() {
    }

    /**
     * Each constructor assigns a prefix of the fields in tag order and leaves the rest at their
     * initializer defaults. For example, Category(id, name) leaves level at 1 and every reference
     * field other than the two strings at null.
     */
    public Category(String categoryId) {
        this.categoryId = categoryId;
    }

    public Category(String categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    public Category(String categoryId, String categoryName, Picture cover) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.cover = cover;
    }

    public Category(String categoryId, String categoryName, Picture cover, Picture iconUrl) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.cover = cover;
        this.iconUrl = iconUrl;
    }

    public Category(String categoryId, String categoryName, Picture cover, Picture iconUrl, int isBroadcast) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.cover = cover;
        this.iconUrl = iconUrl;
        this.isBroadcast = isBroadcast;
    }

    public Category(String categoryId, String categoryName, Picture cover, Picture iconUrl, int isBroadcast, BroadcastColumn broadcastColumn) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.cover = cover;
        this.iconUrl = iconUrl;
        this.isBroadcast = isBroadcast;
        this.broadcastColumn = broadcastColumn;
    }

    public Category(String categoryId, String categoryName, Picture cover, Picture iconUrl, int isBroadcast, BroadcastColumn broadcastColumn, String sourceInfo) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.cover = cover;
        this.iconUrl = iconUrl;
        this.isBroadcast = isBroadcast;
        this.broadcastColumn = broadcastColumn;
        this.sourceInfo = sourceInfo;
    }

    public Category(String categoryId, String categoryName, Picture cover, Picture iconUrl, int isBroadcast, BroadcastColumn broadcastColumn, String sourceInfo, byte level) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.cover = cover;
        this.iconUrl = iconUrl;
        this.isBroadcast = isBroadcast;
        this.broadcastColumn = broadcastColumn;
        this.sourceInfo = sourceInfo;
        this.level = level;
    }

    public Category(String categoryId, String categoryName, Picture cover, Picture iconUrl, int isBroadcast, BroadcastColumn broadcastColumn, String sourceInfo, byte level, String parent) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.cover = cover;
        this.iconUrl = iconUrl;
        this.isBroadcast = isBroadcast;
        this.broadcastColumn = broadcastColumn;
        this.sourceInfo = sourceInfo;
        this.level = level;
        this.parent = parent;
    }

    public Category(String categoryId, String categoryName, Picture cover, Picture iconUrl, int isBroadcast, BroadcastColumn broadcastColumn, String sourceInfo, byte level, String parent, String desc) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.cover = cover;
        this.iconUrl = iconUrl;
        this.isBroadcast = isBroadcast;
        this.broadcastColumn = broadcastColumn;
        this.sourceInfo = sourceInfo;
        this.level = level;
        this.parent = parent;
        this.desc = desc;
    }

    public Category(String categoryId, String categoryName, Picture cover, Picture iconUrl, int isBroadcast, BroadcastColumn broadcastColumn, String sourceInfo, byte level, String parent, String desc, String refCategoryId) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.cover = cover;
        this.iconUrl = iconUrl;
        this.isBroadcast = isBroadcast;
        this.broadcastColumn = broadcastColumn;
        this.sourceInfo = sourceInfo;
        this.level = level;
        this.parent = parent;
        this.desc = desc;
        this.refCategoryId = refCategoryId;
    }

    public Category(String categoryId, String categoryName, Picture cover, Picture iconUrl, int isBroadcast, BroadcastColumn broadcastColumn, String sourceInfo, byte level, String parent, String desc, String refCategoryId, int status) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.cover = cover;
        this.iconUrl = iconUrl;
        this.isBroadcast = isBroadcast;
        this.broadcastColumn = broadcastColumn;
        this.sourceInfo = sourceInfo;
        this.level = level;
        this.parent = parent;
        this.desc = desc;
        this.refCategoryId = refCategoryId;
        this.status = status;
    }

    public Category(String categoryId, String categoryName, Picture cover, Picture iconUrl, int isBroadcast, BroadcastColumn broadcastColumn, String sourceInfo, byte level, String parent, String desc, String refCategoryId, int status, Action action) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.cover = cover;
        this.iconUrl = iconUrl;
        this.isBroadcast = isBroadcast;
        this.broadcastColumn = broadcastColumn;
        this.sourceInfo = sourceInfo;
        this.level = level;
        this.parent = parent;
        this.desc = desc;
        this.refCategoryId = refCategoryId;
        this.status = status;
        this.action = action;
    }

    /**
     * Tag numbers must stay identical to readFrom and to the peer's schema, or fields land in the
     * wrong slots. For example, new Category() emits tags 0, 1, 4, 6, 7, 8, 9, 10 and 11, with
     * level sent as 1. Tags 2, 3, 5 and 12 are skipped because cover, iconUrl, broadcastColumn and
     * action are null.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.categoryId != null) {
            _os.write(this.categoryId, 0);
        }
        if (this.categoryName != null) {
            _os.write(this.categoryName, 1);
        }
        if (this.cover != null) {
            _os.write(this.cover, 2);
        }
        if (this.iconUrl != null) {
            _os.write(this.iconUrl, 3);
        }
        _os.write(this.isBroadcast, 4);
        if (this.broadcastColumn != null) {
            _os.write(this.broadcastColumn, 5);
        }
        if (this.sourceInfo != null) {
            _os.write(this.sourceInfo, 6);
        }
        _os.write(this.level, 7);
        if (this.parent != null) {
            _os.write(this.parent, 8);
        }
        if (this.desc != null) {
            _os.write(this.desc, 9);
        }
        if (this.refCategoryId != null) {
            _os.write(this.refCategoryId, 10);
        }
        _os.write(this.status, 11);
        if (this.action != null) {
            _os.write(this.action, 12);
        }
    }

    /**
     * Every read is optional, so older or partial payloads decode without error. Struct fields are
     * built from the static templates, and the int and byte fields fall back to their current
     * values when their tag is missing.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.categoryId = _is.readString(0, false);
        this.categoryName = _is.readString(1, false);
        this.cover = (Picture)_is.read(cache_cover, 2, false);
        this.iconUrl = (Picture)_is.read(cache_iconUrl, 3, false);
        this.isBroadcast = _is.read(this.isBroadcast, 4, false);
        this.broadcastColumn = (BroadcastColumn)_is.read(cache_broadcastColumn, 5, false);
        this.sourceInfo = _is.readString(6, false);
        // Passing the byte field keeps the byte overload, matching the byte that writeTo sends
        // under tag 7.
        this.level = _is.read(this.level, 7, false);
        this.parent = _is.readString(8, false);
        this.desc = _is.readString(9, false);
        this.refCategoryId = _is.readString(10, false);
        this.status = _is.read(this.status, 11, false);
        this.action = (Action)_is.read(cache_action, 12, false);
    }
}
