/*
 * Logout request that carries only an optional CommonInfo at tag 0, with the command name held in
 * WNS_COMMAND.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DoUserLogoutReq extends JceStruct
{
    private static final long serialVersionUID = 0L;
    public static final String WNS_COMMAND = "DoUserLogout";

    static CommonInfo cache_commonInfo = new CommonInfo();

    @Nullable
    public CommonInfo commonInfo = null;

    public DoUserLogoutReq()
    {
    }

    public DoUserLogoutReq(CommonInfo commonInfo)
    {
        this.commonInfo = commonInfo;
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != commonInfo) {
            // Skipped when null, so a default-constructed request serialises to no fields at all.
            _os.write(commonInfo, 0);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        // Optional read: a stream without tag 0 does not fail the read.
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
    }
}
