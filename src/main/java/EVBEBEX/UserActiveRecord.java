/*
 * Stores four strings for an activity record (an operation type, record text, an active value and
 * a record time) and encodes them as a JCE struct under tags 0 to 3. All four are optional on the
 * wire: writeTo skips any null field, and readFrom reads each tag with isRequire set to false. The
 * tag numbers in both methods must stay aligned field for field.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class UserActiveRecord extends JceStruct {
    private static final long serialVersionUID = 0L;
    @Nullable
    public String strOpType = "";
    @Nullable
    public String strRecordText = "";
    @Nullable
    public String strActiveValue = "";
    @Nullable
    public String strRecordTime = "";

    public UserActiveRecord() {
    }

    /**
     * Each constructor overload fills a leading run of the fields in declaration order; fields not
     * passed keep their empty-string initializers.
     */
    public UserActiveRecord(String strOpType) {
        this.strOpType = strOpType;
    }

    public UserActiveRecord(String strOpType, String strRecordText) {
        this.strOpType = strOpType;
        this.strRecordText = strRecordText;
    }

    public UserActiveRecord(String strOpType, String strRecordText, String strActiveValue) {
        this.strOpType = strOpType;
        this.strRecordText = strRecordText;
        this.strActiveValue = strActiveValue;
    }

    public UserActiveRecord(String strOpType, String strRecordText, String strActiveValue, String strRecordTime) {
        this.strOpType = strOpType;
        this.strRecordText = strRecordText;
        this.strActiveValue = strActiveValue;
        this.strRecordTime = strRecordTime;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Writes go in ascending tag order, matching the order in which readFrom reads them.
        if (this.strOpType != null) {
            _os.write(this.strOpType, 0);
        }
        if (this.strRecordText != null) {
            _os.write(this.strRecordText, 1);
        }
        if (this.strActiveValue != null) {
            _os.write(this.strActiveValue, 2);
        }
        if (this.strRecordTime != null) {
            _os.write(this.strRecordTime, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.strOpType = _is.readString(0, false);
        this.strRecordText = _is.readString(1, false);
        this.strActiveValue = _is.readString(2, false);
        this.strRecordTime = _is.readString(3, false);
    }
}
