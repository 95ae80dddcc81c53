/*
 * Response saying whether the user is new, plus an icon address and a nested Action, encoded under
 * JCE tags 0 to 2. isNewUser is always written; picUrl and action are written only when non-null,
 * and readFrom decodes the same three tags.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class JudgeShowEntranceRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Type sample handed to the reader for tag 2; it is shared by all instances and is not
     * serialized.
     */
    static Action cache_action = new Action();
    public int isNewUser = 0;       /**  0:老用户 1:新用户 */
    @Nullable
    public String picUrl = "";              /**  icon地址 */
    @Nullable
    public Action action = null;

    public JudgeShowEntranceRsp() {
    }

    public JudgeShowEntranceRsp(int isNewUser) {
        this.isNewUser = isNewUser;
    }
    public JudgeShowEntranceRsp(int isNewUser, String picUrl) {
        this.isNewUser = isNewUser;
        this.picUrl = picUrl;
    }
    public JudgeShowEntranceRsp(int isNewUser, String picUrl, Action action) {
        this.isNewUser = isNewUser;
        this.picUrl = picUrl;
        this.action = action;
    }

    @Override
    public void writeTo(JceOutputStream os)
    {
        os.write(this.isNewUser, 0);
        if (null != this.picUrl) {
            os.write(this.picUrl, 1);
        }
        if (null != this.action) {
            os.write(this.action, 2);
        }
    }
    @Override
    public void readFrom(JceInputStream is)
    {
        // If the tag is missing, isNewUser keeps its current value, which is 0 on a fresh
        // instance; the field comment maps 0 to an existing user.
        this.isNewUser = is.read(this.isNewUser, 0, false);
        this.picUrl = is.readString(1, false);
        this.action = (Action) is.read(cache_action, 2, false);
    }
}
