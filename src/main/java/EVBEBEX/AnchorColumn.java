/*
 * Describes a column of AnchorColumnItem entries with an id, a style number, a name and an Action,
 * serialized through JCE with matching tags 0 to 4 in writeTo and readFrom. The static block
 * builds prototype objects before any read, and readFrom hands them to the stream to decode the
 * Action and the item list. Constructors take fields in tag order, and the ones left out stay "",
 * 0 or null.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AnchorColumn extends JceStruct {
    private static final long serialVersionUID = 0L;
    @Nullable
    public String columnId = "";
    /**
     * Primitive, so writeTo always emits it, even when it is 0.
     */
    public int columnStyle = 0;
    @Nullable
    public String columnName = "";
    @Nullable
    public Action action = null;
    @Nullable
    public ArrayList<AnchorColumnItem> itemList = null;

    static Action cache_action;
    /**
     * Static and shared by every instance; it is only used as a type template in readFrom.
     */
    static ArrayList<AnchorColumnItem> cache_itemList;

    public AnchorColumn() {
    }

    public AnchorColumn(String columnId) {
        this.columnId = columnId;
    }

    public AnchorColumn(String columnId, int columnStyle) {
        this.columnId = columnId;
        this.columnStyle = columnStyle;
    }

    public AnchorColumn(String columnId, int columnStyle, String columnName) {
        this.columnId = columnId;
        this.columnStyle = columnStyle;
        this.columnName = columnName;
    }

    public AnchorColumn(String columnId, int columnStyle, String columnName, Action action) {
        this.columnId = columnId;
        this.columnStyle = columnStyle;
        this.columnName = columnName;
        this.action = action;
    }

    public AnchorColumn(String columnId, int columnStyle, String columnName, Action action, ArrayList<AnchorColumnItem> itemList) {
        this.columnId = columnId;
        this.columnStyle = columnStyle;
        this.columnName = columnName;
        this.action = action;
        this.itemList = itemList;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // For new AnchorColumn("c1", 2), tag 0 "c1", tag 1 the value 2 and tag 2 the empty name
        // are written, while tags 3 and 4 are left out because action and itemList are null.
        if (this.columnId != null) {
            jceOutputStream.write(this.columnId, 0);
        }
        jceOutputStream.write(this.columnStyle, 1);
        if (this.columnName != null) {
            jceOutputStream.write(this.columnName, 2);
        }
        if (this.action != null) {
            jceOutputStream.write(this.action, 3);
        }
        if (this.itemList != null) {
            jceOutputStream.write(this.itemList, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.columnId = jceInputStream.readString(0, false);
        this.columnStyle = jceInputStream.read(this.columnStyle, 1, false);
        this.columnName = jceInputStream.readString(2, false);
        this.action = (Action) jceInputStream.read(cache_action, 3, false);
        // The raw ArrayList cast is unchecked; the element type comes from the sample item in
        // cache_itemList.
        this.itemList = (ArrayList) jceInputStream.read(cache_itemList, 4, false);
    }

    static
    {
        cache_action = new Action();

        // One sample element tells the reader which element type to decode
        cache_itemList = new ArrayList<>();
        AnchorColumnItem item = new AnchorColumnItem();
        cache_itemList.add(item);
    }
}
