/*
 * Describes an event as an id, title, desc and Picture under tags 0 to 3. id is always written,
 * while the other three are written only when non-null, and readFrom reads all four tags as
 * optional. Each constructor fills a growing prefix of these fields in tag order.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class Event extends JceStruct
{
    private static final long serialVersionUID = 0L;

    /**
     * Template passed to the reader so it can build the Picture for tag 3.
     */
    static Picture cache_pic = new Picture();

    public int id = 0;

    @Nullable
    public String title = "";

    @Nullable
    public String desc = "";

    @Nullable
    public Picture pic = null;

    public Event()
    {
    }

    public Event(int id)
    {
        this.id = id;
    }

    public Event(int id, String title)
    {
        this.id = id;
        this.title = title;
    }

    public Event(int id, String title, String desc)
    {
        this.id = id;
        this.title = title;
        this.desc = desc;
    }

    public Event(int id, String title, String desc, Picture pic)
    {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.pic = pic;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(id, 0);
        if (null != title) {
            _os.write(title, 1);
        }
        if (null != desc) {
            _os.write(desc, 2);
        }
        if (null != pic) {
            _os.write(pic, 3);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        // Because id is passed as the fallback, a missing tag 0 keeps the id set before the call,
        // which is 0 on a fresh instance.
        this.id = _is.read(id, 0, false);
        this.title = _is.readString(1, false);
        this.desc = _is.readString(2, false);
        this.pic = (Picture) _is.read(cache_pic, 3, false);
    }
}
