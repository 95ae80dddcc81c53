/*
 * Request carrying a common header, three strings and an integer page type as JCE tags 0 to 4,
 * with GetRelatedAlbumV2 as its command name. The constructors fill fields left to right, leaving
 * the rest at their defaults. writeTo skips a null header or string but always writes pageType,
 * and readFrom reads the tags in the same order, all optional.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetRelatedAlbumV2Req extends JceStruct {

    private static final long serialVersionUID = 0L;

    /**
     * This shared template tells readFrom to decode tag 0 as a CommonInfo struct. It is the only
     * struct field here; the others are read directly as strings or an int.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();
    public final static String WNS_COMMAND = "GetRelatedAlbumV2";

    /**
     * 通用请求Header
     */
    @Nullable
    public CommonInfo commonInfo = null;
    /**
     * 当前页面主要专辑ID
     */
    @Nullable
    public String albumID = "";
    /**
     * 一些控制信息
     */
    @Nullable
    public String sourceInfo = "";
    /**
     * 页面来源，枚举ItemSource
     */
    public int pageType = 0;
    /**
     * 如果是点击广播id点击进入，则需要加载 showid 的热门作品专辑，用于展示页业务用途
     */
    @Nullable
    public String showID = "";

    public GetRelatedAlbumV2Req() {
    }

    public GetRelatedAlbumV2Req(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    /**
     * Each shorter constructor sets a prefix of the fields. For example, new
     * GetRelatedAlbumV2Req(info, "a1") leaves sourceInfo and showID as empty strings and pageType
     * at 0.
     */
    public GetRelatedAlbumV2Req(CommonInfo commonInfo, String albumID) {
        this.commonInfo = commonInfo;
        this.albumID = albumID;
    }

    public GetRelatedAlbumV2Req(CommonInfo commonInfo, String albumID, String sourceInfo) {
        this.commonInfo = commonInfo;
        this.albumID = albumID;
        this.sourceInfo = sourceInfo;
    }

    public GetRelatedAlbumV2Req(CommonInfo commonInfo, String albumID, String sourceInfo, int pageType) {
        this.commonInfo = commonInfo;
        this.albumID = albumID;
        this.sourceInfo = sourceInfo;
        this.pageType = pageType;
    }

    public GetRelatedAlbumV2Req(CommonInfo commonInfo, String albumID, String sourceInfo, int pageType, String showID) {
        this.commonInfo = commonInfo;
        this.albumID = albumID;
        this.sourceInfo = sourceInfo;
        this.pageType = pageType;
        this.showID = showID;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.commonInfo != null) {
            jceOutputStream.write(this.commonInfo, 0);
        }

        // The string fields default to empty rather than null, so all of them are written by
        // default; only an explicit null omits a tag.
        if (this.albumID != null) {
            jceOutputStream.write(this.albumID, 1);
        }

        if (this.sourceInfo != null) {
            jceOutputStream.write(this.sourceInfo, 2);
        }

        // pageType is primitive, so it has no null check. Writing it between tags 2 and 4 keeps
        // the tags ascending, the same order readFrom uses.
        jceOutputStream.write(this.pageType, 3);
        if (this.showID != null) {
            jceOutputStream.write(this.showID, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.commonInfo = (CommonInfo) jceInputStream.read(cache_commonInfo, 0, false);
        this.albumID = jceInputStream.readString(1, false);
        this.sourceInfo = jceInputStream.readString(2, false);
        // The current pageType is the fallback when tag 3 is missing, so a fresh object keeps 0.
        this.pageType = jceInputStream.read(this.pageType, 3, false);
        this.showID = jceInputStream.readString(4, false);
    }

}
