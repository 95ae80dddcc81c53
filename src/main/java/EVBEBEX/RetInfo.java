/*
 * Pairs a numeric return code with an optional message, serialized as JCE tags 0 and 1.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class RetInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    @Nullable
    public String retmsg = "";
    public int retcode = 0;

    public RetInfo() {
    }

    public RetInfo(int retcode) {
        this.retcode = retcode;
    }

    public RetInfo(int retcode, String retmsg) {
        this.retcode = retcode;
        this.retmsg = retmsg;
    }

    /**
     * The code is written every time; the message is left out when it is null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.retcode, 0);
        String str = this.retmsg;
        if (str != null) {
            _os.write(str, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // retcode keeps its current value if tag 0 is missing, while retmsg takes whatever
        // readString returns for tag 1.
        this.retcode = _is.read(this.retcode, 0, false);
        this.retmsg = _is.readString(1, false);
    }
}
