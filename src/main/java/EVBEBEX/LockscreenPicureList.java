/*
 * Lock-screen picture-list struct holding one ArrayList of Picture under JCE tag 0. The list is
 * written only when non-null and read back as optional.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class LockscreenPicureList extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * The one Picture added in the static block gives JCE the list's element type when readFrom
     * decodes tag 0.
     */
    static ArrayList<Picture> cache_picLists = new ArrayList<>();
    @Nullable
    public ArrayList<Picture> picLists = null;// 具体内容

    public LockscreenPicureList() {

    }

    public LockscreenPicureList(ArrayList<Picture> picLists) {
        this.picLists = picLists;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.picLists) {
            _os.write(this.picLists, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.picLists = (ArrayList<Picture>) _is.read(cache_picLists, 0, false);
    }

    static {
        cache_picLists.add(new Picture());
    }
}
