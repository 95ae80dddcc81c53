/*
 * Holds a title and a text string, encoded as JCE tags 0 and 1. writeTo skips each string that is
 * null, so a field set to null disappears from the output. Both reads pass false for the required
 * flag, so a stream missing either tag is accepted.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 个人文稿
 */
public final class CellSummary extends JceStruct {
    private static final long serialVersionUID = 0L;

    @Nullable
    public String title = "";
    @Nullable
    public String text = "";

    public CellSummary() {
    }

    public CellSummary(String title) {
        this.title = title;
    }

    public CellSummary(String title, String text) {
        this.title = title;
        this.text = text;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (title != null) {
            _os.write(title, 0);
        }
        if (text != null) {
            _os.write(text, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        title =  _is.readString(0, false);
        text =  _is.readString(1, false);
    }
}
