/*
 * Request body for the CategoryChoose command, serialized to and from JCE tags 0 to 4. It carries
 * optional CommonInfo, a list of category id strings, and a map from String to
 * SecondCategoryIdsItem, followed by two ints that are always written. The static templates give
 * readFrom the collection element types and are shared by every instance.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class CategoryChooseReq extends JceStruct {
    static CommonInfo cache_commonInfo = new CommonInfo();
    static ArrayList<String> cache_categoryIds = new ArrayList<>();
    /**
     * Filled in the static block. The map template needs one entry so readFrom can tell the key
     * and value types for tag 2.
     */
    static Map<String, SecondCategoryIdsItem> cache_secondCategory;
    private static final long serialVersionUID = 0;
    public static final String WNS_COMMAND = "CategoryChoose";
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ArrayList<String> categoryIds = null;
    @Nullable
    public Map<String, SecondCategoryIdsItem> secondCategory = null;
    public int gender = 0;
    public int birthDecade = 0;

    static {
        // Each placeholder exists only to fix an element type; its content does not matter.
        cache_categoryIds.add("");
        cache_secondCategory = new HashMap<>();
        SecondCategoryIdsItem secondCategoryIdsItem = new SecondCategoryIdsItem();
        cache_secondCategory.put("", secondCategoryIdsItem);
    }

    public CategoryChooseReq() {
    }

    public CategoryChooseReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public CategoryChooseReq(CommonInfo commonInfo, ArrayList<String> categoryIds) {
        this.commonInfo = commonInfo;
        this.categoryIds = categoryIds;
    }

    public CategoryChooseReq(CommonInfo commonInfo, ArrayList<String> categoryIds, Map<String, SecondCategoryIdsItem> secondCategory) {
        this.commonInfo = commonInfo;
        this.categoryIds = categoryIds;
        this.secondCategory = secondCategory;
    }

    public CategoryChooseReq(CommonInfo commonInfo, ArrayList<String> categoryIds, Map<String, SecondCategoryIdsItem> secondCategory, int gender) {
        this.commonInfo = commonInfo;
        this.categoryIds = categoryIds;
        this.secondCategory = secondCategory;
        this.gender = gender;
    }

    public CategoryChooseReq(CommonInfo commonInfo, ArrayList<String> categoryIds, Map<String, SecondCategoryIdsItem> secondCategory, int gender, int birthDecade) {
        this.commonInfo = commonInfo;
        this.categoryIds = categoryIds;
        this.secondCategory = secondCategory;
        this.gender = gender;
        this.birthDecade = birthDecade;
    }

    /**
     * Null collections and null CommonInfo are omitted, while gender and birthDecade go out under
     * tags 3 and 4 even when 0. A request built with only commonInfo emits tags 0, 3 and 4.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.categoryIds != null) {
            _os.write(this.categoryIds, 1);
        }
        if (this.secondCategory != null) {
            _os.write(this.secondCategory, 2);
        }
        _os.write(this.gender, 3);
        _os.write(this.birthDecade, 4);
    }

    /**
     * All tags are optional. An absent tag 3 or 4 leaves gender or birthDecade at its current
     * value.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo)_is.read(cache_commonInfo, 0, false);
        this.categoryIds = (ArrayList)_is.read(cache_categoryIds, 1, false);
        this.secondCategory = (Map)_is.read(cache_secondCategory, 2, false);
        this.gender = _is.read(this.gender, 3, false);
        this.birthDecade = _is.read(this.birthDecade, 4, false);
    }
}
