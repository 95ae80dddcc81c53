/*
 * Holds one optional User at JCE tag 0, written only when non-null. It is decoded back with the
 * static cache_user as the type template.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 达人单元
 */
public final class CellUser extends JceStruct {
    private static final long serialVersionUID = 0L;

    @Nullable
    public User user = null;

    public CellUser() {
    }

    public CellUser(User user) {
        this.user = user;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (user != null) {
            _os.write(user, 0);
        }
    }

    static User cache_user = new User();

    @Override
    public void readFrom(JceInputStream _is) {
        user =  (User) _is.read(cache_user, 0, false);
    }
}
