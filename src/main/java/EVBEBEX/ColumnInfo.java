/*
 * Describes a column by a string columnId (tag 0), a string columnName (tag 1) and an int
 * columnOrder (tag 2). writeTo skips either string when it is null but always writes columnOrder.
 * readFrom reads the three tags as optional, in the same order.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 栏目结构
 */
public final class ColumnInfo extends JceStruct {
    private static final long serialVersionUID = 0L;

    @Nullable
    public String columnId = "";
    @Nullable
    public String columnName = "";
    public int columnOrder = 0;

    public ColumnInfo() {
    }

    public ColumnInfo(String columnId) {
        this.columnId = columnId;
    }

    public ColumnInfo(String columnId, String columnName) {
        this.columnId = columnId;
        this.columnName = columnName;
    }

    public ColumnInfo(String columnId, String columnName, int columnOrder) {
        this.columnId = columnId;
        this.columnName = columnName;
        this.columnOrder = columnOrder;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (columnId != null) {
            _os.write(columnId, 0);
        }
        if (columnName != null) {
            _os.write(columnName, 1);
        }
        // columnOrder is a primitive, so tag 2 is always present on the wire, even at its default
        // of 0.
        _os.write(columnOrder, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        columnId =  _is.readString(0, false);
        columnName =  _is.readString(1, false);
        // The current columnOrder is the fallback when tag 2 is absent, so the field keeps its
        // previous value in that case.
        columnOrder =  _is.read(columnOrder, 2, false);
    }
}
