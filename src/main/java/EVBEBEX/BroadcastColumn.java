/*
 * Carries a column id string and an int style, written to a JCE stream at tags 0 and 1 and read
 * back from them; the id is written only when non-null.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class BroadcastColumn
        extends JceStruct {

    private static final long serialVersionUID = 0L;
    /**
     * 频道ID
     */
    @Nullable
    public String columnId = "";
    /**
     * 样式描述
     */
    public int columnStyle = 0;

    public BroadcastColumn() {
    }

    public BroadcastColumn(String columnId) {
        this.columnId = columnId;
    }

    public BroadcastColumn(String columnId, int columnStyle) {
        this.columnId = columnId;
        this.columnStyle = columnStyle;
    }

    public void writeTo(JceOutputStream stream) {
        if (this.columnId != null) {
            stream.write(this.columnId, 0);
        }
        // The style is written on every call, so a reader sees tag 1 even when its value is 0.
        stream.write(this.columnStyle, 1);
    }

    public void readFrom(JceInputStream stream) {
        this.columnId = stream.readString(0, false);
        this.columnStyle = stream.read(this.columnStyle, 1, false);
    }
}
