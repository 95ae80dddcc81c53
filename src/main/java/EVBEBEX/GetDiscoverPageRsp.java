/*
 * Carries one discover-page response as a JCE struct with six optional fields under tags 0 to 5: a
 * common-info block, four typed lists and a user-info block. readFrom decodes each field by its
 * tag from a JceInputStream, and writeTo encodes each non-null field under the same tag. The two
 * methods must therefore keep the same field-to-tag mapping. The static cache_ objects are shared
 * by every instance and only serve readFrom as type templates.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetDiscoverPageRsp extends JceStruct {
    /**
     * Static prototypes passed to stream.read so the decoder knows which type to build for each
     * tag; they are not the objects stored in the instance fields.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();
    static ArrayList<TabItem> cache_tabList = new ArrayList<>();
    static ArrayList<Scene> cache_sceneList;
    static ArrayList<DiscoveryColumn> cache_recommendList;
    static ArrayList<Category> cache_categoryList;
    static ItemUserInfo cache_itemUserInfo;
    private static final long serialVersionUID = 0;
    @Nullable
    public ArrayList<Category> categoryList = null;
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ItemUserInfo itemUserInfo = null;
    @Nullable
    public ArrayList<DiscoveryColumn> recommendList = null;
    @Nullable
    public ArrayList<Scene> sceneList = null;
    @Nullable
    public ArrayList<TabItem> tabList = null;

    static {
        TabItem item = new TabItem();
        cache_tabList.add(item);
        cache_sceneList = new ArrayList<>();
        Scene scene = new Scene();
        cache_sceneList.add(scene);
        cache_recommendList = new ArrayList<>();
        DiscoveryColumn column = new DiscoveryColumn();
        cache_recommendList.add(column);
        cache_categoryList = new ArrayList<>();
        Category category = new Category();
        cache_categoryList.add(category);
        cache_itemUserInfo = new ItemUserInfo();
    }

    /**
     * All six fields stay null here, so writeTo on a default-constructed response emits no tags at
     * all.
     */
    public GetDiscoverPageRsp() {
    }

    public GetDiscoverPageRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetDiscoverPageRsp(CommonInfo commonInfo, ArrayList<TabItem> tabList) {
        this.commonInfo = commonInfo;
        this.tabList = tabList;
    }

    public GetDiscoverPageRsp(CommonInfo commonInfo, ArrayList<TabItem> tabList, ArrayList<Scene> sceneList) {
        this.commonInfo = commonInfo;
        this.tabList = tabList;
        this.sceneList = sceneList;
    }

    public GetDiscoverPageRsp(CommonInfo commonInfo, ArrayList<TabItem> tabList, ArrayList<Scene> sceneList, ArrayList<DiscoveryColumn> recommendList) {
        this.commonInfo = commonInfo;
        this.tabList = tabList;
        this.sceneList = sceneList;
        this.recommendList = recommendList;
    }

    public GetDiscoverPageRsp(CommonInfo commonInfo, ArrayList<TabItem> tabList, ArrayList<Scene> sceneList, ArrayList<DiscoveryColumn> recommendList, ArrayList<Category> categoryList) {
        this.commonInfo = commonInfo;
        this.tabList = tabList;
        this.sceneList = sceneList;
        this.recommendList = recommendList;
        this.categoryList = categoryList;
    }

    /**
     * The telescoping constructors fill fields in tag order and store the given list references
     * directly, so later changes to a caller's list show up in this struct.
     */
    public GetDiscoverPageRsp(CommonInfo commonInfo, ArrayList<TabItem> tabList, ArrayList<Scene> sceneList, ArrayList<DiscoveryColumn> recommendList, ArrayList<Category> categoryList, ItemUserInfo itemUserInfo) {
        this.commonInfo = commonInfo;
        this.tabList = tabList;
        this.sceneList = sceneList;
        this.recommendList = recommendList;
        this.categoryList = categoryList;
        this.itemUserInfo = itemUserInfo;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Every read passes false, so a missing tag is not an error; the reads run in ascending
        // tag order 0 to 5 because the stream is scanned forward to each tag.
        this.commonInfo = (CommonInfo) stream.read(cache_commonInfo, 0, false);
        this.tabList = (ArrayList<TabItem>) stream.read(cache_tabList, 1, false);
        this.sceneList = (ArrayList<Scene>) stream.read(cache_sceneList, 2, false);
        this.recommendList = (ArrayList<DiscoveryColumn>) stream.read(cache_recommendList, 3, false);
        this.categoryList = (ArrayList<Category>) stream.read(cache_categoryList, 4, false);
        this.itemUserInfo = (ItemUserInfo) stream.read(cache_itemUserInfo, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Null fields are skipped rather than written, which readFrom tolerates since all its
        // reads are optional; for example, a response with only commonInfo and tabList set writes
        // just tags 0 and 1.
        if (this.commonInfo != null) {
            stream.write(this.commonInfo, 0);
        }

        if (this.tabList != null) {
            stream.write(this.tabList, 1);
        }

        if (this.sceneList != null) {
            stream.write(this.sceneList, 2);
        }

        if (this.recommendList != null) {
            stream.write(this.recommendList, 3);
        }

        if (this.categoryList != null) {
            stream.write(this.categoryList, 4);
        }

        if (this.itemUserInfo != null) {
            stream.write(this.itemUserInfo, 5);
        }

    }
}
