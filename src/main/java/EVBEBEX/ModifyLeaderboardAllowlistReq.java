/*
 * Request holding a single boolean, defaulting to true, written unconditionally under tag 0
 * because a primitive can never be null.
 */
package EVBEBEX;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 修改排行榜白名单状态
 */
public final class ModifyLeaderboardAllowlistReq extends JceStruct{

    public ModifyLeaderboardAllowlistReq() {
    }

    public ModifyLeaderboardAllowlistReq(boolean neoIsAllowed) {
        this.neoIsAllowed = neoIsAllowed;
    }

    public boolean neoIsAllowed = true;

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.neoIsAllowed, 0);
    }

    static private final long serialVersionUID = 0L;

    @Override
    public void readFrom(JceInputStream _is) {
        // The current value is passed as the fallback, so if tag 0 is absent the field keeps what
        // it held before the read, true on a fresh instance.
        this.neoIsAllowed = _is.read(this.neoIsAllowed, 0, false);
    }

    // WNS命令字
    public static final String WNS_COMMAND = "ModifyLeaderboardAllowlist";
}
