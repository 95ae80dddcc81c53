/*
 * Feedback reply holding a single byte, isDone, which both writeTo and readFrom place at tag 1;
 * tag 0 is not used.
 */
package EVBEBEX;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class FeedbackRsp extends JceStruct
{
    private static final long serialVersionUID = 0L;

    public byte isDone = 0;

    public FeedbackRsp()
    {
    }

    public FeedbackRsp(byte isDone)
    {
        this.isDone = isDone;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(isDone, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        // Falls back to the current isDone when tag 1 is missing.
        this.isDone = _is.read(isDone, 1, false);
    }
}
