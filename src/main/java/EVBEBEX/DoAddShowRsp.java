/*
 * Response message carrying a CommonInfo, a RetInfo, a string, a URL and an int status under tags
 * 0 to 4. writeTo skips any null reference field but always writes status. readFrom decodes the
 * struct tags against static prototypes created when the class loads.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DoAddShowRsp extends JceStruct {

    private static final long serialVersionUID = 0L;

    /**
     * Static prototypes for decoding the struct tags 0, 1 and 3 are declared next to their fields
     * and filled in the static block.
     */
    static CommonInfo cache_commonInfo;
    @Nullable
    public CommonInfo commonInfo = null;

    static RetInfo cache_retInfo;
    @Nullable
    public RetInfo retInfo = null;

    @Nullable
    public String showID = "";

    static URL cache_url;
    @Nullable
    public URL url = null;

    /**
     * An int, so writeTo always emits tag 4 even when it is 0.
     */
    public int status = 0;

    public DoAddShowRsp() {

    }

    public DoAddShowRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public DoAddShowRsp(CommonInfo commonInfo, RetInfo retInfo) {
        this.commonInfo = commonInfo;
        this.retInfo = retInfo;
    }

    public DoAddShowRsp(CommonInfo commonInfo, RetInfo retInfo, String showID) {
        this.commonInfo = commonInfo;
        this.retInfo = retInfo;
        this.showID = showID;
    }

    public DoAddShowRsp(CommonInfo commonInfo, RetInfo retInfo, String showID, URL url) {
        this.commonInfo = commonInfo;
        this.retInfo = retInfo;
        this.showID = showID;
        this.url = url;
    }

    /**
     * Fields are stored exactly as passed; omitted trailing fields keep null, "" or 0.
     */
    public DoAddShowRsp(CommonInfo commonInfo, RetInfo retInfo, String showID, URL url, int status) {
        this.commonInfo = commonInfo;
        this.retInfo = retInfo;
        this.showID = showID;
        this.url = url;
        this.status = status;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.commonInfo) {
            _os.write(this.commonInfo, 0);
        }
        if (null != this.retInfo) {
            _os.write(this.retInfo, 1);
        }
        if (null != this.showID) {
            _os.write(this.showID, 2);
        }
        if (null != this.url) {
            _os.write(this.url, 3);
        }
        // The only unconditional write in this method.
        _os.write(this.status, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.retInfo = (RetInfo) _is.read(cache_retInfo, 1, false);
        this.showID = _is.readString(2, false);
        this.url = (URL) _is.read(cache_url, 3, false);
        // If tag 4 is absent, status keeps its value from before the call, because that value is
        // passed as the default.
        this.status = _is.read(this.status, 4, false);
    }

    static {
        // These prototypes must exist before any readFrom call, which the static block ensures at
        // class load.
        cache_commonInfo = new CommonInfo();
        cache_retInfo = new RetInfo();
        cache_url = new URL();
    }
}
