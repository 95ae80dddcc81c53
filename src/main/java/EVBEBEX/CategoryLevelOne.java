/*
 * Describes a top-level category: a main Category, a list of child Category entries, a description
 * and an album count, serialized under JCE tags 0 to 3. writeTo omits null reference fields.
 * readFrom relies on static prototype objects to tell the stream which struct types to build for
 * tags 0 and 1.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class CategoryLevelOne extends JceStruct {

    private static final long serialVersionUID = 0L;
    @Nullable
    public Category category = null;
    @Nullable
    public ArrayList<Category> categoryList = null;
    @Nullable
    public String categoryDesc = "";
    public int categoryAlbumNum = 0;

    public CategoryLevelOne(){
    }

    public CategoryLevelOne(Category category){
        this.category = category;
    }

    public CategoryLevelOne(Category category, ArrayList<Category> categoryList){
        this.category = category;
        this.categoryList = categoryList;
    }

    public CategoryLevelOne(Category category, ArrayList<Category> categoryList, String categoryDesc){
        this.category = category;
        this.categoryList = categoryList;
        this.categoryDesc = categoryDesc;
    }

    public CategoryLevelOne(Category category, ArrayList<Category> categoryList, String categoryDesc, int categoryAlbumNum) {
        this.category = category;
        this.categoryList = categoryList;
        this.categoryDesc = categoryDesc;
        this.categoryAlbumNum = categoryAlbumNum;
    }

    @Override
    public void writeTo(JceOutputStream jce) {
        if (null != this.category) {
            jce.write(this.category, 0);
        }
        if (null != this.categoryList) {
            jce.write(this.categoryList, 1);
        }
        if (null != this.categoryDesc) {
            jce.write(this.categoryDesc, 2);
        }
        jce.write(this.categoryAlbumNum, 3);

    }

    /**
     * An absent tag leaves its reference field null after reading, even though categoryDesc starts
     * as an empty string, while categoryAlbumNum instead keeps its prior value.
     */
    public void readFrom(JceInputStream jis) {
        this.category = (Category) jis.read(cache_category, 0, false);
        this.categoryList = (ArrayList) jis.read(cache_categoryList, 1, false);
        this.categoryDesc = jis.readString(2, false);
        this.categoryAlbumNum = jis.read(this.categoryAlbumNum, 3, false);

    }

    /**
     * Shared by all instances as type templates passed to the stream; the fields are assigned from
     * the stream's results, not from these objects.
     */
    static Category cache_category = new Category();
    static ArrayList<Category> cache_categoryList = new ArrayList<>();

    static {
        // The list template needs one element so the reader can learn the element type; an empty
        // template list would carry no type.
        Category localCategory = new Category();
        cache_categoryList.add(localCategory);
    }
}
