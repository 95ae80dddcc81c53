// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

/** Outcome of one pushed action. */
public class ActionReport extends cz {
    private static final byte[] cache_commandData = new byte[] { 0 };

    public long taskId;
    public long taskSeq;
    public int commandId;
    public byte[] commandData;
    public int result;

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(taskId, 0);
        os.write(taskSeq, 1);
        os.write(commandId, 2);
        if (commandData != null) os.write(commandData, 3);
        os.write(result, 4);
    }

    @Override
    public void readFrom(JceInputStream is) {
        taskId = is.read(taskId, 0, false);
        taskSeq = is.read(taskSeq, 1, false);
        commandId = is.read(commandId, 2, false);
        commandData = is.read(cache_commandData, 3, false);
        result = is.read(result, 4, false);
    }
}
