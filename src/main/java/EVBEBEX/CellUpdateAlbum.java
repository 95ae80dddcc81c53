/*
 * Carries an updated Album, a tipnum count, an Action and a ShowInfo across JCE tags 0 to 3.
 * writeTo always emits tipnum and writes each object only when it is non-null. readFrom reads the
 * same tags in the same order, with the static cache instances as decoding templates. Tag numbers
 * in writeTo and readFrom must stay paired, or values land in the wrong fields on the other side.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 关注的专辑更新文稿
 */
public final class CellUpdateAlbum extends JceStruct {
    private static final long serialVersionUID = 0L;

    @Nullable
    public Album updateAlbum = null;
    public int tipnum = 0;
    @Nullable
    public Action action = null;
    @Nullable
    public ShowInfo feedShowInfo = null;

    public CellUpdateAlbum() {
    }

    public CellUpdateAlbum(Album updateAlbum) {
        this.updateAlbum = updateAlbum;
    }

    public CellUpdateAlbum(Album updateAlbum, int tipnum) {
        this.updateAlbum = updateAlbum;
        this.tipnum = tipnum;
    }

    public CellUpdateAlbum(Album updateAlbum, int tipnum, Action action) {
        this.updateAlbum = updateAlbum;
        this.tipnum = tipnum;
        this.action = action;
    }

    public CellUpdateAlbum(Album updateAlbum, int tipnum, Action action, ShowInfo feedShowInfo) {
        this.updateAlbum = updateAlbum;
        this.tipnum = tipnum;
        this.action = action;
        this.feedShowInfo = feedShowInfo;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (updateAlbum != null) {
            _os.write(updateAlbum, 0);
        }
        // tipnum is a primitive, so tag 1 is written on every call, even when it is 0.
        _os.write(tipnum, 1);
        if (action != null) {
            _os.write(action, 2);
        }
        if (feedShowInfo != null) {
            _os.write(feedShowInfo, 3);
        }
    }

    /**
     * These are shared static instances. They are passed to the reader only to name the struct
     * types expected at tags 0, 2 and 3.
     */
    static Album cache_updateAlbum = new Album();
    static Action cache_action = new Action();
    static ShowInfo cache_feedShowInfo = new ShowInfo();

    @Override
    public void readFrom(JceInputStream _is) {
        updateAlbum =  (Album) _is.read(cache_updateAlbum, 0, false);
        // The current tipnum is passed as the fallback. If tag 1 is absent, the field keeps the
        // value it had before the call.
        tipnum =  _is.read(tipnum, 1, false);
        action =  (Action) _is.read(cache_action, 2, false);
        feedShowInfo =  (ShowInfo) _is.read(cache_feedShowInfo, 3, false);
    }
}
