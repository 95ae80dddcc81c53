package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Request of "ReportRealPlay", tags in field order.
 * isRealPlay is 1 when the app was in the foreground, else 2.
 */
public final class ReportRealPlayReq extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int reportType = 0;
    @Nullable
    public String info1 = "";
    @Nullable
    public String info2 = "";
    @Nullable
    public String info3 = "";
    @Nullable
    public String info4 = "";
    public int isRealPlay = 0;

    public ReportRealPlayReq() {
    }

    public ReportRealPlayReq(int reportType, String info1, String info2, String info3, String info4, int isRealPlay) {
        this.reportType = reportType;
        this.info1 = info1;
        this.info2 = info2;
        this.info3 = info3;
        this.info4 = info4;
        this.isRealPlay = isRealPlay;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.reportType, 0);
        if (this.info1 != null) {
            _os.write(this.info1, 1);
        }
        if (this.info2 != null) {
            _os.write(this.info2, 2);
        }
        if (this.info3 != null) {
            _os.write(this.info3, 3);
        }
        if (this.info4 != null) {
            _os.write(this.info4, 4);
        }
        _os.write(this.isRealPlay, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.reportType = _is.read(this.reportType, 0, false);
        this.info1 = _is.readString(1, false);
        this.info2 = _is.readString(2, false);
        this.info3 = _is.readString(3, false);
        this.info4 = _is.readString(4, false);
        this.isRealPlay = _is.read(this.isRealPlay, 5, false);
    }
}
