/*
 * Adapts the gift view model to replay playback: it hooks three click listeners that each report a
 * UI event with the current room info, and routes gift sending through the presenter with the
 * replay's current playback second attached.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.Gift;
import EVBEBEX.PayParam;

import android.view.View;

import com.tencent.radio.common.ui.RadioBaseFragment;

public class ReplayControlPanel extends LiveSendGiftViewModel {
    public ReplayControlPanel(RadioBaseFragment fragment, int startCoins) {
        super(fragment, startCoins);

        setupReportListeners();
    }

    /**
     * All three listeners send the same first code with a different second code, so the three
     * buttons can be told apart in the reports.
     */
    private void setupReportListeners() {
        setChargeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AvReplayReporter.reportLiveShowWithShowId("810", "5", null, AvReplayManager.getInstance().getRoomInfo());
            }
        });

        setSendClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AvReplayReporter.reportLiveShowWithShowId("810", "3", null, AvReplayManager.getInstance().getRoomInfo());
            }
        });
        setOnSendClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AvReplayReporter.reportLiveShowWithShowId("810", "4", null, AvReplayManager.getInstance().getRoomInfo());
            }
        });
    }

    @Override
    protected boolean sendGift(CommonInfo commonInfo, String recvUin, Gift gift, int count, PayParam payParam, int activityId, byte[] bullet, BizResultListener listener) {
        GiftService service = getPresenter();
        int playPositionInMs = ReplayMediaPlayer.getInstance().getCurrentPosition();
        // No gift is sent before playback has a positive position; returning false matches the
        // missing-presenter case.
        if(playPositionInMs <= 0) return false;

        // The position goes in whole seconds, e.g. 61500 ms becomes 61.
        return service == null ? false : service.sendGiftForShowWithQuantity(commonInfo, recvUin, gift, playPositionInMs / 1000, count, payParam, activityId, bullet, listener);
    }
}
