/*
 * Describes a column of items, made of an id, a style, a name, an action, an item list, a cookie
 * and a display count, and converts it to and from JCE tags 0 to 6. Each constructor resets every
 * field to its default and then assigns the leading arguments in declaration order. writeTo always
 * emits columnStyle and columnDisplayNum and emits the other fields only when non-null. readFrom
 * reads each tag as optional, using static templates for the action and the item list.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class DiscoveryColumn extends JceStruct {
    private static final long serialVersionUID = 0L;
    static Action cache_action = new Action();
    /**
     * The list template gets one ColumnItem in the static block, so the stream knows the element
     * class for tag 4. The Action template is built when the field is initialized.
     */
    static ArrayList<ColumnItem> cache_itemList = new ArrayList<>();
    @Nullable
    public String columnId;
    public int columnStyle;
    @Nullable
    public String columnName;
    @Nullable
    public Action action;
    @Nullable
    public ArrayList<ColumnItem> itemList;
    @Nullable
    public String cookie;
    public int columnDisplayNum;

    static {
        // Runs once at class load, so the list sample already holds its element before any
        // readFrom call.
        cache_itemList.add(new ColumnItem());
    }

    /**
     * Defaults are empty strings for columnId, columnName and cookie, zero for both ints, and null
     * for action and itemList. A default object therefore encodes tags 0, 1, 2, 5 and 6.
     */
    public DiscoveryColumn() {
        this.columnId = "";
        this.columnStyle = 0;
        this.columnName = "";
        this.action = null;
        this.itemList = null;
        this.cookie = "";
        this.columnDisplayNum = 0;
    }

    /**
     * Each partial constructor performs the same full reset first, so the omitted trailing fields
     * keep their defaults. For example, new DiscoveryColumn("a", 2) ends with columnName "",
     * itemList null and columnDisplayNum 0.
     */
    public DiscoveryColumn(String columnId) {
        this.columnId = "";
        this.columnStyle = 0;
        this.columnName = "";
        this.action = null;
        this.itemList = null;
        this.cookie = "";
        this.columnDisplayNum = 0;
        this.columnId = columnId;
    }

    public DiscoveryColumn(String columnId, int columnStyle) {
        this.columnId = "";
        this.columnStyle = 0;
        this.columnName = "";
        this.action = null;
        this.itemList = null;
        this.cookie = "";
        this.columnDisplayNum = 0;
        this.columnId = columnId;
        this.columnStyle = columnStyle;
    }

    public DiscoveryColumn(String columnId, int columnStyle, String columnName) {
        this.columnId = "";
        this.columnStyle = 0;
        this.columnName = "";
        this.action = null;
        this.itemList = null;
        this.cookie = "";
        this.columnDisplayNum = 0;
        this.columnId = columnId;
        this.columnStyle = columnStyle;
        this.columnName = columnName;
    }

    public DiscoveryColumn(String columnId, int columnStyle, String columnName, Action action) {
        this.columnId = "";
        this.columnStyle = 0;
        this.columnName = "";
        this.action = null;
        this.itemList = null;
        this.cookie = "";
        this.columnDisplayNum = 0;
        this.columnId = columnId;
        this.columnStyle = columnStyle;
        this.columnName = columnName;
        this.action = action;
    }

    public DiscoveryColumn(String columnId, int columnStyle, String columnName, Action action, ArrayList<ColumnItem> itemList) {
        this.columnId = "";
        this.columnStyle = 0;
        this.columnName = "";
        this.action = null;
        this.itemList = null;
        this.cookie = "";
        this.columnDisplayNum = 0;
        this.columnId = columnId;
        this.columnStyle = columnStyle;
        this.columnName = columnName;
        this.action = action;
        this.itemList = itemList;
    }

    public DiscoveryColumn(String columnId, int columnStyle, String columnName, Action action, ArrayList<ColumnItem> itemList, String cookie) {
        this.columnId = "";
        this.columnStyle = 0;
        this.columnName = "";
        this.action = null;
        this.itemList = null;
        this.cookie = "";
        this.columnDisplayNum = 0;
        this.columnId = columnId;
        this.columnStyle = columnStyle;
        this.columnName = columnName;
        this.action = action;
        this.itemList = itemList;
        this.cookie = cookie;
    }

    /**
     * Full constructor. The list reference is stored as given, so later changes to the caller's
     * list show up in this column and in what writeTo encodes.
     */
    public DiscoveryColumn(String columnId, int columnStyle, String columnName, Action action, ArrayList<ColumnItem> itemList, String cookie, int columnDisplayNum) {
        this.columnId = "";
        this.columnStyle = 0;
        this.columnName = "";
        this.action = null;
        this.itemList = null;
        this.cookie = "";
        this.columnDisplayNum = 0;
        this.columnId = columnId;
        this.columnStyle = columnStyle;
        this.columnName = columnName;
        this.action = action;
        this.itemList = itemList;
        this.cookie = cookie;
        this.columnDisplayNum = columnDisplayNum;
    }

    /**
     * Tags 0 to 6 are written in ascending order and must match readFrom. The two ints go out
     * unconditionally, while each string, the action and the list go out only when non-null.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.columnId != null) {
            _os.write(this.columnId, 0);
        }
        _os.write(this.columnStyle, 1);
        if (this.columnName != null) {
            _os.write(this.columnName, 2);
        }
        if (this.action != null) {
            _os.write((JceStruct) this.action, 3);
        }
        if (this.itemList != null) {
            // The whole item list is written as one list field at tag 4.
            _os.write(this.itemList, 4);
        }
        if (this.cookie != null) {
            _os.write(this.cookie, 5);
        }
        _os.write(this.columnDisplayNum, 6);
    }

    /**
     * If an int tag is absent, columnStyle and columnDisplayNum keep their current values, because
     * those values are passed as the fallback.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.columnId = _is.readString(0, false);
        this.columnStyle = _is.read(this.columnStyle, 1, false);
        this.columnName = _is.readString(2, false);
        this.action = (Action) _is.read((JceStruct) cache_action, 3, false);
        // The one-element sample list tells the stream to decode ColumnItem elements, and the raw
        // ArrayList result is cast to the field type.
        this.itemList = (ArrayList) _is.read(cache_itemList, 4, false);
        this.cookie = _is.readString(5, false);
        this.columnDisplayNum = _is.read(this.columnDisplayNum, 6, false);
    }
}
