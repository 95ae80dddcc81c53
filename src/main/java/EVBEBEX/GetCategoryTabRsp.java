/*
 * Response carrying an info struct, a Banner list, a CategoryLevelOne list, a Category list and an
 * md5 string, mapped onto JCE tags 0 to 4. writeTo skips every null field and readFrom marks every
 * tag optional, so any subset of tags may be present. categoryList holds CategoryLevelOne entries
 * while frequentCategoryList holds Category entries, and each has its own prototype list seeded in
 * a separate static block. Each constructor with arguments fills a leading run of fields in tag
 * order.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetCategoryTabRsp extends JceStruct {

    private static final long serialVersionUID = 0L;

    public GetCategoryTabRsp() {
    }

    public GetCategoryTabRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetCategoryTabRsp(CommonInfo commonInfo, ArrayList<Banner> bannerList) {
        this.commonInfo = commonInfo;
        this.bannerList = bannerList;
    }

    public GetCategoryTabRsp(CommonInfo commonInfo, ArrayList<Banner> bannerList, ArrayList<CategoryLevelOne> categoryList) {
        this.commonInfo = commonInfo;
        this.bannerList = bannerList;
        this.categoryList = categoryList;
    }

    public GetCategoryTabRsp(CommonInfo commonInfo, ArrayList<Banner> bannerList, ArrayList<CategoryLevelOne> categoryList, ArrayList<Category> frequentCategoryList) {
        this.commonInfo = commonInfo;
        this.bannerList = bannerList;
        this.categoryList = categoryList;
        this.frequentCategoryList = frequentCategoryList;
    }

    public GetCategoryTabRsp(CommonInfo commonInfo, ArrayList<Banner> bannerList, ArrayList<CategoryLevelOne> categoryList, ArrayList<Category> frequentCategoryList, String md5) {
        this.commonInfo = commonInfo;
        this.bannerList = bannerList;
        this.categoryList = categoryList;
        this.frequentCategoryList = frequentCategoryList;
        this.md5 = md5;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.commonInfo) {
            jceOutputStream.write(this.commonInfo, 0);
        }
        if (null != this.bannerList) {
            jceOutputStream.write(this.bannerList, 1);
        }
        if (null != this.categoryList) {
            jceOutputStream.write(this.categoryList, 2);
        }
        if (null != this.frequentCategoryList) {
            jceOutputStream.write(this.frequentCategoryList, 3);
        }
        // md5 is skipped only when null; the default empty string is still written as tag 4.
        if (null != this.md5) {
            jceOutputStream.write(this.md5, 4);
        }
    }

    static CommonInfo cache_commonInfo = new CommonInfo();
    static ArrayList<Banner> cache_bannerList = new ArrayList();

    static {
        Banner banner = new Banner();
        cache_bannerList.add(banner);
    }

    /**
     * Prototype list for tag 2; its CategoryLevelOne element, not a Category, sets what type
     * readFrom builds for categoryList entries.
     */
    static ArrayList<CategoryLevelOne> cache_categoryList = new ArrayList();

    static {
        CategoryLevelOne levelOne = new CategoryLevelOne();
        cache_categoryList.add(levelOne);
    }

    /**
     * Separate prototype for tag 3, holding a Category element, so the two category lists decode
     * to different entry types.
     */
    static ArrayList<Category> cache_frequentCategoryList = new ArrayList();

    static {
        Category category = new Category();
        cache_frequentCategoryList.add(category);
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.commonInfo = (CommonInfo) jceInputStream.read(cache_commonInfo, 0, false);
        this.bannerList = (ArrayList) jceInputStream.read(cache_bannerList, 1, false);
        this.categoryList = (ArrayList) jceInputStream.read(cache_categoryList, 2, false);
        this.frequentCategoryList = (ArrayList) jceInputStream.read(cache_frequentCategoryList, 3, false);
        // Read last, keeping the same ascending tag order that writeTo uses.
        this.md5 = jceInputStream.readString(4, false);
    }

    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ArrayList<Banner> bannerList = null;
    @Nullable
    public ArrayList<CategoryLevelOne> categoryList = null;
    @Nullable
    public ArrayList<Category> frequentCategoryList = null;
    /**
     * Starts as an empty string, so a response built without an md5 argument still sends tag 4.
     */
    @Nullable
    public String md5 = "";
}
