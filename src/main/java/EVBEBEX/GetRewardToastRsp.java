/*
 * Encodes and decodes a four-field JCE struct: an int typeMask at tag 0 and optional
 * LoginRewardToast, LevelUpReward and CommonInfo structs at tags 1 to 3. Unlike the struct fields,
 * typeMask is written unconditionally, so even a default instance produces a tag 0 entry holding
 * 0. readFrom reads the tags in the same ascending order as writeTo, and none is required.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetRewardToastRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Static prototypes shared across instances, given to the stream as the expected types for
     * tags 1, 2 and 3.
     */
    static LoginRewardToast cache_loginRewardToast = new LoginRewardToast();
    static LevelUpReward cache_levelUpReward = new LevelUpReward();
    static CommonInfo cache_commonInfo = new CommonInfo();
    /**
     * Primitive, so it has no null state and no presence check; 0 is both its default and the
     * value written when it is never set.
     */
    public int typeMask = 0;
    @Nullable
    public LoginRewardToast loginRewardToast = null;
    @Nullable
    public LevelUpReward levelUpReward = null;
    @Nullable
    public CommonInfo commonInfo = null;

    public GetRewardToastRsp() {
    }

    public GetRewardToastRsp(int typeMask) {
        this.typeMask = typeMask;
    }

    public GetRewardToastRsp(int typeMask, LoginRewardToast loginRewardToast) {
        this.typeMask = typeMask;
        this.loginRewardToast = loginRewardToast;
    }

    public GetRewardToastRsp(int typeMask, LoginRewardToast loginRewardToast, LevelUpReward levelUpReward) {
        this.typeMask = typeMask;
        this.loginRewardToast = loginRewardToast;
        this.levelUpReward = levelUpReward;
    }

    public GetRewardToastRsp(int typeMask, LoginRewardToast loginRewardToast, LevelUpReward levelUpReward, CommonInfo commonInfo) {
        this.typeMask = typeMask;
        this.loginRewardToast = loginRewardToast;
        this.levelUpReward = levelUpReward;
        this.commonInfo = commonInfo;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.typeMask, 0);
        if (this.loginRewardToast != null) {
            jceOutputStream.write(this.loginRewardToast, 1);
        }
        if (this.levelUpReward != null) {
            jceOutputStream.write(this.levelUpReward, 2);
        }
        if (this.commonInfo != null) {
            jceOutputStream.write(this.commonInfo, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Passing the current typeMask as the default means a missing tag 0 leaves the field as it
        // was instead of resetting it.
        this.typeMask = jceInputStream.read(this.typeMask, 0, false);
        this.loginRewardToast = (LoginRewardToast) jceInputStream.read(cache_loginRewardToast, 1, false);
        this.levelUpReward = (LevelUpReward) jceInputStream.read(cache_levelUpReward, 2, false);
        this.commonInfo = (CommonInfo) jceInputStream.read(cache_commonInfo, 3, false);
    }
}
