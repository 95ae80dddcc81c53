/*
 * Packs a response of an info struct and three lists, of Banner, Category and DiscoveryColumn
 * entries, into JCE tags 0 to 3 and reads it back. There are no primitive fields, so every tag is
 * optional on the wire: writeTo emits only the non-null fields and readFrom accepts any of them
 * being absent. Three static blocks each put one prototype element in its cache list during class
 * initialisation, which tells the reader what type to build for that list's entries.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetCategoryFirstLevelRsp extends JceStruct {

    private static final long serialVersionUID = 0L;

    public GetCategoryFirstLevelRsp() {
    }

    public GetCategoryFirstLevelRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetCategoryFirstLevelRsp(CommonInfo commonInfo, ArrayList<Banner> bannerList) {
        this.commonInfo = commonInfo;
        this.bannerList = bannerList;
    }

    public GetCategoryFirstLevelRsp(CommonInfo commonInfo, ArrayList<Banner> bannerList, ArrayList<Category> categoryList) {
        this.commonInfo = commonInfo;
        this.bannerList = bannerList;
        this.categoryList = categoryList;
    }

    public GetCategoryFirstLevelRsp(CommonInfo commonInfo, ArrayList<Banner> bannerList, ArrayList<Category> categoryList, ArrayList<DiscoveryColumn> recommendList) {
        this.commonInfo = commonInfo;
        this.bannerList = bannerList;
        this.categoryList = categoryList;
        this.recommendList = recommendList;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.commonInfo) {
            jceOutputStream.write(this.commonInfo, 0);
        }
        // Null lists are skipped, so the output can lack any combination of tags 1 to 3.
        if (null != this.bannerList) {
            jceOutputStream.write(this.bannerList, 1);
        }
        if (null != this.categoryList) {
            jceOutputStream.write(this.categoryList, 2);
        }
        if (null != this.recommendList) {
            jceOutputStream.write(this.recommendList, 3);
        }
    }

    /**
     * Static prototypes shared by every instance, one per nested field, used only as decoding
     * templates in readFrom.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();
    static ArrayList<Banner> cache_bannerList = new ArrayList();

    static {
        Banner banner = new Banner();
        cache_bannerList.add(banner);
    }

    static ArrayList<Category> cache_categoryList = new ArrayList();

    static {
        Category category = new Category();
        cache_categoryList.add(category);
    }

    static ArrayList<DiscoveryColumn> cache_recommendList = new ArrayList();

    static {
        DiscoveryColumn column = new DiscoveryColumn();
        cache_recommendList.add(column);
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.commonInfo = (CommonInfo) jceInputStream.read(cache_commonInfo, 0, false);
        // The cast is unchecked; the entry type comes from the element in cache_bannerList, so
        // changing that prototype changes what this field holds.
        this.bannerList = (ArrayList) jceInputStream.read(cache_bannerList, 1, false);
        this.categoryList = (ArrayList) jceInputStream.read(cache_categoryList, 2, false);
        this.recommendList = (ArrayList) jceInputStream.read(cache_recommendList, 3, false);
    }

    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ArrayList<Banner> bannerList = null;
    @Nullable
    public ArrayList<Category> categoryList = null;
    /**
     * All four fields start null, so a response built with a shorter constructor writes only the
     * tags it was given.
     */
    @Nullable
    public ArrayList<DiscoveryColumn> recommendList = null;
}
