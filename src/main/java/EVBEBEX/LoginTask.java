/*
 * Describes one login task entry as a JCE struct under tags 0 to 4: a text, a highlight flag, a
 * day range and a flower count. LoginTaskInfo reads a list of these, so the tag layout here must
 * match on both sides.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class LoginTask extends JceStruct {
    private static final long serialVersionUID = 0;

    @Nullable
    public String text = "";

    public int isHighlight = 0;

    /**
     * Both day bounds default to -1 rather than 0, so an instance built without them still writes
     * -1 at tags 2 and 3.
     */
    public int minDay = -1;

    public int maxDay = -1;

    public int flowerNum = 0;

    public LoginTask() {
    }

    public LoginTask(String text) {
        this.text = text;
    }

    public LoginTask(String text, int isHighlight) {
        this.text = text;
        this.isHighlight = isHighlight;
    }

    public LoginTask(String text, int isHighlight, int minDay) {
        this.text = text;
        this.isHighlight = isHighlight;
        this.minDay = minDay;
    }

    public LoginTask(String text, int isHighlight, int minDay, int maxDay) {
        this.text = text;
        this.isHighlight = isHighlight;
        this.minDay = minDay;
        this.maxDay = maxDay;
    }

    public LoginTask(String text, int isHighlight, int minDay, int maxDay, int flowerNum) {
        this.text = text;
        this.isHighlight = isHighlight;
        this.minDay = minDay;
        this.maxDay = maxDay;
        this.flowerNum = flowerNum;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.text) {
            _os.write(this.text, 0);
        }
        // Unlike the text, the int fields are written unconditionally, so tags 1 to 4 are present
        // in every encoded LoginTask.
        _os.write(this.isHighlight, 1);
        _os.write(this.minDay, 2);
        _os.write(this.maxDay, 3);
        _os.write(this.flowerNum, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.text = _is.readString(0, false);
        // Each int read passes the field's current value as the default, so a missing tag leaves
        // the field unchanged. For example, minDay stays -1 on a fresh instance.
        this.isHighlight = _is.read(this.isHighlight, 1, false);
        this.minDay = _is.read(this.minDay, 2, false);
        this.maxDay = _is.read(this.maxDay, 3, false);
        this.flowerNum = _is.read(this.flowerNum, 4, false);
    }
}
