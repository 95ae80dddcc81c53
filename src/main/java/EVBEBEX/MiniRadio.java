package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * A radio (tab) of the mini radio page; isTimeRelated is 1 when its shows depend on the time of day.
 */
public final class MiniRadio extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int radioID = 0;
    @Nullable
    public String name = "";
    public int isTimeRelated = 0;

    public MiniRadio() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.radioID, 0);
        if (this.name != null) {
            _os.write(this.name, 1);
        }
        _os.write(this.isTimeRelated, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.radioID = _is.read(this.radioID, 0, false);
        this.name = _is.readString(1, false);
        this.isTimeRelated = _is.read(this.isTimeRelated, 2, false);
    }
}
