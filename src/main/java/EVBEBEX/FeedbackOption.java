package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * One choice of a feedback form: the value sent back and its text.
 */
public final class FeedbackOption extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int value = 0;
    @Nullable
    public String text = "";

    public FeedbackOption() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.value, 0);
        if (this.text != null) {
            _os.write(this.text, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.value = _is.read(this.value, 0, false);
        this.text = _is.readString(1, false);
    }
}
