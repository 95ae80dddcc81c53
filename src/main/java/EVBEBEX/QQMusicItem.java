/*
 * Holds a ShowInfo record and a list of MusicPos entries as one JCE struct, writing them under
 * tags 0 and 1 and reading them back from the same tags. Static cache objects are built once when
 * the class loads and are passed to the input stream as type templates for decoding. Either field
 * may be null and is then left out of the output.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class QQMusicItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    static ShowInfo cache_qqSong;
    /**
     * Holds one MusicPos so the decoder can tell what element type the list at tag 1 contains.
     */
    static ArrayList<MusicPos> cache_vecSong;
    @Nullable
    public ShowInfo qqSong;
    @Nullable
    public ArrayList<MusicPos> vecSong;

    public QQMusicItem() {
        this.qqSong = null;
        this.vecSong = null;
    }

    public QQMusicItem(final ShowInfo qqSong) {
        this.qqSong = null;
        this.vecSong = null;
        this.qqSong = qqSong;
    }

    public QQMusicItem(final ShowInfo qqSong, final ArrayList<MusicPos> vecSong) {
        this.qqSong = null;
        this.vecSong = null;
        this.qqSong = qqSong;
        this.vecSong = vecSong;
    }

    @Override
    public void writeTo(final JceOutputStream os) {
        if (this.qqSong != null) {
            os.write(this.qqSong, 0);
        }
        if (this.vecSong != null) {
            os.write(this.vecSong, 1);
        }
    }

    @Override
    public void readFrom(final JceInputStream is) {
        this.qqSong = (ShowInfo) is.read(QQMusicItem.cache_qqSong, 0, false);
        this.vecSong = (ArrayList<MusicPos>) is.read(QQMusicItem.cache_vecSong, 1, false);
    }

    static {
        QQMusicItem.cache_qqSong = new ShowInfo();
        (QQMusicItem.cache_vecSong = new ArrayList<MusicPos>()).add(new MusicPos());
    }
}
