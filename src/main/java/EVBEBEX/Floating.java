/*
 * Describes a floating item with three int fields (id, type, aid), cover and time text strings, an
 * Action, a GIF cover URL and an AdvertiseReportInfo, mapped to tags 0 through 7 in that order.
 * writeTo always emits the three ints and adds each string or object only when it is non-null.
 * readFrom reads every tag as optional and builds Action and AdvertiseReportInfo from the static
 * templates. Each constructor sets a prefix of the fields in tag order and leaves the rest at
 * their defaults.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class Floating extends JceStruct
{
    private static final long serialVersionUID = 0L;

    /**
     * Templates the reader uses to build the nested structs at tags 5 and 7; as static fields they
     * are shared by every Floating instance.
     */
    static Action cache_action = new Action();
    static AdvertiseReportInfo cache_advertiseReportInfo = new AdvertiseReportInfo();

    public int id = 0;

    public int type = 0;

    public int aid = 0;

    @Nullable
    public String coverUrl = "";

    @Nullable
    public String timeText = "";

    /**
     * Null by default, unlike the string fields, so tag 5 is absent from the stream unless an
     * Action is supplied.
     */
    @Nullable
    public Action action = null;

    @Nullable
    public String coverGifUrl = "";

    @Nullable
    public AdvertiseReportInfo advertiseReportInfo = null;

    public Floating()
    {
    }

    public Floating(int id)
    {
        this.id = id;
    }

    public Floating(int id, int type)
    {
        this.id = id;
        this.type = type;
    }

    public Floating(int id, int type, int aid)
    {
        this.id = id;
        this.type = type;
        this.aid = aid;
    }

    public Floating(int id, int type, int aid, String coverUrl)
    {
        this.id = id;
        this.type = type;
        this.aid = aid;
        this.coverUrl = coverUrl;
    }

    public Floating(int id, int type, int aid, String coverUrl, String timeText)
    {
        this.id = id;
        this.type = type;
        this.aid = aid;
        this.coverUrl = coverUrl;
        this.timeText = timeText;
    }

    public Floating(int id, int type, int aid, String coverUrl, String timeText, Action action)
    {
        this.id = id;
        this.type = type;
        this.aid = aid;
        this.coverUrl = coverUrl;
        this.timeText = timeText;
        this.action = action;
    }

    public Floating(int id, int type, int aid, String coverUrl, String timeText, Action action, String coverGifUrl)
    {
        this.id = id;
        this.type = type;
        this.aid = aid;
        this.coverUrl = coverUrl;
        this.timeText = timeText;
        this.action = action;
        this.coverGifUrl = coverGifUrl;
    }

    public Floating(int id, int type, int aid, String coverUrl, String timeText, Action action, String coverGifUrl, AdvertiseReportInfo advertiseReportInfo)
    {
        this.id = id;
        this.type = type;
        this.aid = aid;
        this.coverUrl = coverUrl;
        this.timeText = timeText;
        this.action = action;
        this.coverGifUrl = coverGifUrl;
        this.advertiseReportInfo = advertiseReportInfo;
    }

    public void writeTo(JceOutputStream _os)
    {
        // The three ints are written unconditionally. A default Floating therefore produces tags
        // 0, 1 and 2 with value 0, plus tags 3, 4 and 6 as empty strings.
        _os.write(id, 0);
        _os.write(type, 1);
        _os.write(aid, 2);
        if (null != coverUrl) {
            _os.write(coverUrl, 3);
        }
        if (null != timeText) {
            _os.write(timeText, 4);
        }
        if (null != action) {
            _os.write(action, 5);
        }
        if (null != coverGifUrl) {
            _os.write(coverGifUrl, 6);
        }
        if (null != advertiseReportInfo) {
            _os.write(advertiseReportInfo, 7);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        this.id = _is.read(id, 0, false);
        this.type = _is.read(type, 1, false);
        this.aid = _is.read(aid, 2, false);
        this.coverUrl = _is.readString(3, false);
        this.timeText = _is.readString(4, false);
        // Reads Action from tag 5 using cache_action as the template; the cast matches the
        // template's type.
        this.action = (Action) _is.read(cache_action, 5, false);
        this.coverGifUrl = _is.readString(6, false);
        // Tag 7 is the last one and must match the write side; any new field needs a fresh tag
        // number in both writeTo and readFrom.
        this.advertiseReportInfo = (AdvertiseReportInfo) _is.read(cache_advertiseReportInfo, 7, false);
    }
}
