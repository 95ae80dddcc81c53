/*
 * Response returning an optional common-info block at tag 0, a User list at tag 1 and an int total
 * at tag 2. readFrom decodes them in tag order through the static prototypes. writeTo writes the
 * two object fields only when non-null but always writes total.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetFansListRsp extends JceStruct {
    static CommonInfo cache_commonInfo = new CommonInfo();
    static ArrayList<User> cache_userList = new ArrayList<>();
    private static final long serialVersionUID = 0;
    @Nullable
    public CommonInfo commonInfo = null;
    /**
     * As a primitive with default 0 it is always encoded; with nothing set, writeTo still emits
     * tag 2 as 0.
     */
    public int total = 0;
    @Nullable
    public ArrayList<User> userList = null;

    static {
        User user = new User();
        cache_userList.add(user);
    }

    public GetFansListRsp() {
    }

    public GetFansListRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetFansListRsp(CommonInfo commonInfo, ArrayList<User> userList) {
        this.commonInfo = commonInfo;
        this.userList = userList;
    }

    public GetFansListRsp(CommonInfo commonInfo, ArrayList<User> userList, int total) {
        this.commonInfo = commonInfo;
        this.userList = userList;
        this.total = total;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        this.commonInfo = (CommonInfo) stream.read(cache_commonInfo, 0, false);
        this.userList = (ArrayList<User>) stream.read(cache_userList, 1, false);
        // The current total is passed in as the default, so a missing tag 2 leaves the field at
        // its previous value (0 on a fresh object) instead of failing.
        this.total = stream.read(this.total, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        if (this.commonInfo != null) {
            stream.write(this.commonInfo, 0);
        }

        if (this.userList != null) {
            stream.write(this.userList, 1);
        }

        stream.write(this.total, 2);
    }
}
