package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetAlbumListByCategoryReq extends JceStruct {
    /**
     * The command name is kept as a public constant on the request type, and nothing in this class
     * reads it.
     */
    public static final String WNS_COMMAND = "GetAlbumListByCategory";
    private static final long serialVersionUID = 0L;
    /**
     * These type templates are shared by all instances. They are handed to the reader only as type
     * hints, and writeTo never writes them.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();
    static ArrayList<Integer> cache_vecCopyrightFlag = new ArrayList<>();
    /**
     * These two are left unassigned here and are created in the static block below, which runs
     * once when the class loads.
     */
    static ArrayList<CategoryFilter> cache_vecCategoryFilterList;
    static GDTAdvReqinfo cache_gdtReqInfo;

    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public String categoryId = "";
    public int type = 0;
    public int pageType = 0;
    public int needTabList = 0;
    @Nullable
    public ArrayList<Integer> vecCopyrightFlag = null;
    @Nullable
    public ArrayList<CategoryFilter> vecCategoryFilterList = null;
    public int albumFilter = 0;
    @Nullable
    public GDTAdvReqinfo gdtReqInfo = null;

    public GetAlbumListByCategoryReq() {
    }

    public GetAlbumListByCategoryReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetAlbumListByCategoryReq(CommonInfo commonInfo, String categoryId) {
        this.commonInfo = commonInfo;
        this.categoryId = categoryId;
    }

    public GetAlbumListByCategoryReq(CommonInfo commonInfo, String categoryId, int type) {
        this.commonInfo = commonInfo;
        this.categoryId = categoryId;
        this.type = type;
    }

    public GetAlbumListByCategoryReq(CommonInfo commonInfo, String categoryId, int type, int pageType) {
        this.commonInfo = commonInfo;
        this.categoryId = categoryId;
        this.type = type;
        this.pageType = pageType;
    }

    public GetAlbumListByCategoryReq(CommonInfo commonInfo, String categoryId, int type, int pageType, int needTabList) {
        this.commonInfo = commonInfo;
        this.categoryId = categoryId;
        this.type = type;
        this.pageType = pageType;
        this.needTabList = needTabList;
    }

    public GetAlbumListByCategoryReq(CommonInfo commonInfo, String categoryId, int type, int pageType, int needTabList, ArrayList<Integer> vecCopyrightFlag) {
        this.commonInfo = commonInfo;
        this.categoryId = categoryId;
        this.type = type;
        this.pageType = pageType;
        this.needTabList = needTabList;
        this.vecCopyrightFlag = vecCopyrightFlag;
    }

    public GetAlbumListByCategoryReq(CommonInfo commonInfo, String categoryId, int type, int pageType, int needTabList, ArrayList<Integer> vecCopyrightFlag, ArrayList<CategoryFilter> vecCategoryFilterList) {
        this.commonInfo = commonInfo;
        this.categoryId = categoryId;
        this.type = type;
        this.pageType = pageType;
        this.needTabList = needTabList;
        this.vecCopyrightFlag = vecCopyrightFlag;
        this.vecCategoryFilterList = vecCategoryFilterList;
    }

    public GetAlbumListByCategoryReq(CommonInfo commonInfo, String categoryId, int type, int pageType, int needTabList, ArrayList<Integer> vecCopyrightFlag, ArrayList<CategoryFilter> vecCategoryFilterList, int albumFilter) {
        this.commonInfo = commonInfo;
        this.categoryId = categoryId;
        this.type = type;
        this.pageType = pageType;
        this.needTabList = needTabList;
        this.vecCopyrightFlag = vecCopyrightFlag;
        this.vecCategoryFilterList = vecCategoryFilterList;
        this.albumFilter = albumFilter;
    }

    /**
     * This constructor sets every tag from 0 to 8, while the shorter overloads set a leading
     * subset. For example, passing only commonInfo and "7" leaves type, pageType, needTabList and
     * albumFilter at 0 and the remaining object fields null.
     */
    public GetAlbumListByCategoryReq(CommonInfo commonInfo, String categoryId, int type, int pageType, int needTabList, ArrayList<Integer> vecCopyrightFlag, ArrayList<CategoryFilter> vecCategoryFilterList, int albumFilter, GDTAdvReqinfo gdtReqInfo) {
        this.commonInfo = commonInfo;
        this.categoryId = categoryId;
        this.type = type;
        this.pageType = pageType;
        this.needTabList = needTabList;
        this.vecCopyrightFlag = vecCopyrightFlag;
        this.vecCategoryFilterList = vecCategoryFilterList;
        this.albumFilter = albumFilter;
        this.gdtReqInfo = gdtReqInfo;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.commonInfo != null) {
            jceOutputStream.write(this.commonInfo, 0);
        }
        if (this.categoryId != null) {
            jceOutputStream.write(this.categoryId, 1);
        }
        // Int fields are written even at 0, so tags 2, 3, 4 and 7 appear in every encoded request,
        // while null tags 0, 1, 5, 6 and 8 are dropped.
        jceOutputStream.write(this.type, 2);
        jceOutputStream.write(this.pageType, 3);
        jceOutputStream.write(this.needTabList, 4);
        if (this.vecCopyrightFlag != null) {
            jceOutputStream.write(this.vecCopyrightFlag, 5);
        }
        if (this.vecCategoryFilterList != null) {
            jceOutputStream.write(this.vecCategoryFilterList, 6);
        }
        jceOutputStream.write(this.albumFilter, 7);
        if (this.gdtReqInfo != null) {
            jceOutputStream.write(this.gdtReqInfo, 8);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.commonInfo = (CommonInfo) jceInputStream.read(cache_commonInfo, 0, false);
        // A missing tag 1 yields null rather than the "" initializer.
        this.categoryId = jceInputStream.readString(1, false);
        // Each int read uses the field's current value as its fallback, so an absent tag leaves
        // the field untouched instead of resetting it to 0.
        this.type = jceInputStream.read(this.type, 2, false);
        this.pageType = jceInputStream.read(this.pageType, 3, false);
        this.needTabList = jceInputStream.read(this.needTabList, 4, false);
        // The Integer sample in the template tells the reader that tag 5 holds a list of ints. The
        // raw cast is unchecked.
        this.vecCopyrightFlag = (ArrayList) jceInputStream.read(cache_vecCopyrightFlag, 5, false);
        this.vecCategoryFilterList = (ArrayList) jceInputStream.read(cache_vecCategoryFilterList, 6, false);
        this.albumFilter = jceInputStream.read(this.albumFilter, 7, false);
        // When tag 8 is absent, gdtReqInfo becomes null even if it held a value before this call.
        this.gdtReqInfo = (GDTAdvReqinfo) jceInputStream.read(cache_gdtReqInfo, 8, false);
    }

    static {
        // Each collection template gets exactly one element because the reader derives the element
        // type from it; 0 serves as the Integer sample.
        cache_vecCopyrightFlag.add(0);
        cache_vecCategoryFilterList = new ArrayList<>();
        cache_vecCategoryFilterList.add(new CategoryFilter());
        cache_gdtReqInfo = new GDTAdvReqinfo();
    }
}
