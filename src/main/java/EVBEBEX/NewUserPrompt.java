package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Prompt shown after a new-user package was received.
 */
public final class NewUserPrompt extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static Action cache_action = new Action();

    @Nullable
    public String title = "";
    @Nullable
    public String desc = "";
    @Nullable
    public String pic = "";
    @Nullable
    public Action action = null;

    public NewUserPrompt() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.title != null) {
            _os.write(this.title, 0);
        }
        if (this.desc != null) {
            _os.write(this.desc, 1);
        }
        if (this.pic != null) {
            _os.write(this.pic, 2);
        }
        if (this.action != null) {
            _os.write(this.action, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.title = _is.readString(0, false);
        this.desc = _is.readString(1, false);
        this.pic = _is.readString(2, false);
        this.action = (Action) _is.read(cache_action, 3, false);
    }
}
