/*
 * Holds a CommonInfo, a LoginTaskInfo and a LevelTaskInfo, each optional, and encodes them as JCE
 * tags 0, 1 and 2. writeTo emits only the non-null fields. readFrom decodes the same tags in the
 * same ascending order. Each read is marked not required, so an encoding that lacks some tags
 * still decodes.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetRewardInfoRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Static prototypes shared by every instance and passed to the stream as the expected struct
     * type for each tag.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();
    static LoginTaskInfo cache_loginTaskInfo = new LoginTaskInfo();
    static LevelTaskInfo cache_levelTaskInfo = new LevelTaskInfo();
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public LoginTaskInfo loginTaskInfo = null;
    @Nullable
    public LevelTaskInfo levelTaskInfo = null;

    public GetRewardInfoRsp() {
    }

    public GetRewardInfoRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetRewardInfoRsp(CommonInfo commonInfo, LoginTaskInfo loginTaskInfo) {
        this.commonInfo = commonInfo;
        this.loginTaskInfo = loginTaskInfo;
    }

    public GetRewardInfoRsp(CommonInfo commonInfo, LoginTaskInfo loginTaskInfo, LevelTaskInfo levelTaskInfo) {
        this.commonInfo = commonInfo;
        this.loginTaskInfo = loginTaskInfo;
        this.levelTaskInfo = levelTaskInfo;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.commonInfo != null) {
            jceOutputStream.write(this.commonInfo, 0);
        }
        if (this.loginTaskInfo != null) {
            jceOutputStream.write(this.loginTaskInfo, 1);
        }
        if (this.levelTaskInfo != null) {
            jceOutputStream.write(this.levelTaskInfo, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.commonInfo = (CommonInfo) jceInputStream.read(cache_commonInfo, 0, false);
        this.loginTaskInfo = (LoginTaskInfo) jceInputStream.read(cache_loginTaskInfo, 1, false);
        this.levelTaskInfo = (LevelTaskInfo) jceInputStream.read(cache_levelTaskInfo, 2, false);
    }
}
