// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

/** One dual-SIM solution; content holds an encoded SolutionMap. */
public class SimSolutionPayload extends cz {
    private static final byte[] cache_content = new byte[] { 0 };

    public int id;
    public int type;
    public int version;
    public int priority;
    public byte[] content;

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(id, 0);
        os.write(type, 1);
        os.write(version, 2);
        os.write(priority, 3);
        if (content != null) os.write(content, 4);
    }

    @Override
    public void readFrom(JceInputStream is) {
        id = is.read(id, 0, false);
        type = is.read(type, 1, false);
        version = is.read(version, 2, false);
        priority = is.read(priority, 3, false);
        content = is.read(cache_content, 4, false);
    }
}
