/*
 * Wraps one optional list of string ids in a single-tag JCE struct, written and read at tag 0.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SecondCategoryIdsItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Shared prototype holding one empty string, which tells JceInputStream that tag 0 holds a
     * list of strings. It is built once in the static block.
     */
    static ArrayList<String> cache_secondCategoryIds;

    @Nullable
    public ArrayList<String> secondCategoryIds = null;

    public SecondCategoryIdsItem() {
    }

    public SecondCategoryIdsItem(ArrayList<String> secondCategoryIds) {
        this.secondCategoryIds = secondCategoryIds;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // A null list is not written at all, so the encoded struct is then empty.
        if (this.secondCategoryIds != null) {
            output.write(this.secondCategoryIds, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.secondCategoryIds = (ArrayList<String>) input.read(cache_secondCategoryIds, 0, false);
    }

    static {
        cache_secondCategoryIds = new ArrayList<String>();
        cache_secondCategoryIds.add("");
    }
}
