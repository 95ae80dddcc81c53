/*
 * Request struct for album and show data with seven JCE fields: three strings at tags 0 to 2, a
 * CommonInfo at tag 3, two integers at tags 4 and 5, and a list of string ids at tag 6. writeTo
 * omits any null reference but always writes the two integers, and readFrom reads every tag as
 * optional in the same order. The constructors fill fields left to right, so each longer overload
 * adds exactly one more trailing field.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetAlbumAndShowReq extends JceStruct {
    /**
     * Type template that readFrom uses for comForIdList at tag 3.
     */
    static CommonInfo cache_comForIdList = new CommonInfo();
    static ArrayList<String> cache_vecCategoryIds = new ArrayList<>();
    private static final long serialVersionUID = 0;
    public static final String WNS_COMMAND = "GetAlbumAndShow";

    /**
     * 专辑全局ID
     */
    @Nullable
    public String strAlbumId = "";
    /**
     * 单集全局ID
     */
    @Nullable
    public String strShowId = "";
    /**
     * 页面来源信息
     */
    @Nullable
    public String sourceInfo = "";
    /**
     * 公共参数
     */
    @Nullable
    public CommonInfo comForIdList = null;
    /**
     * reqType and pageType are written as tags 4 and 5 on every encode, since ints cannot be null.
     */
    public int reqType = 0;
    public int pageType = 0;
    @Nullable
    public ArrayList<String> vecCategoryIds = null;

    static {
        // One string element tells the reader that the list at tag 6 holds strings.
        cache_vecCategoryIds.add("");
    }

    public GetAlbumAndShowReq() {
    }

    public GetAlbumAndShowReq(String strAlbumId) {
        this.strAlbumId = strAlbumId;
    }

    public GetAlbumAndShowReq(String strAlbumId, String strShowId) {
        this.strAlbumId = strAlbumId;
        this.strShowId = strShowId;
    }

    public GetAlbumAndShowReq(String strAlbumId, String strShowId, String sourceInfo) {
        this.strAlbumId = strAlbumId;
        this.strShowId = strShowId;
        this.sourceInfo = sourceInfo;
    }

    public GetAlbumAndShowReq(String strAlbumId, String strShowId, String sourceInfo, CommonInfo comForIdList) {
        this.strAlbumId = strAlbumId;
        this.strShowId = strShowId;
        this.sourceInfo = sourceInfo;
        this.comForIdList = comForIdList;
    }

    public GetAlbumAndShowReq(String strAlbumId, String strShowId, String sourceInfo, CommonInfo comForIdList, int reqType) {
        this.strAlbumId = strAlbumId;
        this.strShowId = strShowId;
        this.sourceInfo = sourceInfo;
        this.comForIdList = comForIdList;
        this.reqType = reqType;
    }

    public GetAlbumAndShowReq(String strAlbumId, String strShowId, String sourceInfo, CommonInfo comForIdList, int reqType, int pageType) {
        this.strAlbumId = strAlbumId;
        this.strShowId = strShowId;
        this.sourceInfo = sourceInfo;
        this.comForIdList = comForIdList;
        this.reqType = reqType;
        this.pageType = pageType;
    }

    public GetAlbumAndShowReq(String strAlbumId, String strShowId, String sourceInfo, CommonInfo comForIdList, int reqType, int pageType, ArrayList<String> vecCategoryIds) {
        this.strAlbumId = strAlbumId;
        this.strShowId = strShowId;
        this.sourceInfo = sourceInfo;
        this.comForIdList = comForIdList;
        this.reqType = reqType;
        this.pageType = pageType;
        this.vecCategoryIds = vecCategoryIds;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream os) {
        // For example, new GetAlbumAndShowReq("a1") writes a1 at tag 0 and empty strings at tags 1
        // and 2. It skips tag 3, writes 0 for tags 4 and 5, and skips tag 6 because vecCategoryIds
        // starts null.
        String albumId = this.strAlbumId;
        if (albumId != null) {
            os.write(albumId, 0);
        }
        String showId = this.strShowId;
        if (showId != null) {
            os.write(showId, 1);
        }
        String source = this.sourceInfo;
        if (source != null) {
            os.write(source, 2);
        }
        CommonInfo info = this.comForIdList;
        if (info != null) {
            os.write(info, 3);
        }
        os.write(this.reqType, 4);
        os.write(this.pageType, 5);
        ArrayList<String> categoryIds = this.vecCategoryIds;
        if (categoryIds != null) {
            os.write(categoryIds, 6);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream is) {
        // If any of tags 0 to 2 is absent from the stream, its field becomes null, not the empty
        // default.
        this.strAlbumId = is.readString(0, false);
        this.strShowId = is.readString(1, false);
        this.sourceInfo = is.readString(2, false);
        this.comForIdList = (CommonInfo) is.read(cache_comForIdList, 3, false);
        this.reqType = is.read(this.reqType, 4, false);
        this.pageType = is.read(this.pageType, 5, false);
        // The unchecked ArrayList cast relies on the one-string template from the static block.
        this.vecCategoryIds = (ArrayList) is.read(cache_vecCategoryIds, 6, false);
    }
}
