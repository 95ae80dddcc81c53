/*
 * Request struct with one int, written and read under JCE tag 0; the static command name is not
 * part of the serialized data.
 */
package EVBEBEX;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class JudgeShowEntranceReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public static final String WNS_COMMAND = "JudgeShowEntrance";
    public int placeholder = 0;     /**  无用参数 */

    public JudgeShowEntranceReq() {
    }

    public JudgeShowEntranceReq(int placeholder) {
        this.placeholder = placeholder;
    }

    @Override
    public void writeTo(JceOutputStream os)
    {
        // Written even at its default of 0, so tag 0 is always present in the request.
        os.write(this.placeholder, 0);
    }
    @Override
    public void readFrom(JceInputStream is)
    {
        this.placeholder = is.read(this.placeholder, 0, false);
    }
}
