package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * An anchor recommended in an anchor column.
 */
public final class RecommendAnchor extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static User cache_user = new User();

    @Nullable
    public User user = null;

    public RecommendAnchor() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.user != null) {
            _os.write(this.user, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.user = (User) _is.read(cache_user, 0, false);
    }
}
