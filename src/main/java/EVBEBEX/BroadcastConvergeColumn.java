/*
 * Describes a column that groups BroadcastConvergeItem entries, with an id, a name, the item list,
 * a type, a total count and an Action, and moves them through a JCE stream at tags 0 to 5. writeTo
 * skips any null string, list or Action and always writes the two ints. readFrom reads the tags in
 * the same order, relying on the static samples to name the list element type and the Action type.
 * totalNum is held apart from itemList and is never checked against its size.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class BroadcastConvergeColumn
        extends JceStruct {

    private static final long serialVersionUID = 0L;
    /**
     * One-element sample list; its element tells the stream to build BroadcastConvergeItem objects
     * for tag 2.
     */
    static ArrayList<BroadcastConvergeItem> cache_itemList = new ArrayList<>();

    static {
        BroadcastConvergeItem broadcastConvergeItem = new BroadcastConvergeItem();
        cache_itemList.add(broadcastConvergeItem);
    }

    /**
     * Sample handed to readFrom to name the type for tag 5.
     */
    static Action cache_action = new Action();

    @Nullable
    public String columnId = "";
    @Nullable
    public String colnumName = "";
    @Nullable
    public ArrayList<BroadcastConvergeItem> itemList = null;
    /**
     * 复合展示样式描述
     */
    public int columnType = 0;
    /**
     * 该展示样式的数据总数量
     */
    public int totalNum = 0;
    @Nullable
    public Action action = null;

    public BroadcastConvergeColumn() {
    }

    public BroadcastConvergeColumn(String columnId) {
        this.columnId = columnId;
    }

    public BroadcastConvergeColumn(String columnId, String colnumName) {
        this.columnId = columnId;
        this.colnumName = colnumName;
    }

    public BroadcastConvergeColumn(String columnId, String colnumName,
                                   ArrayList<BroadcastConvergeItem> itemList) {
        this.columnId = columnId;
        this.colnumName = colnumName;
        this.itemList = itemList;
    }

    public BroadcastConvergeColumn(String columnId, String colnumName,
                                   ArrayList<BroadcastConvergeItem> itemList,
                                   int columnType) {
        this.columnId = columnId;
        this.colnumName = colnumName;
        this.itemList = itemList;
        this.columnType = columnType;
    }

    public BroadcastConvergeColumn(String columnId, String colnumName,
                                   ArrayList<BroadcastConvergeItem> itemList,
                                   int columnType, int totalNum) {
        this.columnId = columnId;
        this.colnumName = colnumName;
        this.itemList = itemList;
        this.columnType = columnType;
        this.totalNum = totalNum;
    }

    public BroadcastConvergeColumn(String columnId, String colnumName,
                                   ArrayList<BroadcastConvergeItem> itemList,
                                   int columnType, int totalNum, Action action) {
        this.columnId = columnId;
        this.colnumName = colnumName;
        this.itemList = itemList;
        this.columnType = columnType;
        this.totalNum = totalNum;
        this.action = action;
    }

    public void writeTo(JceOutputStream stream) {
        if (this.columnId != null) {
            stream.write(this.columnId, 0);
        }
        if (this.colnumName != null) {
            stream.write(this.colnumName, 1);
        }
        if (this.itemList != null) {
            stream.write(this.itemList, 2);
        }
        // columnType and totalNum are written unconditionally, so a column with no items still
        // carries both values; a totalNum of 20 is sent as is even when only 5 items are in the
        // list.
        stream.write(this.columnType, 3);
        stream.write(this.totalNum, 4);
        if (this.action != null) {
            stream.write(this.action, 5);
        }
    }

    public void readFrom(JceInputStream stream) {
        this.columnId = stream.readString(0, false);
        this.colnumName = stream.readString(1, false);
        // The unchecked cast restores the list's element type from the stream's untyped result.
        this.itemList = (ArrayList<BroadcastConvergeItem>) stream.read(cache_itemList, 2, false);
        this.columnType = stream.read(this.columnType, 3, false);
        this.totalNum = stream.read(this.totalNum, 4, false);
        this.action = (Action) stream.read(cache_action, 5, false);
    }
}
