/*
 * Holds the red point state for the personal centre panel: a bit flag plus maps of outer pictures,
 * outer texts, read counts and update times. requestRedPoints queries the service when the user is
 * logged in. The reply reaches onBizResult, which moves handling to the main thread, where all
 * fields are replaced together. Each change to the state ends in notifyRedPointChange, which posts
 * the complete state in one bundle on the event bus.
 */
package zalrenix;

import EVBEBEX.GetRedPointFlagRsp;
import EVBEBEX.Picture;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.tencent.app.base.business.BizResult;

import java.io.Serializable;
import java.util.Map;

/**
 * 个人中心主面板的红点逻辑管理类
 */
public class MineRedPointManager implements BizResultListener {

    private static final String logTag =
            "MineRedPointManager";

    private Map<Integer, Picture> outerShowPics;
    private Map<Integer, String> outerShowTexts;
    private Map<Integer, Integer> readNums;
    private Map<Integer, Integer> updateTimes;

    /**
     * Holds one bit per red point; clearRedPointFlags clears bits, and each successful server
     * reply replaces the whole value.
     */
    private int redPointFlag;

    /**
     * 清除指定的红点flag位
     */
    public void clearRedPointFlags(int flags) {
        // Notifies only when a bit was actually cleared. For example, a flag of 0b0110 with flags
        // 0b0010 becomes 0b0100 and notifies, while clearing 0b1000 leaves it unchanged and sends
        // nothing.
        int temp = this.redPointFlag;
        this.redPointFlag &= ~flags;
        if (temp != this.redPointFlag) {
            this.notifyRedPointChange();
        }
    }

    public Map<Integer, Integer> getReadNums() {
        return readNums;
    }

    @Override
    public void onBizResult(BizResult result) {
        // Null results and other request ids are ignored, and handling is posted to the main
        // thread so the fields are written there.
        if (result != null && 2032 == result.getId()) {
            MainThreadUtils.postToMain(() -> handleRedPointResponse(result));
        }
    }

    /**
     * 请求红点信息；未登录时清空红点数据
     */
    public void requestRedPoints() {
        if (RadioContext.getInstance().getAccountContext().isLoggedIn()) {
            MineRedPointService service = getRedPointService();
            if (service != null) {
                service.getRedPointFlag(null, 1023, this);
            }
        } else {
            // When logged out, the state is reset and listeners are notified, even if the state
            // was already empty.
            this.redPointFlag = 0;
            this.readNums = null;
            this.outerShowPics = null;
            this.outerShowTexts = null;
            this.updateTimes = null;

            notifyRedPointChange();
        }
    }

    public void scheduleRefresh(long delayTime) {
        // Runs requestRedPoints on the main thread after delayTime; each call schedules one more
        // request.
        MainThreadUtils.postDelayedToMain(this::requestRedPoints, delayTime);
    }

    private void handleRedPointResponse(@NonNull BizResult result) {
        // Failed replies and replies without data keep the previous state and send no
        // notification.
        if (result.getSucceed()) {
            GetRedPointFlagRsp rsp = (GetRedPointFlagRsp) result.getData();
            if (rsp != null) {
                Logger3.info(logTag, "onGetRedPoint() rsp.redPointFlag =" + rsp.redPointFlag);
                this.redPointFlag = rsp.redPointFlag;
                this.outerShowPics = rsp.outerShowPic;
                this.outerShowTexts = rsp.outerShowText;
                this.readNums = rsp.readNum;
                this.updateTimes = rsp.updateTime;

                this.notifyRedPointChange();
            }
        }
    }

    private static MineRedPointService getRedPointService() {
        MineRedPointService service = RadioContext.getInstance().getService(MineRedPointService.class);
        if (service == null) {
            Logger3.error(logTag, "getRedPointService() service is null");
        }
        return service;
    }

    private void notifyRedPointChange() {
        Bundle bundle = new Bundle();
        // The maps are stored as Serializable values and may be null, for example after logout;
        // the flag is stored as an int.
        bundle.putSerializable("com.tencent.radio.com.constant.RadioBroadCastEvent.RedPoint_red_point_outer_pic",
                (Serializable) this.outerShowPics);
        bundle.putSerializable("com.tencent.radio.com.constant.RadioBroadCastEvent.RedPoint_red_point_outer_show_text",
                (Serializable) this.outerShowTexts);
        bundle.putSerializable("com.tencent.radio.com.constant.RadioBroadCastEvent.RedPoint_read_num",
                (Serializable) this.readNums);
        bundle.putSerializable("com.tencent.radio.com.constant.RadioBroadCastEvent.RedPoint_update_time",
                (Serializable) this.updateTimes);
        bundle.putInt("com.tencent.radio.com.constant.RadioBroadCastEvent.RedPoint_red_point_flag", this.redPointFlag);
        EventBus.getInstance().postNormal(new RadioEventModels.BundleHolder.Data(bundle));

        if (RedPointManager.INSTANCE.isDebugEnabled()) {
            Logger3.info(logTag, "nofityMineRedPointFlagChange");
        }
    }
}
