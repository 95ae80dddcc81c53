/*
 * Response for the special-singer page: a pop-anchor list, a singer-anchor list, a common-info
 * block and a count of top slots, encoded with JCE under tags 0 to 3 in that order. writeTo skips
 * each null object field but always writes popBannerNum, so tag 3 is in every encoded message.
 * readFrom reads all four tags as optional and builds objects from the static cache_ prototypes.
 * Tag numbers must match on both sides for a message to round-trip.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * GetSpecialSingerPageRsp
 *
 */
public final class GetSpecialSingerPageRsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    /**
     * 顶部主播推荐
     *
     */
    @Nullable
    public ArrayList<UserWithUpdateInfo> popAnchor;
    /**
     * 歌手主播推荐
     *
     */
    @Nullable
    public ArrayList<User> singerAnchor;
    /**
     * 公共回包信息
     *
     */
    @Nullable
    public CommonInfo commonInfo;
    /**
     * 顶部位置放几个
     *
     */
    public int popBannerNum;

    /**
     * One placeholder element gives the reader the element type of the list under tag 0, and
     * cache_singerAnchor does the same for tag 1.
     */
    static ArrayList<UserWithUpdateInfo> cache_popAnchor = new ArrayList<UserWithUpdateInfo>();
    static {
        UserWithUpdateInfo info = new UserWithUpdateInfo();
        cache_popAnchor.add(info);
    }
    static ArrayList<User> cache_singerAnchor = new ArrayList<User>();
    static {
        User user = new User();
        cache_singerAnchor.add(user);
    }
    static CommonInfo cache_commonInfo = new CommonInfo();

    /**
     * Every overload fills fields left to right in tag order and sets the rest to null, or to 0
     * for popBannerNum.
     */
    public GetSpecialSingerPageRsp() {
        this.popAnchor = null;
        this.singerAnchor = null;
        this.commonInfo = null;
        this.popBannerNum = 0;
    }

    public GetSpecialSingerPageRsp(ArrayList<UserWithUpdateInfo> popAnchor) {
        this.popAnchor = popAnchor;
        this.singerAnchor = null;
        this.commonInfo = null;
        this.popBannerNum = 0;
    }

    public GetSpecialSingerPageRsp(ArrayList<UserWithUpdateInfo> popAnchor, ArrayList<User> singerAnchor) {
        this.popAnchor = popAnchor;
        this.singerAnchor = singerAnchor;
        this.commonInfo = null;
        this.popBannerNum = 0;
    }

    public GetSpecialSingerPageRsp(ArrayList<UserWithUpdateInfo> popAnchor, ArrayList<User> singerAnchor, CommonInfo commonInfo) {
        this.popAnchor = popAnchor;
        this.singerAnchor = singerAnchor;
        this.commonInfo = commonInfo;
        this.popBannerNum = 0;
    }

    public GetSpecialSingerPageRsp(ArrayList<UserWithUpdateInfo> popAnchor, ArrayList<User> singerAnchor, CommonInfo commonInfo, int popBannerNum) {
        this.popAnchor = popAnchor;
        this.singerAnchor = singerAnchor;
        this.commonInfo = commonInfo;
        this.popBannerNum = popBannerNum;
    }

    public void writeTo(JceOutputStream os) {
        if (this.popAnchor != null) {
            os.write(this.popAnchor, 0);
        }
        if (this.singerAnchor != null) {
            os.write(this.singerAnchor, 1);
        }
        if (this.commonInfo != null) {
            os.write(this.commonInfo, 2);
        }
        // An int cannot be null, so it is written on every call and a value of 0 is still emitted.
        os.write(this.popBannerNum, 3);
    }

    public void readFrom(JceInputStream is) {
        this.popAnchor = ((ArrayList<UserWithUpdateInfo>)is.read(cache_popAnchor, 0, false));
        this.singerAnchor = ((ArrayList<User>)is.read(cache_singerAnchor, 1, false));
        this.commonInfo = ((CommonInfo) is.read(cache_commonInfo, 2, false));
        // The current value is passed as the default, so if tag 3 is missing the field keeps what
        // it held, which is 0 on a new instance.
        this.popBannerNum = is.read(this.popBannerNum, 3, false);
    }
}
