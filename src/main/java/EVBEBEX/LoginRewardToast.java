/*
 * Holds a toast text and a reward id as a JCE struct that writes them under tags 0 and 1 and reads
 * them back from the same tags.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class LoginRewardToast extends JceStruct {
    private static final long serialVersionUID = 0;

    @Nullable
    public String text = "";

    @Nullable
    public String rewardId = "";

    public LoginRewardToast() {
    }

    public LoginRewardToast(String text) {
        this.text = text;
    }

    public LoginRewardToast(String text, String rewardId) {
        this.text = text;
        this.rewardId = rewardId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null string is skipped, so its tag is simply absent from the output.
        if (null != this.text) {
            _os.write(this.text, 0);
        }
        if (null != this.rewardId) {
            _os.write(this.rewardId, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both tags are read as optional, so a stream missing one does not fail here.
        this.text = _is.readString(0, false);
        this.rewardId = _is.readString(1, false);
    }
}
