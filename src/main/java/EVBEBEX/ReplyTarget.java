package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * The comment a comment replies to or quotes: author uid, name and text.
 */
public final class ReplyTarget extends JceStruct {
    private static final long serialVersionUID = 0L;

    @Nullable
    public String uid = "";
    @Nullable
    public String name = "";
    @Nullable
    public String text = "";

    public ReplyTarget() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.uid != null) {
            _os.write(this.uid, 0);
        }
        if (this.name != null) {
            _os.write(this.name, 1);
        }
        if (this.text != null) {
            _os.write(this.text, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.uid = _is.readString(0, false);
        this.name = _is.readString(1, false);
        this.text = _is.readString(2, false);
    }
}
