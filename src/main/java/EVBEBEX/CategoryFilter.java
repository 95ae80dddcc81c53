/*
 * Pairs an int filterId with one optional CategoryFilterOption and serializes them under JCE tags
 * 0 and 1. filterId is always written, and optionData only when it is non-null.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CategoryFilter extends JceStruct {
    static CategoryFilterOption cache_optionData = new CategoryFilterOption();
    private static final long serialVersionUID = 0;
    public int filterId = 0;
    @Nullable
    public CategoryFilterOption optionData = null;

    public CategoryFilter() {
    }

    public CategoryFilter(int filterId) {
        this.filterId = filterId;
    }

    public CategoryFilter(int filterId, CategoryFilterOption optionData) {
        this.filterId = filterId;
        this.optionData = optionData;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.filterId, 0);
        if (this.optionData != null) {
            _os.write(this.optionData, 1);
        }
    }

    /**
     * Both tags are optional. A missing tag 0 leaves filterId unchanged, and the option is decoded
     * through the shared template.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.filterId = _is.read(this.filterId, 0, false);
        this.optionData = (CategoryFilterOption)_is.read(cache_optionData, 1, false);
    }
}
