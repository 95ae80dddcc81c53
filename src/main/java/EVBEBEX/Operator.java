package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * A user who acted on a comment (liked it) and when.
 */
public final class Operator extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static UserInfo cache_user = new UserInfo();

    @Nullable
    public UserInfo user = null;
    public int time = 0;

    public Operator() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.user != null) {
            _os.write(this.user, 0);
        }
        _os.write(this.time, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.user = (UserInfo) _is.read(cache_user, 0, false);
        this.time = _is.read(this.time, 1, false);
    }
}
