/*
 * Response pairing a CommonInfo (tag 0) with a list of User records (tag 1). writeTo skips null
 * fields, and readFrom reads both tags as optional using the static templates, which the static
 * block prepares with one sample each.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetForbiddenUserListRsp extends JceStruct {
    private static final long serialVersionUID = 0;

    static CommonInfo cache_commonInfo;

    /**
     * Holds one sample User, added in the static block, so the decoder knows which element type to
     * build for tag 1.
     */
    static ArrayList<User> cache_userList = new ArrayList<>();

    @Nullable
    public CommonInfo commonInfo = null;

    @Nullable
    public ArrayList<User> userList = null;

    public GetForbiddenUserListRsp() {

    }

    public GetForbiddenUserListRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetForbiddenUserListRsp(CommonInfo commonInfo, ArrayList<User> userList) {
        this.commonInfo = commonInfo;
        this.userList = userList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.commonInfo) {
            _os.write(this.commonInfo, 0);
        }
        if (null != this.userList) {
            _os.write(this.userList, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.userList = (ArrayList) _is.read(cache_userList, 1, false);
    }

    static {
        cache_commonInfo = new CommonInfo();
        cache_userList.add(new User());
    }
}
