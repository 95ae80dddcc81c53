/*
 * Describes one category tab: an id, a name, a list of CategoryLevelThree items and a list of
 * CategoryFilterInfo items, serialized under JCE tags 0 to 3. writeTo skips null fields. readFrom
 * rebuilds the two lists by consulting static template lists whose single entries name the element
 * types.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class CategoryTab extends JceStruct {

    private static final long serialVersionUID = 0L;
    @Nullable
    public String categoryId = "";
    @Nullable
    public String categoryName = "";
    @Nullable
    public ArrayList<CategoryLevelThree> vecCategoryLevelThree = null;
    /**
     * The element type is CategoryFilterInfo, matching the template list built in the static
     * block.
     */
    @Nullable
    public ArrayList<CategoryFilterInfo> vecCategoryFilterOptionList = null;

    public CategoryTab(){
    }

    public CategoryTab(String categoryId){
        this.categoryId = categoryId;
    }

    public CategoryTab(String categoryId, String categoryName){
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    public CategoryTab(String categoryId, String categoryName, ArrayList<CategoryLevelThree> vecCategoryLevelThree){
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.vecCategoryLevelThree = vecCategoryLevelThree;
    }

    public CategoryTab(String categoryId, String categoryName, ArrayList<CategoryLevelThree> vecCategoryLevelThree, ArrayList<CategoryFilterInfo> vecCategoryFilterOptionList){
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.vecCategoryLevelThree = vecCategoryLevelThree;
        this.vecCategoryFilterOptionList = vecCategoryFilterOptionList;
    }

    @Override
    public void writeTo(JceOutputStream jce) {
        if (null != this.categoryId) {
            jce.write(this.categoryId, 0);
        }
        if (null != this.categoryName) {
            jce.write(this.categoryName, 1);
        }
        if (null != this.vecCategoryLevelThree) {
            jce.write(this.vecCategoryLevelThree, 2);
        }
        if (null != this.vecCategoryFilterOptionList) {
            jce.write(this.vecCategoryFilterOptionList, 3);
        }

    }

    /**
     * Both id and name become null when their tags are absent, so callers should not assume the
     * empty-string defaults survive a read.
     */
    public void readFrom(JceInputStream jis) {
        this.categoryId = jis.readString(0, false);
        this.categoryName = jis.readString(1, false);
        this.vecCategoryLevelThree = (ArrayList) jis.read(cache_vecCategoryLevelThree, 2, false);
        this.vecCategoryFilterOptionList = (ArrayList) jis.read(cache_vecCategoryFilterOptionList, 3, false);

    }

    static ArrayList<CategoryLevelThree> cache_vecCategoryLevelThree = new ArrayList<>();
    /**
     * Declared without an initializer and assigned in the static block, which runs in textual
     * order after the line above.
     */
    static ArrayList<CategoryFilterInfo> cache_vecCategoryFilterOptionList;

    static {
        CategoryLevelThree localCategoryLevelThree = new CategoryLevelThree();
        cache_vecCategoryLevelThree.add(localCategoryLevelThree);

        // The element added is a CategoryFilterInfo, the type the reader will build for each tag 3
        // entry.
        cache_vecCategoryFilterOptionList = new ArrayList<CategoryFilterInfo>();
        CategoryFilterInfo localCategoryFilterOption = new CategoryFilterInfo();
        cache_vecCategoryFilterOptionList.add(localCategoryFilterOption);
    }
}
