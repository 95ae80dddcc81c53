/*
 * Floating-layer report-key struct with one string, floating_close_report, written under JCE tag 0
 * when non-null and read back as optional. Its default value equals the field name.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

// 浮层上报key值
public final class LogicReportDefineFloating extends JceStruct {
    private static final long serialVersionUID = 0L;
    @Nullable
    public String floating_close_report = "floating_close_report";// 关闭浮层

    public LogicReportDefineFloating() {

    }

    public LogicReportDefineFloating(String floating_close_report) {
        this.floating_close_report = floating_close_report;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.floating_close_report) {
            _os.write(this.floating_close_report, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // readString takes no default argument, so decoding replaces the initial key string with
        // its result.
        this.floating_close_report = _is.readString(0, false);
    }
}
