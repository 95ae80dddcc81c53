/*
 * Sends feedback on an item: a byte feedbackOp at tag 0, itemId at tag 1, a byte itemType at tag 2
 * and sourceInfo at tag 3. The two byte fields are always written because primitives cannot be
 * null, while the two strings are skipped when null. readFrom reads each tag as optional and
 * passes the current byte values as fallbacks.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class FeedbackReq extends JceStruct
{
    private static final long serialVersionUID = 0L;
    public static final String WNS_COMMAND = "Feedback";

    /**
     * Kind of feedback as a raw byte; this code gives no meaning to any particular value.
     */
    public byte feedbackOp = 0;

    @Nullable
    public String itemId = "";

    public byte itemType = 0;

    @Nullable
    public String sourceInfo = "";

    public FeedbackReq()
    {
    }

    public FeedbackReq(byte feedbackOp)
    {
        this.feedbackOp = feedbackOp;
    }

    public FeedbackReq(byte feedbackOp, String itemId)
    {
        this.feedbackOp = feedbackOp;
        this.itemId = itemId;
    }

    public FeedbackReq(byte feedbackOp, String itemId, byte itemType)
    {
        this.feedbackOp = feedbackOp;
        this.itemId = itemId;
        this.itemType = itemType;
    }

    public FeedbackReq(byte feedbackOp, String itemId, byte itemType, String sourceInfo)
    {
        this.feedbackOp = feedbackOp;
        this.itemId = itemId;
        this.itemType = itemType;
        this.sourceInfo = sourceInfo;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(feedbackOp, 0);
        if (null != itemId) {
            _os.write(itemId, 1);
        }
        // Written between the two optional strings; its tag 2 stays fixed even when itemId is null
        // and tag 1 is absent.
        _os.write(itemType, 2);
        if (null != sourceInfo) {
            _os.write(sourceInfo, 3);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        this.feedbackOp = _is.read(feedbackOp, 0, false);
        this.itemId = _is.readString(1, false);
        // A missing tag 2 leaves itemType at its current value, which is 0 on a new instance.
        this.itemType = _is.read(itemType, 2, false);
        this.sourceInfo = _is.readString(3, false);
    }
}
