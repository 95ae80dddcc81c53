/*
 * Describes a music item with three strings and a nested Action, serialized with JCE tags 0 to 3
 * in that order. Each constructor with arguments fills a leading run of fields and leaves the rest
 * at their defaults: empty strings and a null action. writeTo skips any null field, and readFrom
 * reads every tag as optional.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PorgrameMusic extends JceStruct {
    static Action cache_action;
    private static final long serialVersionUID = 0L;
    @Nullable
    public String musicName = "";
    @Nullable
    public String musicAnchor = "";
    @Nullable
    public String musicAlbum = "";
    @Nullable
    public Action action = null;

    /**
     * The Action is built once when the class loads and is shared by all instances as the template
     * for tag 3.
     */
    static
    {
        cache_action = new Action();
    }


    /**
     * 构造函数，空参数构造
     */
    public PorgrameMusic() {

    }


    /**
     * 构造函数
     */
    public PorgrameMusic(String musicName) {
        this.musicName = musicName;
    }


    /**
     * 构造函数
     */
    public PorgrameMusic(String musicName, String musicAnchor) {
        this.musicName = musicName;
        this.musicAnchor = musicAnchor;
    }


    /**
     * 构造函数
     */
    public PorgrameMusic(String musicName, String musicAnchor, String musicAlbum) {
        this.musicName = musicName;
        this.musicAnchor = musicAnchor;
        this.musicAlbum = musicAlbum;
    }


    /**
     * 构造函数
     */
    public PorgrameMusic(String musicName, String musicAnchor, String musicAlbum, Action action) {
        this.musicName = musicName;
        this.musicAnchor = musicAnchor;
        this.musicAlbum = musicAlbum;
        this.action = action;
    }


    @Override
    public void writeTo(JceOutputStream _os)
    {
        // A null string is left out rather than written empty, so the reader sees no tag 0 and
        // gets null back.
        if (null != this.musicName) {
            _os.write(this.musicName, 0);
        }
        if (null != this.musicAnchor) {
            _os.write(this.musicAnchor, 1);
        }
        if (null != this.musicAlbum) {
            _os.write(this.musicAlbum, 2);
        }
        if (null != this.action) {
            _os.write(this.action, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // readString yields null for an absent tag. A stream lacking these fields therefore
        // replaces the "" defaults with null.
        this.musicName = _is.readString(0, false);
        this.musicAnchor = _is.readString(1, false);
        this.musicAlbum = _is.readString(2, false);
        // cache_action only tells the decoder which struct type to build at tag 3.
        this.action = (Action)_is.read(cache_action, 3, false);
    }


}
