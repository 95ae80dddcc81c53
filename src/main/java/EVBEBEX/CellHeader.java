/*
 * Represents a cell header of a Picture, an Action, a title, a Button and a ctime value, converted
 * to and from the JCE format under tags 0 to 4. References are written only when non-null, while
 * ctime is always written. readFrom uses three static templates, one per nested struct, to know
 * what to build for tags 0, 1 and 3.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CellHeader extends JceStruct {

    private static final long serialVersionUID = 0L;
    @Nullable
    public Picture stPicture = null;
    @Nullable
    public Action stAction = null;
    @Nullable
    public String strTitle = "";
    @Nullable
    public Button stButton = null;
    public long ctime = 0L;

    public CellHeader() {

    }

    public CellHeader(Picture stPicture) {
        this.stPicture = stPicture;
    }

    public CellHeader(Picture stPicture, Action stAction) {
        this.stPicture = stPicture;
        this.stAction = stAction;
    }

    public CellHeader(Picture stPicture, Action stAction, String strTitle) {
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.strTitle = strTitle;
    }

    public CellHeader(Picture stPicture, Action stAction, String strTitle, Button stButton) {
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.strTitle = strTitle;
        this.stButton = stButton;
    }

    public CellHeader(Picture stPicture, Action stAction, String strTitle, Button stButton, long ctime) {
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.strTitle = strTitle;
        this.stButton = stButton;
        this.ctime = ctime;
    }

    @Override
    public void writeTo(JceOutputStream paramJceOutputStream) {
        if (this.stPicture != null) {
            paramJceOutputStream.write(this.stPicture, 0);
        }
        if (this.stAction != null) {
            paramJceOutputStream.write(this.stAction, 1);
        }
        if (this.strTitle != null) {
            paramJceOutputStream.write(this.strTitle, 2);
        }
        if (this.stButton != null) {
            paramJceOutputStream.write(this.stButton, 3);
        }
        // ctime is a primitive long, so it is written even when 0 and the reader always finds tag
        // 4.
        paramJceOutputStream.write(this.ctime, 4);

    }

    /**
     * The read order 0 to 4 matches the write order; a missing reference tag turns its field null,
     * and a missing tag 4 keeps the current ctime.
     */
    @Override
    public void readFrom(JceInputStream paramJceInputStream) {
        this.stPicture = ((Picture) paramJceInputStream.read(cache_stPicture, 0, false));
        this.stAction = ((Action) paramJceInputStream.read(cache_stAction, 1, false));
        this.strTitle = paramJceInputStream.readString(2, false);
        this.stButton = ((Button) paramJceInputStream.read(cache_stButton, 3, false));
        this.ctime = paramJceInputStream.read(this.ctime, 4, false);

    }

    /**
     * Shared static templates; readFrom passes them only for their types and assigns the stream's
     * results to the fields.
     */
    static Picture cache_stPicture = new Picture();
    static Action cache_stAction = new Action();
    static Button cache_stButton = new Button();
}
