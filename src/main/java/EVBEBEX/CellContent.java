/*
 * Holds a content cell: a text, a PictureLeftTextRightStyle block, a list of Button operations and
 * a play count, serialized in JCE format. Tags 0, 1, 2 and 4 are used; this struct neither writes
 * nor reads tag 3. Null reference fields are skipped on write, and static templates let readFrom
 * rebuild the nested style and button list.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class CellContent extends JceStruct {

    private static final long serialVersionUID = 0L;
    @Nullable
    public String text = "";
    @Nullable
    public PictureLeftTextRightStyle content = null;
    @Nullable
    public ArrayList<Button> vecOps = null;
    public long playNum = 0L;

    public CellContent() {

    }

    public CellContent(String text) {
        this.text = text;
    }

    public CellContent(String text, PictureLeftTextRightStyle content) {
        this.text = text;
        this.content = content;
    }

    public CellContent(String text, PictureLeftTextRightStyle content, ArrayList<Button> vecOps) {
        this.text = text;
        this.content = content;
        this.vecOps = vecOps;
    }

    public CellContent(String text, PictureLeftTextRightStyle content, ArrayList<Button> vecOps, long playNum) {
        this.text = text;
        this.content = content;
        this.vecOps = vecOps;
        this.playNum = playNum;
    }

    @Override
    public void writeTo(JceOutputStream paramJceOutputStream) {
        if (this.text != null) {
            paramJceOutputStream.write(this.text, 0);
        }
        if (this.content != null) {
            paramJceOutputStream.write(this.content, 1);
        }
        if (this.vecOps != null) {
            paramJceOutputStream.write(this.vecOps, 2);
        }
        // playNum uses tag 4, and readFrom reads tag 4 too, so the two must change together if the
        // tag moves.
        paramJceOutputStream.write(this.playNum, 4);

    }

    @Override
    public void readFrom(JceInputStream paramJceInputStream) {
        // Absent text, content or vecOps tags give null; an absent playNum tag keeps the field's
        // current value, 0 for a new instance.
        this.text = paramJceInputStream.readString(0, false);
        this.content = ((PictureLeftTextRightStyle) paramJceInputStream.read(cache_content, 1, false));
        this.vecOps = ((ArrayList) paramJceInputStream.read(cache_vecOps, 2, false));
        this.playNum = paramJceInputStream.read(this.playNum, 4, false);

    }

    static PictureLeftTextRightStyle cache_content = new PictureLeftTextRightStyle();
    static ArrayList<Button> cache_vecOps = new ArrayList<>();

    static {
        cache_vecOps.add(new Button());
    }
}
