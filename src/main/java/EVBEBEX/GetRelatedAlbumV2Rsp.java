/*
 * Response carrying a common header, a list of recommendation columns, an Album, an ItemUserInfo
 * and a list of books, encoded as JCE tags 0 to 4. writeTo emits only the non-null fields, and
 * readFrom reads every tag as optional in the same ascending order. Struct fields are decoded
 * against static single-object templates, and list fields against static templates seeded with one
 * sample element. All templates are shared across instances. Every field is nullable, so callers
 * must check each one.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetRelatedAlbumV2Rsp extends JceStruct {

    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo = new CommonInfo();
    /**
     * List templates for tags 1 and 4. The static block seeds each one so the reader can decode
     * RecommendColumn and QQReaderBook items.
     */
    static ArrayList<RecommendColumn> cache_vec_resultColumn = new ArrayList();
    /**
     * Struct templates for tags 2 and 3. readFrom passes them so the reader knows which struct
     * type to build.
     */
    static Album cache_reqItem = new Album();
    static ItemUserInfo cache_itemUserInfo = new ItemUserInfo();
    static ArrayList<QQReaderBook> cache_vecBook = new ArrayList();

    @Nullable
    public CommonInfo commonInfo = null;
    /**
     * 相关推荐信息
     */
    @Nullable
    public ArrayList<RecommendColumn> vec_resultColumn = null;
    /**
     * 用于刷新RelatedAlbum页面的请求专辑信息,只在第一页记录返回
     */
    @Nullable
    public Album reqItem = null;
    /**
     * 用于刷新RelatedAlbum页面的专辑用户信息
     */
    @Nullable
    public ItemUserInfo itemUserInfo = null;
    /**
     * 页面底部相关书籍
     */
    @Nullable
    public ArrayList<QQReaderBook> vecBook = null;

    static {
        // Removing these sample elements would leave the list templates empty and the reader
        // without an element type for tags 1 and 4.
        cache_vec_resultColumn.add(new RecommendColumn());
        cache_vecBook.add(new QQReaderBook());
    }

    public GetRelatedAlbumV2Rsp() {
    }

    public GetRelatedAlbumV2Rsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetRelatedAlbumV2Rsp(CommonInfo commonInfo, ArrayList<RecommendColumn> vec_resultColumn) {
        this.commonInfo = commonInfo;
        this.vec_resultColumn = vec_resultColumn;
    }

    public GetRelatedAlbumV2Rsp(CommonInfo commonInfo, ArrayList<RecommendColumn> vec_resultColumn, Album reqItem) {
        this.commonInfo = commonInfo;
        this.vec_resultColumn = vec_resultColumn;
        this.reqItem = reqItem;
    }

    public GetRelatedAlbumV2Rsp(CommonInfo commonInfo, ArrayList<RecommendColumn> vec_resultColumn, Album reqItem, ItemUserInfo itemUserInfo) {
        this.commonInfo = commonInfo;
        this.vec_resultColumn = vec_resultColumn;
        this.reqItem = reqItem;
        this.itemUserInfo = itemUserInfo;
    }

    public GetRelatedAlbumV2Rsp(CommonInfo commonInfo, ArrayList<RecommendColumn> vec_resultColumn, Album reqItem, ItemUserInfo itemUserInfo, ArrayList<QQReaderBook> vecBook) {
        this.commonInfo = commonInfo;
        this.vec_resultColumn = vec_resultColumn;
        this.reqItem = reqItem;
        this.itemUserInfo = itemUserInfo;
        this.vecBook = vecBook;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        if (this.commonInfo != null) {
            stream.write(this.commonInfo, 0);
        }

        if (this.vec_resultColumn != null) {
            stream.write(this.vec_resultColumn, 1);
        }

        // reqItem and itemUserInfo are written only when set. A response built with the
        // two-argument constructor omits tags 2 to 4 entirely.
        if (this.reqItem != null) {
            stream.write(this.reqItem, 2);
        }

        if (this.itemUserInfo != null) {
            stream.write(this.itemUserInfo, 3);
        }

        if (this.vecBook != null) {
            stream.write(this.vecBook, 4);
        }

    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Reads follow the same ascending tag order as writeTo, and each passes false so any tag
        // may be absent.
        this.commonInfo = (CommonInfo) stream.read(cache_commonInfo, 0, false);
        this.vec_resultColumn = (ArrayList<RecommendColumn>) stream.read(cache_vec_resultColumn, 1, false);
        this.reqItem = (Album) stream.read(cache_reqItem, 2, false);
        this.itemUserInfo = (ItemUserInfo) stream.read(cache_itemUserInfo, 3, false);
        this.vecBook = (ArrayList<QQReaderBook>) stream.read(cache_vecBook, 4, false);
    }

}
