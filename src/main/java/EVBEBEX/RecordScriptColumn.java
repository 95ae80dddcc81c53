package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * A column of record scripts on the script page.
 */
public final class RecordScriptColumn extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static ColumnInfo cache_column = new ColumnInfo();
    static ArrayList<RecordScript> cache_script = new ArrayList<>();

    static {
        cache_script.add(new RecordScript());
    }

    @Nullable
    public ColumnInfo column = null;
    @Nullable
    public ArrayList<RecordScript> script = null;

    public RecordScriptColumn() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.column != null) {
            _os.write(this.column, 0);
        }
        if (this.script != null) {
            _os.write(this.script, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.column = (ColumnInfo) _is.read(cache_column, 0, false);
        this.script = (ArrayList<RecordScript>) _is.read(cache_script, 1, false);
    }
}
