/*
 * Holds one entry of an issue: an int type at tag 0, optional album, show list and column parts at
 * tags 1 to 3, and a feedback byte at tag 4. It moves this entry through the JCE tagged format.
 * writeTo and readFrom walk the same tags in ascending order. Null parts are omitted on write, and
 * readFrom uses the static defaults only as templates for decoding.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class IssueItem extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int type = 0;
    @Nullable
    public AlbumInfo albumInfo = null;
    @Nullable
    public ArrayList<ShowInfo> vecShowInfo = null;
    @Nullable
    public ColumnInfo columnInfo = null;
    public byte allowFeedback = 0;

    public IssueItem() {
    }

    public IssueItem(int type) {
        this.type = type;
    }

    public IssueItem(int type, AlbumInfo albumInfo) {
        this.type = type;
        this.albumInfo = albumInfo;
    }

    public IssueItem(int type, AlbumInfo albumInfo, ArrayList<ShowInfo> vecShowInfo) {
        this.type = type;
        this.albumInfo = albumInfo;
        this.vecShowInfo = vecShowInfo;
    }

    public IssueItem(int type, AlbumInfo albumInfo, ArrayList<ShowInfo> vecShowInfo, ColumnInfo columnInfo) {
        this.type = type;
        this.albumInfo = albumInfo;
        this.vecShowInfo = vecShowInfo;
        this.columnInfo = columnInfo;
    }

    public IssueItem(int type, AlbumInfo albumInfo, ArrayList<ShowInfo> vecShowInfo, ColumnInfo columnInfo, byte allowFeedback) {
        this.type = type;
        this.albumInfo = albumInfo;
        this.vecShowInfo = vecShowInfo;
        this.columnInfo = columnInfo;
        this.allowFeedback = allowFeedback;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // type and allowFeedback are primitives, so they are written on every call even when still
        // 0. The three reference parts appear in the stream only when they are non-null.
        _os.write(this.type, 0);
        if (null != this.albumInfo) {
            _os.write(this.albumInfo, 1);
        }
        if (null != this.vecShowInfo) {
            _os.write(this.vecShowInfo, 2);
        }
        if (null != this.columnInfo) {
            _os.write(this.columnInfo, 3);
        }
        _os.write(this.allowFeedback, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // With required false, a stream lacking tag 0 or 4 leaves type or allowFeedback at the
        // value it held before this call.
        this.type = _is.read(this.type, 0, false);
        this.albumInfo = (AlbumInfo)_is.read(defaultAlbumInfo, 1, false);
        this.vecShowInfo = (ArrayList)_is.read(defaultVecShowInfo, 2, false);
        this.columnInfo = (ColumnInfo)_is.read(defaultColumnInfo, 3, false);
        this.allowFeedback = _is.read(this.allowFeedback, 4, false);
    }

    static AlbumInfo defaultAlbumInfo = new AlbumInfo();
    static ArrayList<ShowInfo> defaultVecShowInfo = new ArrayList();
    static ColumnInfo defaultColumnInfo;

    static {
        // The single ShowInfo in defaultVecShowInfo gives the reader the element type of the tag 2
        // list. defaultColumnInfo is created here rather than where it is declared, but both are
        // set at class load, before any instance method runs.
        ShowInfo info = new ShowInfo();
        defaultVecShowInfo.add(info);
        defaultColumnInfo = new ColumnInfo();
    }
}
