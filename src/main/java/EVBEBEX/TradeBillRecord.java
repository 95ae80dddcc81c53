/*
 * Record of one trade entry as six nullable strings, each defaulting to empty and encoded under
 * tags 0 to 5 in field order. Each constructor overload sets one more leading field than the one
 * before, so the argument count is the number of leading tags set. writeTo skips only null fields,
 * so empty strings are still sent, and readFrom reads all six tags as optional.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 交易记录
 */
public final class TradeBillRecord extends JceStruct{
    public TradeBillRecord() {
    }

    /**
     * One argument sets tag 0 only; the other five fields stay empty strings and are still
     * written, since they are not null.
     */
    public TradeBillRecord(String recordText) {
        this.recordText = recordText;
    }

    public TradeBillRecord(String recordText, String recordsummay) {
        this.recordText = recordText;
        this.recordsummay = recordsummay;
    }

    public TradeBillRecord(String recordText, String recordsummay, String recordTime) {
        this.recordText = recordText;
        this.recordsummay = recordsummay;
        this.recordTime = recordTime;
    }

    public TradeBillRecord(String recordText, String recordsummay, String recordTime, String recordNum) {
        this.recordText = recordText;
        this.recordsummay = recordsummay;
        this.recordTime = recordTime;
        this.recordNum = recordNum;
    }

    public TradeBillRecord(String recordText, String recordsummay, String recordTime, String recordNum, String albumID) {
        this.recordText = recordText;
        this.recordsummay = recordsummay;
        this.recordTime = recordTime;
        this.recordNum = recordNum;
        this.albumID = albumID;
    }

    /**
     * Six arguments set every field, tags 0 to 5; passing null for albumName leaves tag 5 out of
     * the output.
     */
    public TradeBillRecord(String recordText, String recordsummay, String recordTime, String recordNum, String albumID, String albumName) {
        this.recordText = recordText;
        this.recordsummay = recordsummay;
        this.recordTime = recordTime;
        this.recordNum = recordNum;
        this.albumID = albumID;
        this.albumName = albumName;
    }

    @Nullable
    public String recordText = "";
    @Nullable
    public String recordsummay = "";
    @Nullable
    public String recordTime = "";
    @Nullable
    public String recordNum = "";
    @Nullable
    public String albumID = "";
    /**
     * 专辑名, 可选字段
     */
    @Nullable
    public String albumName = "";

    /**
     * Tags must stay in step with readFrom: albumName is tag 5 on both sides, and a new field
     * would take tag 6.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.recordText) {
            _os.write(recordText, 0);
        }
        if (null != this.recordsummay) {
            _os.write(recordsummay, 1);
        }
        if (null != this.recordTime) {
            _os.write(recordTime, 2);
        }
        if (null != this.recordNum) {
            _os.write(recordNum, 3);
        }
        if (null != this.albumID) {
            _os.write(albumID, 4);
        }
        if (null != this.albumName) {
            _os.write(albumName, 5);
        }
    }

    static private final long serialVersionUID = 0L;

    @Override
    public void readFrom(JceInputStream _is) {
        // Every field is replaced by the readString result, so the empty-string initializers do
        // not serve as fallbacks for tags the stream lacks.
        this.recordText = _is.readString(0, false);
        this.recordsummay = _is.readString(1, false);
        this.recordTime = _is.readString(2, false);
        this.recordNum = _is.readString(3, false);
        this.albumID = _is.readString(4, false);
        this.albumName = _is.readString(5, false);
    }
}
