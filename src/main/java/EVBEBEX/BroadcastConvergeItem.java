/*
 * Represents one entry of a converge column as an int itemType plus up to six optional payloads: a
 * BroadcastCategory, BroadcastInfo, Banner, Action, AlbumInfo and AllDayBroadcastInfo. writeTo
 * always writes itemType at tag 0 and each non-null payload at tags 1 to 6. readFrom reads all
 * seven tags back, with the static samples telling the stream which type to build for each payload
 * tag. Nothing here ties itemType to which payloads are set, so any mix of them can be written and
 * read.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 复合展示叶子节点
 */
public final class BroadcastConvergeItem
        extends JceStruct {

    private static final long serialVersionUID = 0L;
    /**
     * Shared type samples, one per payload tag from 1 to 6, handed to the stream in readFrom; they
     * are created once when the class loads.
     */
    static BroadcastCategory cache_category = new BroadcastCategory();
    static BroadcastInfo cache_broadcast = new BroadcastInfo();
    static Banner cache_banner = new Banner();
    static Action cache_action = new Action();
    static AlbumInfo cache_albumInfo = new AlbumInfo();
    static AllDayBroadcastInfo cache_allDayBroadcastInfo = new AllDayBroadcastInfo();

    /**
     * Written and read at tag 0 on every call, so it is present in the stream even when 0.
     */
    public int itemType = 0;
    @Nullable
    public BroadcastCategory category = null;
    @Nullable
    public BroadcastInfo broadcast = null;
    @Nullable
    public Banner banner = null;
    @Nullable
    public Action action = null;
    @Nullable
    public AlbumInfo albumInfo = null;
    @Nullable
    public AllDayBroadcastInfo allDayBroadcastInfo = null;

    /**
     * Leaves every payload null, so writeTo emits only tag 0.
     */
    public BroadcastConvergeItem() {
    }

    public BroadcastConvergeItem(int itemType) {
        this.itemType = itemType;
    }

    public BroadcastConvergeItem(int itemType, BroadcastCategory category) {
        this.itemType = itemType;
        this.category = category;
    }

    public BroadcastConvergeItem(int itemType, BroadcastCategory category, BroadcastInfo broadcast) {
        this.itemType = itemType;
        this.category = category;
        this.broadcast = broadcast;
    }

    public BroadcastConvergeItem(int itemType, BroadcastCategory category,
                                 BroadcastInfo broadcast, Banner banner) {
        this.itemType = itemType;
        this.category = category;
        this.broadcast = broadcast;
        this.banner = banner;
    }

    public BroadcastConvergeItem(int itemType, BroadcastCategory category,
                                 BroadcastInfo broadcast, Banner banner, Action action) {
        this.itemType = itemType;
        this.category = category;
        this.broadcast = broadcast;
        this.banner = banner;
        this.action = action;
    }

    public BroadcastConvergeItem(int itemType, BroadcastCategory category,
                                 BroadcastInfo broadcast, Banner banner, Action action,
                                 AlbumInfo albumInfo) {
        this.itemType = itemType;
        this.category = category;
        this.broadcast = broadcast;
        this.banner = banner;
        this.action = action;
        this.albumInfo = albumInfo;
    }

    /**
     * Takes every field; the shorter constructors set the same fields up to their last argument
     * and leave the rest null.
     */
    public BroadcastConvergeItem(int itemType, BroadcastCategory category,
                                 BroadcastInfo broadcast, Banner banner, Action action,
                                 AlbumInfo albumInfo, AllDayBroadcastInfo allDayBroadcastInfo) {
        this.itemType = itemType;
        this.category = category;
        this.broadcast = broadcast;
        this.banner = banner;
        this.action = action;
        this.albumInfo = albumInfo;
        this.allDayBroadcastInfo = allDayBroadcastInfo;
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.itemType, 0);
        // Each payload has its own null check, so any subset of tags 1 to 6 may appear; an item
        // holding only a Banner writes tags 0 and 3.
        if (this.category != null) {
            stream.write(this.category, 1);
        }
        if (this.broadcast != null) {
            stream.write(this.broadcast, 2);
        }
        if (this.banner != null) {
            stream.write(this.banner, 3);
        }
        if (this.action != null) {
            stream.write(this.action, 4);
        }
        if (this.albumInfo != null) {
            stream.write(this.albumInfo, 5);
        }
        if (this.allDayBroadcastInfo != null) {
            stream.write(this.allDayBroadcastInfo, 6);
        }
    }

    public void readFrom(JceInputStream stream) {
        // Tags are read in the same ascending order they are written; itemType passes its current
        // value as the default for a missing tag.
        this.itemType = stream.read(this.itemType, 0, false);
        this.category = (BroadcastCategory) stream.read(cache_category, 1, false);
        this.broadcast = (BroadcastInfo) stream.read(cache_broadcast, 2, false);
        this.banner = (Banner) stream.read(cache_banner, 3, false);
        this.action = (Action) stream.read(cache_action, 4, false);
        this.albumInfo = (AlbumInfo) stream.read(cache_albumInfo, 5, false);
        this.allDayBroadcastInfo = (AllDayBroadcastInfo) stream.read(cache_allDayBroadcastInfo, 6, false);
    }
}
