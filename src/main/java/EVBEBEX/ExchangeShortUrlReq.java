/*
 * Asks for a short form of longurl by sending CommonInfo at tag 0 and the long URL at tag 1.
 * ExchangeShortUrlRsp in this package returns shorturl at the same tag.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ExchangeShortUrlReq extends JceStruct
{
    private static final long serialVersionUID = 0L;
    public static final String WNS_COMMAND = "ExchangeShortUrl";

    static CommonInfo cache_commonInfo = new CommonInfo();

    @Nullable
    public CommonInfo commonInfo = null;

    /**
     * Defaults to empty, so tag 1 is written unless the field is set to null.
     */
    @Nullable
    public String longurl = "";

    public ExchangeShortUrlReq()
    {
    }

    public ExchangeShortUrlReq(CommonInfo commonInfo)
    {
        this.commonInfo = commonInfo;
    }

    public ExchangeShortUrlReq(CommonInfo commonInfo, String longurl)
    {
        this.commonInfo = commonInfo;
        this.longurl = longurl;
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != commonInfo) {
            _os.write(commonInfo, 0);
        }
        if (null != longurl) {
            _os.write(longurl, 1);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        // Must use tag 1, as writeTo does; the field is read as optional.
        this.longurl = _is.readString(1, false);
    }
}
