/*
 * Request message carrying only common info, encoded under JCE tag 0 when it is non-null and
 * decoded from the same optional tag.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetHotUGCMusicReq
        extends JceStruct
{
    private static final long serialVersionUID = 0L;
    public static final String WNS_COMMAND = "GetHotUGCMusic";
    @Nullable
    public CommonInfo commonInfo = null;
    static CommonInfo commonInfoCache = new CommonInfo();

    public GetHotUGCMusicReq() {}

    public GetHotUGCMusicReq(CommonInfo commonInfo)
    {
        this.commonInfo = commonInfo;
    }

    @Override
    public void writeTo(JceOutputStream stream)
    {
        if (this.commonInfo != null) {
            stream.write(this.commonInfo, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream stream)
    {
        // The shared static commonInfoCache acts only as the type template here; an absent tag 0
        // leaves commonInfo null.
        this.commonInfo = ((CommonInfo)stream.read(commonInfoCache, 0, false));
    }
}
