/*
 * Wraps an optional User at tag 0 and a recommendReason string at tag 1 as a JCE struct; writeTo
 * omits either one when null, and readFrom reads both as optional, using the shared cache_user
 * instance to tell the stream which struct type sits at tag 0.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CommonAnchor extends JceStruct {

    private static final long serialVersionUID = 0L;

    static User cache_user = new User();

    public CommonAnchor() {
    }

    public CommonAnchor(User user) {
        this.user = user;
    }

    public CommonAnchor(User user, String recommendReason) {
        this.user = user;
        this.recommendReason = recommendReason;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        User user = this.user;
        if (user != null) {
            jceOutputStream.write(user, 0);
        }
        String recommendReason = this.recommendReason;
        if (recommendReason != null) {
            jceOutputStream.write(recommendReason, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.user = (User) jceInputStream.read(cache_user, 0, false);
        this.recommendReason = jceInputStream.readString(1, false);
    }

    @Nullable
    public User user = null;

    /**
     * Defaults to empty, so tag 1 is written unless this is set to null.
     */
    @Nullable
    public String recommendReason = "";
}
