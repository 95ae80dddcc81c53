/*
 * Describes a named category with a list of RankListColumn entries and an id string, as one JCE
 * struct under tags 0 to 2. writeTo skips any null field, and readFrom reads the same three tags
 * in order. A static single-element list serves as the template for decoding the column list.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class RankCategory extends JceStruct
{
    private static final long serialVersionUID = 0L;
    static ArrayList<RankListColumn> cache_columnList;
    @Nullable
    public String name;
    @Nullable
    public ArrayList<RankListColumn> columnList;
    @Nullable
    public String categoryID;
    
    /**
     * name and categoryID start empty and are written, while columnList starts null and is left
     * out until it is set.
     */
    public RankCategory() {
        this.name = "";
        this.columnList = null;
        this.categoryID = "";
    }
    
    public RankCategory(final String name) {
        this.name = "";
        this.columnList = null;
        this.categoryID = "";
        this.name = name;
    }
    
    public RankCategory(final String name, final ArrayList<RankListColumn> columnList) {
        this.name = "";
        this.columnList = null;
        this.categoryID = "";
        this.name = name;
        this.columnList = columnList;
    }
    
    public RankCategory(final String name, final ArrayList<RankListColumn> columnList, final String categoryID) {
        this.name = "";
        this.columnList = null;
        this.categoryID = "";
        this.name = name;
        this.columnList = columnList;
        this.categoryID = categoryID;
    }
    
    @Override
    public void writeTo(final JceOutputStream os) {
        if (this.name != null) {
            os.write(this.name, 0);
        }
        if (this.columnList != null) {
            os.write(this.columnList, 1);
        }
        if (this.categoryID != null) {
            os.write(this.categoryID, 2);
        }
    }
    
    @Override
    public void readFrom(final JceInputStream is) {
        this.name = is.readString(0, false);
        // A missing tag 1 yields null rather than an empty list, so code iterating the list must
        // handle null.
        this.columnList = (ArrayList<RankListColumn>) is.read(RankCategory.cache_columnList, 1, false);
        this.categoryID = is.readString(2, false);
    }
    
    static {
        RankCategory.cache_columnList = new ArrayList<RankListColumn>();
        // The one element tells the decoder what type the list holds.
        RankCategory.cache_columnList.add(new RankListColumn());
    }
}
