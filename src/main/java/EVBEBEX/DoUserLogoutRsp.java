/*
 * Logout reply with a numeric ret_code at tag 0 and a text msg at tag 1.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DoUserLogoutRsp extends JceStruct
{
    private static final long serialVersionUID = 0L;

    public int ret_code = 0;

    @Nullable
    public String msg = "";

    public DoUserLogoutRsp()
    {
    }

    public DoUserLogoutRsp(int ret_code)
    {
        this.ret_code = ret_code;
    }

    public DoUserLogoutRsp(int ret_code, String msg)
    {
        this.ret_code = ret_code;
        this.msg = msg;
    }

    public void writeTo(JceOutputStream _os)
    {
        // An int cannot be null, so ret_code is always written. For example, ret_code 0 with msg
        // null gives a stream holding only tag 0.
        _os.write(ret_code, 0);
        if (null != msg) {
            _os.write(msg, 1);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        // The current ret_code is passed in as the fallback, so a missing tag 0 keeps the value it
        // had before readFrom ran.
        this.ret_code = _is.read(ret_code, 0, false);
        this.msg = _is.readString(1, false);
    }
}
