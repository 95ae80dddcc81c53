/*
 * Extended live-room info struct: writeTo serializes likeNum, bonus, userList and bonusJumpUrl
 * under tags 0 to 3, and readFrom reads them in the same order, each as optional. The two long
 * counters are always written, while the list and the URL are written only when non-null. userList
 * is decoded with cache_userList, whose one InteractiveInfo element supplies the element type.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class LiveShowRoomExtendInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    static ArrayList<InteractiveInfo> cache_userList = new ArrayList<>();
    public long likeNum = 0;// 点赞数
    public long bonus = 0;
    @Nullable
    public ArrayList<InteractiveInfo> userList = null;
    @Nullable
    public String bonusJumpUrl = "";// 跳转url

    public LiveShowRoomExtendInfo() {

    }

    public LiveShowRoomExtendInfo(long likeNum) {
        this.likeNum = likeNum;
    }

    public LiveShowRoomExtendInfo(long likeNum, long bonus) {
        this.likeNum = likeNum;
        this.bonus = bonus;
    }

    public LiveShowRoomExtendInfo(long likeNum, long bonus, ArrayList<InteractiveInfo> userList) {
        this.likeNum = likeNum;
        this.bonus = bonus;
        this.userList = userList;
    }

    public LiveShowRoomExtendInfo(long likeNum, long bonus, ArrayList<InteractiveInfo> userList, String bonusJumpUrl) {
        this.likeNum = likeNum;
        this.bonus = bonus;
        this.userList = userList;
        this.bonusJumpUrl = bonusJumpUrl;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Longs are written even when 0, so a reader always finds tags 0 and 1 from this writer.
        _os.write(this.likeNum, 0);
        _os.write(this.bonus, 1);
        if (null != this.userList) {
            _os.write(this.userList, 2);
        }
        if (null != this.bonusJumpUrl) {
            _os.write(this.bonusJumpUrl, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current value is the default, so a missing tag keeps the field unchanged instead of
        // resetting it.
        this.likeNum = _is.read(this.likeNum, 0, false);
        this.bonus = _is.read(this.bonus, 1, false);
        this.userList = (ArrayList<InteractiveInfo>) _is.read(cache_userList, 2, false);
        this.bonusJumpUrl = _is.readString(3, false);
    }

    static {
        cache_userList.add(new InteractiveInfo());
    }
}
