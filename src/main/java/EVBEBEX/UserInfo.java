/*
 * Bundles an optional User under tag 0 and an optional AnchorInfo under tag 1 as a JCE struct.
 * Either one may be null and is then omitted on write; readFrom reads both tags in the same order.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class UserInfo extends JceStruct {
    /**
     * Shared templates that tell readFrom which struct class to decode: anchorInfoDefault for tag
     * 1 and userDefault for tag 0.
     */
    static AnchorInfo anchorInfoDefault = new AnchorInfo();
    static User userDefault = new User();
    private static final long serialVersionUID = 0L;
    @Nullable
    public User user = null;
    @Nullable
    public AnchorInfo anchorInfo = null;

    public UserInfo() {
    }

    public UserInfo(User user) {
        this.user = user;
    }

    public UserInfo(User user, AnchorInfo anchor_info) {
        this.user = user;
        this.anchorInfo = anchor_info;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.user != null) {
            _os.write(this.user, 0);
        }
        if (this.anchorInfo != null) {
            _os.write(this.anchorInfo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.user = (User) _is.read(userDefault, 0, false);
        this.anchorInfo = (AnchorInfo) _is.read(anchorInfoDefault, 1, false);
    }
}
