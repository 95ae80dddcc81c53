/*
 * Holds one entry made of a picture, an action, a title and an item ID, written as JCE tags 0 to 3
 * and read back by readFrom under the same tags, each optional. All four fields are references, so
 * writeTo emits nothing at all when every one of them is null.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class MultiFunction extends JceStruct {
    private static final long serialVersionUID = 0;
    static Action cache_action;
    static Picture cache_pic;
    @Nullable
    public Picture pic = null;
    @Nullable
    public Action action = null;
    @Nullable
    public String title = "";
    @Nullable
    public String strItemId = "";

    public MultiFunction() {
    }

    public MultiFunction(Picture pic) {
        this.pic = pic;
    }

    public MultiFunction(Picture pic, Action action) {
        this.pic = pic;
        this.action = action;
    }

    public MultiFunction(Picture pic, Action action, String title) {
        this.pic = pic;
        this.action = action;
        this.title = title;
    }

    public MultiFunction(Picture pic, Action action, String title, String strItemId) {
        this.pic = pic;
        this.action = action;
        this.title = title;
        this.strItemId = strItemId;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.pic != null) {
            _os.write(this.pic, 0);
        }
        if (this.action != null) {
            _os.write(this.action, 1);
        }
        if (this.title != null) {
            _os.write(this.title, 2);
        }
        if (this.strItemId != null) {
            _os.write(this.strItemId, 3);
        }
    }

    static {
        // These instances are passed to the reader only as type templates, telling it which struct
        // to decode for tags 0 and 1.
        cache_pic = new Picture();
        cache_action = new Action();
    }

    public void readFrom(JceInputStream _is) {
        this.pic = (Picture) _is.read(cache_pic, 0, false);
        this.action = (Action) _is.read(cache_action, 1, false);
        // Strings are read as not required, so a stream lacking tag 2 or tag 3 does not raise an
        // error.
        this.title = _is.readString(2, false);
        this.strItemId = _is.readString(3, false);
    }
}
