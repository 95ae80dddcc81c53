/*
 * Reply to an unlike request whose only content is an optional CommonInfo at tag 0; when
 * commonInfo is null, writeTo emits nothing.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DoUnLikeRsp extends JceStruct
{
    private static final long serialVersionUID = 0L;

    /**
     * Template instance the reader uses to build the CommonInfo for tag 0.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();

    @Nullable
    public CommonInfo commonInfo = null;

    public DoUnLikeRsp()
    {
    }

    public DoUnLikeRsp(CommonInfo commonInfo)
    {
        this.commonInfo = commonInfo;
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != commonInfo) {
            _os.write(commonInfo, 0);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
    }
}
