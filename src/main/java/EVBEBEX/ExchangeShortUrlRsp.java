/*
 * Reply carrying CommonInfo at tag 0 and the shortened URL string at tag 1. Each is written only
 * when non-null and is read back with the same tags.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ExchangeShortUrlRsp extends JceStruct
{
    private static final long serialVersionUID = 0L;

    /**
     * Template object the reader uses to build CommonInfo from tag 0.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();

    @Nullable
    public CommonInfo commonInfo = null;

    @Nullable
    public String shorturl = "";

    public ExchangeShortUrlRsp()
    {
    }

    public ExchangeShortUrlRsp(CommonInfo commonInfo)
    {
        this.commonInfo = commonInfo;
    }

    public ExchangeShortUrlRsp(CommonInfo commonInfo, String shorturl)
    {
        this.commonInfo = commonInfo;
        this.shorturl = shorturl;
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != commonInfo) {
            _os.write(commonInfo, 0);
        }
        if (null != shorturl) {
            // Written at tag 1, the same tag ExchangeShortUrlReq uses for longurl, so the request
            // and the reply share one layout.
            _os.write(shorturl, 1);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.shorturl = _is.readString(1, false);
    }
}
