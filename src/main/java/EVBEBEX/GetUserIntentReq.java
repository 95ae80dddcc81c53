/*
 * Request carrying one optional intent string at tag 0; writeTo omits the tag when intent is null,
 * and readFrom reads it back as optional. WNS_COMMAND is a constant for callers and plays no part
 * in serialization.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 获取用户意图
 */
public final class GetUserIntentReq extends JceStruct {
    public static final String WNS_COMMAND = "GetUserIntent";
    private static final long serialVersionUID = 0L;
    /**
     * 意图
     */
    @Nullable
    public String intent = "";

    public GetUserIntentReq() {
    }

    public GetUserIntentReq(String intent) {
        this.intent = intent;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.intent) {
            _os.write(this.intent, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.intent = _is.readString(0, false);
    }
}
