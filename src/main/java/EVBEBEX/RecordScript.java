package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * A script users can record: text, categories, number of recordings, marked flag (1).
 */
public final class RecordScript extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static ArrayList<Category> cache_category = new ArrayList<>();

    static {
        cache_category.add(new Category());
    }

    @Nullable
    public String scriptID = "";
    @Nullable
    public String title = "";
    @Nullable
    public String text = "";
    @Nullable
    public ArrayList<Category> category = null;
    public int recordNum = 0;
    public int isMarked = 0;

    public RecordScript() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.scriptID != null) {
            _os.write(this.scriptID, 0);
        }
        if (this.title != null) {
            _os.write(this.title, 1);
        }
        if (this.text != null) {
            _os.write(this.text, 2);
        }
        if (this.category != null) {
            _os.write(this.category, 3);
        }
        _os.write(this.recordNum, 4);
        _os.write(this.isMarked, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.scriptID = _is.readString(0, false);
        this.title = _is.readString(1, false);
        this.text = _is.readString(2, false);
        this.category = (ArrayList<Category>) _is.read(cache_category, 3, false);
        this.recordNum = _is.read(this.recordNum, 4, false);
        this.isMarked = _is.read(this.isMarked, 5, false);
    }
}
