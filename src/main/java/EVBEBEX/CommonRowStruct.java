/*
 * Holds a row as a JCE struct: an int iDisplayStyle at tag 0, a list of CommonItemStruct at tag 1
 * and a strColumnId string at tag 2. writeTo always writes the style and skips a null list or
 * string; readFrom reads all three as optional. The static list sample with one element lets the
 * stream decode tag 1 as CommonItemStruct entries.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class CommonRowStruct extends JceStruct {

    private static final long serialVersionUID = 0L;

    static ArrayList<CommonItemStruct> cache_vecCommonItem = new ArrayList<>();

    static {
        // The single element gives the list sample its element type, so the reader knows to build
        // CommonItemStruct entries.
        CommonItemStruct struct = new CommonItemStruct();
        cache_vecCommonItem.add(struct);
    }

    public CommonRowStruct() {
    }

    public CommonRowStruct(int iDisplayStyle) {
        this.iDisplayStyle = iDisplayStyle;
    }

    public CommonRowStruct(int iDisplayStyle, ArrayList<CommonItemStruct> vecCommonItem) {
        this.iDisplayStyle = iDisplayStyle;
        this.vecCommonItem = vecCommonItem;
    }

    public CommonRowStruct(int iDisplayStyle, ArrayList<CommonItemStruct> vecCommonItem, String strColumnId) {
        this.iDisplayStyle = iDisplayStyle;
        this.vecCommonItem = vecCommonItem;
        this.strColumnId = strColumnId;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iDisplayStyle, 0);
        ArrayList<CommonItemStruct> arrayList = this.vecCommonItem;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 1);
        }
        String strColumnId = this.strColumnId;
        if (strColumnId != null) {
            jceOutputStream.write(strColumnId, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.iDisplayStyle = jceInputStream.read(this.iDisplayStyle, 0, false);
        // The decoded list comes back as a raw ArrayList and is stored in vecCommonItem.
        this.vecCommonItem = (ArrayList) jceInputStream.read(cache_vecCommonItem, 1, false);
        this.strColumnId = jceInputStream.readString(2, false);
    }

    @Nullable
    public ArrayList<CommonItemStruct> vecCommonItem = null;

    @Nullable
    public String strColumnId = "";

    /**
     * Declared last but serialized first under tag 0; only the tag numbers set the wire order.
     */
    public int iDisplayStyle = 0;
}
