/*
 * Pairs an operation-type string with an int count and encodes them as a JCE struct, with the
 * string under tag 0 and the count under tag 1.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class UserActiveRecordStatItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    @Nullable
    public String strOpType = "";
    public int totalNum = 0;

    public UserActiveRecordStatItem() {
    }

    public UserActiveRecordStatItem(String strOpType) {
        this.strOpType = strOpType;
    }

    public UserActiveRecordStatItem(String strOpType, int totalNum) {
        this.strOpType = strOpType;
        this.totalNum = totalNum;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null strOpType is skipped, while totalNum is always written, so tag 1 is present even
        // when the count is zero.
        if (this.strOpType != null) {
            _os.write(this.strOpType, 0);
        }
        _os.write(this.totalNum, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.strOpType = _is.readString(0, false);
        this.totalNum = _is.read(this.totalNum, 1, false);
    }
}
