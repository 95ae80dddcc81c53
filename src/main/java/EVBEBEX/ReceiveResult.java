/*
 * Result of claiming a reward: a text and an optional Action, as JCE tags 0 and 1, each written
 * only when non-null.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ReceiveResult extends JceStruct {

    /**
     * Prototype telling the reader to decode tag 1 as an Action.
     */
    static Action cache_action = new Action();

    /**
     * 领取结果文案(标题)
     */
    @Nullable
    public String text = "";

    /**
     * 领取结果按钮文案和跳转
     */
    @Nullable
    public Action action = null;

    public ReceiveResult() {
    }

    public ReceiveResult(String text) {
        this.text = text;
    }

    public ReceiveResult(String text, Action action) {
        this.text = text;
        this.action = action;
    }

    @Override
    public void writeTo(JceOutputStream pOutputStream) {
        if (null != this.text) {
            pOutputStream.write(this.text, 0);
        }
        if (null != this.action) {
            pOutputStream.write(this.action, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream pInputStream) {
        // Tags are read in ascending order, matching writeTo, because the reader moves forward
        // through the stream to find each tag.
        this.text = pInputStream.readString(0, false);
        this.action = (Action) pInputStream.read(cache_action, 1, false);
    }

    private static final long serialVersionUID = 0L;
}
