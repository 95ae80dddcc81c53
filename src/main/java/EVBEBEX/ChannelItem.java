/*
 * Describes one item by a string itemId at JCE tag 0 and an int itemType at tag 1. writeTo writes
 * itemId only when non-null and always writes itemType. readFrom reads both tags as optional.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 【新频道页】条目信息
 */
public final class ChannelItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    static int cache_itemType = 0;

    //唯一ID
    @Nullable
    public String itemId = "";
    public int itemType = 0;

    public ChannelItem() {
    }

    public ChannelItem(String itemId) {
        this.itemId = itemId;
    }

    public ChannelItem(String itemId, int itemType) {
        this.itemId = itemId;
        this.itemType = itemType;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (itemId != null) {
            _os.write(itemId, 0);
        }
        _os.write(itemType, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        itemId =  _is.readString(0, false);
        // The current itemType is the fallback, so a stream without tag 1 keeps the existing
        // value, 0 on a fresh instance.
        itemType =  _is.read(itemType, 1, false);
    }
}
