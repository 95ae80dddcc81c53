/*
 * Pairs an Album with an update count, a newly-created flag, a Show and a display string, encoded
 * under tags 0 to 4. Object and string fields are written only when non-null, while the int and
 * the boolean are always written. readFrom decodes the nested structs through static prototypes
 * and reads the primitives with their current values as fallbacks.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 最近更新的专辑套装
 */
public final class UpdatedAlbumBundle extends JceStruct{

    public UpdatedAlbumBundle() {
    }

    public UpdatedAlbumBundle(Album album) {
        this.album = album;
    }

    public UpdatedAlbumBundle(Album album, int updateNum) {
        this.album = album;
        this.updateNum = updateNum;
    }

    public UpdatedAlbumBundle(Album album, int updateNum, boolean newlyCreated) {
        this.album = album;
        this.updateNum = updateNum;
        this.newlyCreated = newlyCreated;
    }

    public UpdatedAlbumBundle(Album album, int updateNum, boolean newlyCreated, Show show) {
        this.album = album;
        this.updateNum = updateNum;
        this.newlyCreated = newlyCreated;
        this.show = show;
    }

    public UpdatedAlbumBundle(Album album, int updateNum, boolean newlyCreated, Show show, String displayText) {
        this.album = album;
        this.updateNum = updateNum;
        this.newlyCreated = newlyCreated;
        this.show = show;
        this.displayText = displayText;
    }

    @Nullable
    public Album album = null;
    public int updateNum = 0;
    /**
     * Defaults to true, so an instance built without this argument, or read from a stream lacking
     * tag 2, reports itself as newly created.
     */
    public boolean newlyCreated = true;
    /**
     * 节目
     */
    @Nullable
    public Show show = null;
    /**
     * 展示文案。
     */
    @Nullable
    public String displayText = "";

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.album) {
            _os.write(album, 0);
        }
        _os.write(this.updateNum, 1);
        _os.write(this.newlyCreated, 2);
        if (null != this.show) {
            _os.write(show, 3);
        }
        if (null != this.displayText) {
            _os.write(displayText, 4);
        }
    }

    /**
     * Empty Album prototype, shared by every instance, tells readFrom which struct type to decode
     * at tag 0; cache_show plays the same role for tag 3.
     */
    static Album cache_album;

    static {
        cache_album = new Album();
    }

    static Show cache_show;

    static {
        cache_show = new Show();
    }

    static private final long serialVersionUID = 0L;

    @Override
    public void readFrom(JceInputStream _is) {
        this.album = (Album) _is.read(cache_album, 0, false);
        // updateNum and newlyCreated pass their current values as fallbacks, so missing tags 1 and
        // 2 leave them as they were, 0 and true on a fresh instance.
        this.updateNum = _is.read(this.updateNum, 1, false);
        this.newlyCreated = _is.read(this.newlyCreated, 2, false);
        this.show = (Show) _is.read(cache_show, 3, false);
        this.displayText = _is.readString(4, false);
    }
}
