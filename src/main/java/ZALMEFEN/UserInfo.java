/*
 * Wraps a User with two long counters and a byte flag as a JCE struct under tags 0 to 3. writeTo
 * omits the User when it is null but always writes the three number fields, and readFrom reads the
 * same tags back. cache_userInfo is a shared sample handed to readFrom for decoding the nested
 * User.
 */
package ZALMEFEN;

import EVBEBEX.User;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class UserInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    static User cache_userInfo = new User();
    @Nullable
    public User userInfo = null;
    public long praiseTotalCnt = 0;
    public long likeTotalCnt = 0;
    public byte isRichMan = 0;

    public UserInfo() {
    }

    public UserInfo(User user) {
        this.userInfo = user;
    }

    public UserInfo(User user, long praiseTotalCnt) {
        this.userInfo = user;
        this.praiseTotalCnt = praiseTotalCnt;
    }

    public UserInfo(User user, long praiseTotalCnt, long likeTotalCnt) {
        this.userInfo = user;
        this.praiseTotalCnt = praiseTotalCnt;
        this.likeTotalCnt = likeTotalCnt;
    }

    public UserInfo(User user, long praiseTotalCnt, long likeTotalCnt, byte isRichMan) {
        this.userInfo = user;
        this.praiseTotalCnt = praiseTotalCnt;
        this.likeTotalCnt = likeTotalCnt;
        this.isRichMan = isRichMan;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        User user = this.userInfo;
        if (user != null) {
            jceOutputStream.write(user, 0);
        }
        // The counters are written even when zero, so a reader always finds tags 1, 2 and 3.
        jceOutputStream.write(this.praiseTotalCnt, 1);
        jceOutputStream.write(this.likeTotalCnt, 2);
        jceOutputStream.write(this.isRichMan, 3);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // All tags are optional. The counters and isRichMan are passed their own current values as
        // defaults, so a missing tag keeps a praiseTotalCnt of 12 at 12 instead of resetting it to
        // 0.
        this.userInfo = (User) jceInputStream.read(cache_userInfo, 0, false);
        this.praiseTotalCnt = jceInputStream.read(this.praiseTotalCnt, 1, false);
        this.likeTotalCnt = jceInputStream.read(this.likeTotalCnt, 2, false);
        this.isRichMan = jceInputStream.read(this.isRichMan, 3, false);
    }
}
