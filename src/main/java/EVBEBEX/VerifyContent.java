/*
 * Pairs an int hasTimeInfo value under tag 0 with an optional list of ScriptLyricItem under tag 1,
 * encoded as a JCE struct.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class VerifyContent extends JceStruct {
    /**
     * Sample list whose single element, added in the static block, tells the JCE reader which
     * element type to decode for tag 1.
     */
    static ArrayList<ScriptLyricItem> lyricItemsDefault = new ArrayList<>();
    private static final long serialVersionUID = 0L;
    public int hasTimeInfo = 0;
    @Nullable
    public ArrayList<ScriptLyricItem> lyricItems = null;

    public VerifyContent() {
    }

    public VerifyContent(int hasTimeInfo) {
        this.hasTimeInfo = hasTimeInfo;
    }

    public VerifyContent(int hasTimeInfo, ArrayList<ScriptLyricItem> lyricItems) {
        this.hasTimeInfo = hasTimeInfo;
        this.lyricItems = lyricItems;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.hasTimeInfo, 0);
        if (this.lyricItems != null) {
            _os.write(this.lyricItems, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.hasTimeInfo = _is.read(this.hasTimeInfo, 0, false);
        // The element type comes from the sample list rather than from the generic declaration,
        // and the raw cast assigns the decoded list to the field.
        this.lyricItems = (ArrayList) _is.read(lyricItemsDefault, 1, false);
    }

    static {
        lyricItemsDefault.add(new ScriptLyricItem());
    }
}
