/*
 * Response pairing a nullable CommonInfo under tag 0 with an int status under tag 1; writeTo skips
 * tag 0 when commonInfo is null but always writes tag 1.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ModifyLeaderboardAllowlistRsp extends JceStruct{

    public ModifyLeaderboardAllowlistRsp() {
    }

    public ModifyLeaderboardAllowlistRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public ModifyLeaderboardAllowlistRsp(CommonInfo commonInfo, int isAllowed) {
        this.commonInfo = commonInfo;
        this.isAllowed = isAllowed;
    }

    @Nullable
    public CommonInfo commonInfo = null;
    /**
     * 当前是否在排行榜上
     */
    public int isAllowed = 0;

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.commonInfo) {
            _os.write(commonInfo, 0);
        }
        _os.write(this.isAllowed, 1);
    }

    /**
     * Empty CommonInfo used as a type prototype so readFrom can decode the nested struct at tag 0;
     * one copy is shared by every instance.
     */
    static CommonInfo cache_commonInfo;

    static {
        cache_commonInfo = new CommonInfo();
    }

    static private final long serialVersionUID = 0L;

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        // Passing this.isAllowed as the fallback keeps its prior value, 0 on a fresh instance,
        // when tag 1 is absent from the stream.
        this.isAllowed = _is.read(this.isAllowed, 1, false);
    }
}
