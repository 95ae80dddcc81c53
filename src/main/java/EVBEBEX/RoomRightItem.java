/*
 * Describes one room right as an int flag, an optional description and a default marker stored as
 * an int, serialized as JCE tags 0 to 2.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class RoomRightItem extends JceStruct {
    private static final long serialVersionUID = 0;
    @Nullable
    public String rightDesc = "";
    public int rightFlag = 0;
    /**
     * isDefault is an int rather than a boolean, so it travels with the int encoding and is not
     * limited to 0 or 1.
     */
    public int isDefault = 0;

    public RoomRightItem() {
    }

    public RoomRightItem(int rightFlag) {
        this.rightFlag = rightFlag;
    }

    public RoomRightItem(int rightFlag, String rightDesc) {
        this.rightFlag = rightFlag;
        this.rightDesc = rightDesc;
    }

    public RoomRightItem(int rightFlag, String rightDesc, int isDefault) {
        this.rightFlag = rightFlag;
        this.rightDesc = rightDesc;
        this.isDefault = isDefault;
    }

    /**
     * Tag 1 is skipped when rightDesc is null, yet tag 2 still follows. The reader finds fields by
     * tag number, so the gap does not shift isDefault.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.rightFlag, 0);
        String str = this.rightDesc;
        if (str != null) {
            _os.write(str, 1);
        }
        _os.write(this.isDefault, 2);
    }

    public void readFrom(JceInputStream _is) {
        this.rightFlag = _is.read(this.rightFlag, 0, false);
        this.rightDesc = _is.readString(1, false);
        // Like rightFlag, isDefault keeps its current value when its tag is absent from the
        // stream.
        this.isDefault = _is.read(this.isDefault, 2, false);
    }
}
