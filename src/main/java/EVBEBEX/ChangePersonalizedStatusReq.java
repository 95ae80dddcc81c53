/*
 * Request body that pairs the command string WNS_COMMAND with a CommonInfo at tag 0 and an int
 * status at tag 1. writeTo drops commonInfo when it is null but always writes status. readFrom
 * mirrors the same tags.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ChangePersonalizedStatusReq extends JceStruct {
	private static final long serialVersionUID = 0L;
	
	public static final String WNS_COMMAND = "ChangePersonalizedStatus";
	
    @Nullable
    public CommonInfo commonInfo = null;
    
    //个性化推荐设置
    public int status = 0;

    public ChangePersonalizedStatusReq() {
    }

    public ChangePersonalizedStatusReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public ChangePersonalizedStatusReq(CommonInfo commonInfo, int status) {
        this.commonInfo = commonInfo;
        this.status = status;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (commonInfo != null) {
            _os.write(commonInfo, 0);
        }
        // status is a primitive, so it is always written, including the default 0.
        _os.write(status, 1);
    }

    static CommonInfo cache_commonInfo = new CommonInfo();

    @Override
    public void readFrom(JceInputStream _is) {
        commonInfo =  (CommonInfo) _is.read(cache_commonInfo, 0, false);
        // Passing the current status as the fallback leaves it unchanged when tag 1 is missing.
        status =  _is.read(status, 1, false);
    }
}
