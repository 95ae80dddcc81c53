/*
 * Advert report-key struct of five strings, written by writeTo under JCE tags 0 to 4 and read back
 * by readFrom from the same tags as optional. Each field defaults to a string equal to its own
 * field name, so a default instance sends all five keys. A constructor replaces a prefix of them
 * in tag order and leaves the rest at their defaults. A null field drops only its own tag from the
 * stream.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

// 广告上报key值
public final class LogicReportDefineAdvert extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * The default value equals the field name, so a caller wanting that key needs no constructor
     * argument for it.
     */
    @Nullable
    public String advert_click_report = "advert_click_report";// 点击上报
    @Nullable
    public String advert_expose_report = "advert_expose_report";// 展现上报
    @Nullable
    public String advert_clickx_report = "advert_clickx_report";// 点击上报x
    @Nullable
    public String gdtadvert_expose_report = "gdtadvert_expose_report";// gdt广告展现上报
    @Nullable
    public String gdtadvert_play_report = "gdtadvert_play_report";// gdt广告播放上报

    /**
     * Keeps every default key, so writeTo on this instance emits tags 0, 1, 2, 3 and 4.
     */
    public LogicReportDefineAdvert() {

    }

    public LogicReportDefineAdvert(String advert_click_report) {
        this.advert_click_report = advert_click_report;
    }

    public LogicReportDefineAdvert(String advert_click_report, String advert_expose_report) {
        this.advert_click_report = advert_click_report;
        this.advert_expose_report = advert_expose_report;
    }

    public LogicReportDefineAdvert(String advert_click_report, String advert_expose_report, String advert_clickx_report) {
        this.advert_click_report = advert_click_report;
        this.advert_expose_report = advert_expose_report;
        this.advert_clickx_report = advert_clickx_report;
    }

    public LogicReportDefineAdvert(String advert_click_report, String advert_expose_report, String advert_clickx_report, String gdtadvert_expose_report) {
        this.advert_click_report = advert_click_report;
        this.advert_expose_report = advert_expose_report;
        this.advert_clickx_report = advert_clickx_report;
        this.gdtadvert_expose_report = gdtadvert_expose_report;
    }

    /**
     * Passing null for any argument here removes that key's tag from the written stream. For
     * example, a null fourth argument writes tags 0, 1, 2 and 4.
     */
    public LogicReportDefineAdvert(String advert_click_report, String advert_expose_report, String advert_clickx_report, String gdtadvert_expose_report, String gdtadvert_play_report) {
        this.advert_click_report = advert_click_report;
        this.advert_expose_report = advert_expose_report;
        this.advert_clickx_report = advert_clickx_report;
        this.gdtadvert_expose_report = gdtadvert_expose_report;
        this.gdtadvert_play_report = gdtadvert_play_report;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.advert_click_report) {
            _os.write(this.advert_click_report, 0);
        }
        if (null != this.advert_expose_report) {
            _os.write(this.advert_expose_report, 1);
        }
        if (null != this.advert_clickx_report) {
            _os.write(this.advert_clickx_report, 2);
        }
        if (null != this.gdtadvert_expose_report) {
            _os.write(this.gdtadvert_expose_report, 3);
        }
        if (null != this.gdtadvert_play_report) {
            _os.write(this.gdtadvert_play_report, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Unlike the int reads in the other structs, readString takes no default argument.
        // Decoding therefore overwrites each initial key string with whatever readString returns
        // for that tag.
        this.advert_click_report = _is.readString(0, false);
        this.advert_expose_report = _is.readString(1, false);
        this.advert_clickx_report = _is.readString(2, false);
        this.gdtadvert_expose_report = _is.readString(3, false);
        this.gdtadvert_play_report = _is.readString(4, false);
    }
}
