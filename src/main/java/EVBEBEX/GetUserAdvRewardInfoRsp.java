/*
 * Holds the reply for a user's ad-reward info and converts it to and from the JCE tagged binary
 * format. writeTo emits tags 0 to 5 in ascending order. It skips null object fields but always
 * writes the boolean at tag 1 and the int at tag 4. readFrom reads the same tags back, none of
 * them required, and the static caches act as the type templates for the structs at tags 0, 2 and
 * 3.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 获取用户广告激励信息的结果
 */
public final class GetUserAdvRewardInfoRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Shared by all instances; readFrom hands it to the stream so the decoder knows to build a
     * CommonInfo for tag 0.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();
    static ItemConf cache_beforePay = new ItemConf();
    static ItemConf cache_quitPay = new ItemConf();
    /**
     * 通用信息
     */
    @Nullable
    public CommonInfo commonInfo = null;
    /**
     * 是否显示广告激励
     */
    public boolean isShowAdvReward = true;
    /**
     * 激励侧广告配置信息;
     */
    @Nullable
    public ItemConf beforePay = null;
    /**
     * 撤退侧广告配置信息;
     */
    @Nullable
    public ItemConf quitPay = null;
    /**
     * 推荐次数
     */
    public int recommendTimes = 0;
    /**
     * 说明文案
     */
    @Nullable
    public String advRewardText = "";

    /**
     * Leaves every field at its declared default: object fields null, isShowAdvReward true,
     * recommendTimes 0 and advRewardText empty.
     */
    public GetUserAdvRewardInfoRsp() {
    }

    /**
     * Each constructor adds the next field in tag order, and any field left out keeps its default,
     * so this form still has isShowAdvReward true.
     */
    public GetUserAdvRewardInfoRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetUserAdvRewardInfoRsp(CommonInfo commonInfo, boolean isShowAdvReward) {
        this.commonInfo = commonInfo;
        this.isShowAdvReward = isShowAdvReward;
    }

    public GetUserAdvRewardInfoRsp(CommonInfo commonInfo, boolean isShowAdvReward, ItemConf beforePay) {
        this.commonInfo = commonInfo;
        this.isShowAdvReward = isShowAdvReward;
        this.beforePay = beforePay;
    }

    public GetUserAdvRewardInfoRsp(CommonInfo commonInfo, boolean isShowAdvReward, ItemConf beforePay, ItemConf quitPay) {
        this.commonInfo = commonInfo;
        this.isShowAdvReward = isShowAdvReward;
        this.beforePay = beforePay;
        this.quitPay = quitPay;
    }

    public GetUserAdvRewardInfoRsp(CommonInfo commonInfo, boolean isShowAdvReward, ItemConf beforePay, ItemConf quitPay, int recommendTimes) {
        this.commonInfo = commonInfo;
        this.isShowAdvReward = isShowAdvReward;
        this.beforePay = beforePay;
        this.quitPay = quitPay;
        this.recommendTimes = recommendTimes;
    }

    public GetUserAdvRewardInfoRsp(CommonInfo commonInfo, boolean isShowAdvReward, ItemConf beforePay, ItemConf quitPay, int recommendTimes, String advRewardText) {
        this.commonInfo = commonInfo;
        this.isShowAdvReward = isShowAdvReward;
        this.beforePay = beforePay;
        this.quitPay = quitPay;
        this.recommendTimes = recommendTimes;
        this.advRewardText = advRewardText;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.commonInfo) {
            _os.write(this.commonInfo, 0);
        }
        // Primitives have no null state, so tags 1 and 4 are always written, even as false or 0.
        _os.write(this.isShowAdvReward, 1);
        if (null != this.beforePay) {
            _os.write(this.beforePay, 2);
        }
        if (null != this.quitPay) {
            _os.write(this.quitPay, 3);
        }
        _os.write(this.recommendTimes, 4);
        if (null != this.advRewardText) {
            _os.write(this.advRewardText, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        // The current value is the fallback, so when tag 1 is absent a new object keeps true
        // instead of turning false.
        this.isShowAdvReward = _is.read(this.isShowAdvReward, 1, false);
        this.beforePay = (ItemConf) _is.read(cache_beforePay, 2, false);
        this.quitPay = (ItemConf) _is.read(cache_quitPay, 3, false);
        this.recommendTimes = _is.read(this.recommendTimes, 4, false);
        this.advRewardText = _is.readString(5, false);
    }
}
