package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * A column of recommended albums.
 */
public final class RecommendColumn extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static ArrayList<AlbumInfo> cache_vec_items = new ArrayList<>();

    static {
        cache_vec_items.add(new AlbumInfo());
    }

    @Nullable
    public String columnID = "";
    @Nullable
    public String columnName = "";
    @Nullable
    public ArrayList<AlbumInfo> vec_items = null;

    public RecommendColumn() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.columnID != null) {
            _os.write(this.columnID, 0);
        }
        if (this.columnName != null) {
            _os.write(this.columnName, 1);
        }
        if (this.vec_items != null) {
            _os.write(this.vec_items, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.columnID = _is.readString(0, false);
        this.columnName = _is.readString(1, false);
        this.vec_items = (ArrayList<AlbumInfo>) _is.read(cache_vec_items, 2, false);
    }
}
