/*
 * A JCE struct for two URL strings, a nested Action, three ints and a nested AdvertiseReportInfo,
 * encoded under tags 0 to 6. writeTo emits them in ascending tag order and readFrom reads them
 * back under the same tags. Two static prototype objects tell the decoder which struct type sits
 * at tags 2 and 6. Each constructor fills a prefix of the fields in tag order and leaves the rest
 * at their defaults.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GlobalAdvertInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    
    @Nullable
    public String strCoverUrl = "";
    
    @Nullable
    public String strButtonUrl = "";
    
    @Nullable
    public Action action = null;
    
    public int startTime = 0;
    
    public int endTime = 0;
    
    public int advertId = 0;
    
    @Nullable
    public AdvertiseReportInfo advertiseReportInfo = null;
    
    public GlobalAdvertInfo() {
    }
    
    public GlobalAdvertInfo(String strCoverUrl) {
        this.strCoverUrl = strCoverUrl;
    }
    
    public GlobalAdvertInfo(String strCoverUrl, String strButtonUrl) {
        this.strCoverUrl = strCoverUrl;
        this.strButtonUrl = strButtonUrl;
    }
    
    /**
     * Each telescoping constructor sets the first fields in tag order; for example, this one
     * leaves startTime, endTime and advertId at 0 and advertiseReportInfo null, so writeTo would
     * omit tag 6.
     */
    public GlobalAdvertInfo(String strCoverUrl, String strButtonUrl, Action action) {
        this.strCoverUrl = strCoverUrl;
        this.strButtonUrl = strButtonUrl;
        this.action = action;
    }
    
    public GlobalAdvertInfo(String strCoverUrl, String strButtonUrl, Action action, int startTime) {
        this.strCoverUrl = strCoverUrl;
        this.strButtonUrl = strButtonUrl;
        this.action = action;
        this.startTime = startTime;
    }
    
    public GlobalAdvertInfo(String strCoverUrl, String strButtonUrl, Action action, int startTime, int endTime) {
        this.strCoverUrl = strCoverUrl;
        this.strButtonUrl = strButtonUrl;
        this.action = action;
        this.startTime = startTime;
        this.endTime = endTime;
    }
    
    public GlobalAdvertInfo(String strCoverUrl, String strButtonUrl, Action action, int startTime, int endTime,
            int advertId) {
        this.strCoverUrl = strCoverUrl;
        this.strButtonUrl = strButtonUrl;
        this.action = action;
        this.startTime = startTime;
        this.endTime = endTime;
        this.advertId = advertId;
    }
    
    public GlobalAdvertInfo(String strCoverUrl, String strButtonUrl, Action action, int startTime, int endTime,
            int advertId, AdvertiseReportInfo advertiseReportInfo) {
        this.strCoverUrl = strCoverUrl;
        this.strButtonUrl = strButtonUrl;
        this.action = action;
        this.startTime = startTime;
        this.endTime = endTime;
        this.advertId = advertId;
        this.advertiseReportInfo = advertiseReportInfo;
    }
    
    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.strCoverUrl != null) {
            _os.write(this.strCoverUrl, 0);
        }
        if (this.strButtonUrl != null) {
            _os.write(this.strButtonUrl, 1);
        }
        if (this.action != null) {
            _os.write(this.action, 2);
        }
        // The int fields have no null state, so tags 3 to 5 are written every time, even when they
        // hold 0.
        _os.write(this.startTime, 3);
        _os.write(this.endTime, 4);
        _os.write(this.advertId, 5);
        if (this.advertiseReportInfo != null) {
            _os.write(this.advertiseReportInfo, 6);
        }
    }
    
    /**
     * Static prototypes shared by every instance, passed to readFrom so the stream knows which
     * struct type to decode at tags 2 and 6.
     */
    static Action cache_action = new Action();
    
    static AdvertiseReportInfo cache_advertiseReportInfo = new AdvertiseReportInfo();
    
    @Override
    public void readFrom(JceInputStream _is) {
        this.strCoverUrl = _is.readString(0, false);
        this.strButtonUrl = _is.readString(1, false);
        this.action = (Action) _is.read((JceStruct) cache_action, 2, false);
        // The current value is passed as the default, so a missing int tag leaves the field
        // unchanged; an object built with startTime 100 keeps 100 if tag 3 is absent.
        this.startTime = _is.read(this.startTime, 3, false);
        this.endTime = _is.read(this.endTime, 4, false);
        this.advertId = _is.read(this.advertId, 5, false);
        this.advertiseReportInfo = (AdvertiseReportInfo) _is.read((JceStruct) cache_advertiseReportInfo, 6, false);
    }
}
