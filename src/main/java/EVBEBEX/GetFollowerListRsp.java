/*
 * Response holding a CommonInfo, a list of User records and a String-keyed map of AnchorUpdateInfo
 * under JCE tags 0, 1 and 2. writeTo skips whichever of them is null. readFrom reads all three
 * tags as optional, using static templates that the static block fills with one sample element or
 * entry each.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class GetFollowerListRsp extends JceStruct {
    private static final long serialVersionUID = 0;

    static CommonInfo cache_commonInfo;

    static ArrayList<User> cache_userList = new ArrayList<>();

    /**
     * Template for tag 2. Its sample entry, with an empty key, gives the decoder a String key type
     * and an AnchorUpdateInfo value type.
     */
    static Map<String, AnchorUpdateInfo> cache_followList;

    @Nullable
    public CommonInfo commonInfo = null;

    @Nullable
    public ArrayList<User> userList = null;

    @Nullable
    public Map<String, AnchorUpdateInfo> followList = null;

    public GetFollowerListRsp() {

    }

    public GetFollowerListRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetFollowerListRsp(CommonInfo commonInfo, ArrayList<User> userList) {
        this.commonInfo = commonInfo;
        this.userList = userList;
    }

    public GetFollowerListRsp(CommonInfo commonInfo, ArrayList<User> userList, Map<String, AnchorUpdateInfo> followList) {
        this.commonInfo = commonInfo;
        this.userList = userList;
        this.followList = followList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.commonInfo) {
            _os.write(this.commonInfo, 0);
        }
        if (null != this.userList) {
            _os.write(this.userList, 1);
        }
        if (null != this.followList) {
            _os.write(this.followList, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        // These casts are raw, so the element and value types come from the templates, not from
        // the compiler.
        this.userList = (ArrayList) _is.read(cache_userList, 1, false);
        this.followList = (Map) _is.read(cache_followList, 2, false);
    }

    static {
        cache_commonInfo = new CommonInfo();
        cache_userList.add(new User());
        cache_followList = new HashMap<>();
        cache_followList.put("", new AnchorUpdateInfo());
    }
}
