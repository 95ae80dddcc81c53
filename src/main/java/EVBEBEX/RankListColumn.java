/*
 * A ranking column holds an id, a logo picture, a name, the list of ranked items, an operation
 * flag, a display-type code and a description, serialized as JCE tags 0 to 6. Reference fields are
 * written only when non-null, while the two int fields are always written. readFrom reads the tags
 * in ascending order, decoding the picture and the item list through the static prototypes.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class RankListColumn extends JceStruct {

    /**
     * Static prototypes that tell JceInputStream what to build for tags 1 and 3. cache_itemList
     * gets its single sample element in the static block below.
     */
    static Picture cache_columnPic = new Picture();
    static ArrayList<RankListItem> cache_itemList = new ArrayList<>();

    /**
     * 榜单ID
     */
    @Nullable
    public String columnID = "";

    /**
     * LOGO
     */
    @Nullable
    public Picture columnPic = null;

    /**
     * 榜单名称
     */
    @Nullable
    public String columnName = "";

    /**
     * 榜单信息列表
     */
    @Nullable
    public ArrayList<RankListItem> itemList = null;

    /**
     * 是否为运营榜单
     */
    public int isOperation = 0;

    /**
     * LIST_DISPLAY_TYPE_TABLE: 表格, LIST_DISPLAY_TYPE_SLIDE: 滑动
     */
    public int listDisplayType = 0;

    /**
     * 榜单描述
     */
    @Nullable
    public String desc = "";

    static {
        // This seed element gives the reader the RankListItem type for each entry in tag 3.
        // Without it the list prototype carries no element type.
        cache_itemList.add(new RankListItem());
    }

    public RankListColumn() {
    }

    /**
     * Each longer constructor assigns one more field, in tag order, and fields not passed keep
     * their declared defaults. For example, new RankListColumn(id, pic) leaves columnName at its
     * declared default, itemList null, and isOperation and listDisplayType 0.
     */
    public RankListColumn(String columnID) {
        this.columnID = columnID;
    }

    public RankListColumn(String columnID, Picture columnPic) {
        this.columnID = columnID;
        this.columnPic = columnPic;
    }

    public RankListColumn(String columnID, Picture columnPic, String columnName) {
        this.columnID = columnID;
        this.columnPic = columnPic;
        this.columnName = columnName;
    }

    public RankListColumn(String columnID, Picture columnPic, String columnName, ArrayList<RankListItem> itemList) {
        this.columnID = columnID;
        this.columnPic = columnPic;
        this.columnName = columnName;
        this.itemList = itemList;
    }

    public RankListColumn(String columnID, Picture columnPic, String columnName, ArrayList<RankListItem> itemList, int isOperation) {
        this.columnID = columnID;
        this.columnPic = columnPic;
        this.columnName = columnName;
        this.itemList = itemList;
        this.isOperation = isOperation;
    }

    public RankListColumn(String columnID, Picture columnPic, String columnName, ArrayList<RankListItem> itemList, int isOperation, int listDisplayType) {
        this.columnID = columnID;
        this.columnPic = columnPic;
        this.columnName = columnName;
        this.itemList = itemList;
        this.isOperation = isOperation;
        this.listDisplayType = listDisplayType;
    }

    public RankListColumn(String columnID, Picture columnPic, String columnName, ArrayList<RankListItem> itemList, int isOperation, int listDisplayType, String desc) {
        this.columnID = columnID;
        this.columnPic = columnPic;
        this.columnName = columnName;
        this.itemList = itemList;
        this.isOperation = isOperation;
        this.listDisplayType = listDisplayType;
        this.desc = desc;
    }

    @Override
    public void writeTo(JceOutputStream pOutputStream) {
        if (null != this.columnID) {
            pOutputStream.write(this.columnID, 0);
        }
        if (null != this.columnPic) {
            pOutputStream.write(this.columnPic, 1);
        }
        if (null != this.columnName) {
            pOutputStream.write(this.columnName, 2);
        }
        if (null != this.itemList) {
            pOutputStream.write(this.itemList, 3);
        }
        // isOperation and listDisplayType are primitives, so they are written unconditionally,
        // even when 0. Data produced by this class therefore always contains tags 4 and 5,
        // whatever the reference fields hold.
        pOutputStream.write(this.isOperation, 4);
        pOutputStream.write(this.listDisplayType, 5);
        if (null != this.desc) {
            pOutputStream.write(this.desc, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream pInputStream) {
        this.columnID = pInputStream.readString(0, false);
        this.columnPic = (Picture) pInputStream.read(cache_columnPic, 1, false);
        this.columnName = pInputStream.readString(2, false);
        this.itemList = (ArrayList<RankListItem>) pInputStream.read(cache_itemList, 3, false);
        // The current field value is passed as the default, so if tag 4 or 5 is absent from the
        // stream the field keeps what it held, which is 0 on a fresh object.
        this.isOperation = pInputStream.read(this.isOperation, 4, false);
        this.listDisplayType = pInputStream.read(this.listDisplayType, 5, false);
        this.desc = pInputStream.readString(6, false);
    }

    private static final long serialVersionUID = 0L;
}
