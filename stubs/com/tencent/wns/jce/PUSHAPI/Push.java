// Stand-in for the WNS SDK JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package com.tencent.wns.jce.PUSHAPI;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * A push: its messages, push time and mark.
 */
public final class Push extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static ArrayList<STMsg> cache_vecMsg = new ArrayList<>();

    static {
        cache_vecMsg.add(new STMsg());
    }

    @Nullable
    public ArrayList<STMsg> vecMsg = null;
    public long ptime = 0L;
    @Nullable
    public String Mark = "";

    public Push() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.vecMsg != null) {
            _os.write(this.vecMsg, 0);
        }
        _os.write(this.ptime, 1);
        if (this.Mark != null) {
            _os.write(this.Mark, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.vecMsg = (ArrayList<STMsg>) _is.read(cache_vecMsg, 0, false);
        this.ptime = _is.read(this.ptime, 1, false);
        this.Mark = _is.readString(2, false);
    }
}
