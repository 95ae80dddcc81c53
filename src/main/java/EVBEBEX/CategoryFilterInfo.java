/*
 * Pairs an int filterId with an optional list of CategoryFilterOption and serializes them under
 * JCE tags 0 and 1. The list is written only when non-null. readFrom decodes it using a static
 * template list shared by every instance.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class CategoryFilterInfo extends JceStruct {
    static ArrayList<CategoryFilterOption> cache_optionList = new ArrayList<>();
    private static final long serialVersionUID = 0;
    public int filterId = 0;
    @Nullable
    public ArrayList<CategoryFilterOption> optionList = null;

    static {
        // The template list needs one element so readFrom can learn that tag 1 holds
        // CategoryFilterOption structs. The element's own values are irrelevant.
        CategoryFilterOption categoryFilterOption = new CategoryFilterOption();
        cache_optionList.add(categoryFilterOption);
    }

    public CategoryFilterInfo() {
    }

    public CategoryFilterInfo(int filterId) {
        this.filterId = filterId;
    }

    public CategoryFilterInfo(int filterId, ArrayList<CategoryFilterOption> optionList) {
        this.filterId = filterId;
        this.optionList = optionList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.filterId, 0);
        if (this.optionList != null) {
            _os.write(this.optionList, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.filterId = _is.read(this.filterId, 0, false);
        this.optionList = (ArrayList)_is.read(cache_optionList, 1, false);
    }
}
