/*
 * Sends gifts from the live room and drives a local combo counter on top of BaseSendGiftViewModel.
 * doSendGift builds a LiveGiftDisplayInfo with the current combo index and crit flag and sends it
 * with the gift through the presenter. Once the send is accepted, it starts the
 * GiftContinueController countdown and broadcasts the gift for local display. While a send is
 * still in flight, further taps only restart the countdown. onGiftSent clears the in-flight flag
 * and advances continueCount on success. The countdown listener calls setSendEnabled(false) while
 * counting and resets the combo state when the countdown ends.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.Gift;
import EVBEBEX.LiveGiftDisplayInfo;
import EVBEBEX.PayParam;
import EVBEBEX.User;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * 直播间的礼物发送view model
 * 本地做连送
 */

public class LiveSendGiftViewModel extends BaseSendGiftViewModel
{
    protected String roomId;
    protected User sender;
    protected String userId;
    protected String userNickname;// 发送者昵称
    protected String userAvatar;// 发送者头像

    /**
     * Optional; when it is null, taps during an in-flight send are ignored and no countdown runs.
     */
    protected GiftContinueController giftContinuePanel;
    // 连送index
    private int continueCount;
    // 当前礼物发送数量
    private int giftCount;
    // 最后一次发送的礼物ID
    private String lastGiftId;
    // 暴击累加数量
    private int baojiAccumulated;
    private View.OnClickListener onSendClickListener;
    // 正在发送中，这个状态和 GiftContinueController.isCounting是好有区别
    private boolean sending = false;

    public LiveSendGiftViewModel(RadioBaseFragment fragment, int totalTag)
    {
        super(fragment, totalTag);
    }


    @Override
    protected void doSendGift(Gift gift, int price, int currencyType, PayParam payParam)
    {
        // A null gift or a non-positive price is dropped before any state changes.
        if (gift == null || price <= 0)
        {
            return;
        }
        if (sending)
        {// 有进行中的事务需要发送礼物
            if (giftContinuePanel == null)
            {// 不支持点击连送倒计时
                return;
            }
            // A running countdown is restarted from zero, which extends the combo window; no
            // second send is made while one is pending.
            if (giftContinuePanel.getRunning().get())
            {
                giftContinuePanel.startCountdown(true);
            }
        } else
        {
            if (getPresenter() == null)
            {
                return;
            }
            // giftCount is the amount sent per tap, and the crit check below reuses it.
            giftCount = price;
            // 计算连送次数
            if (!TextUtils.equals(gift.giftID, lastGiftId))
            {
                // Switching to another gift restarts the combo at 1 with no crit credit. Sending
                // the same gift keeps counting from the value left by onGiftSent or onFinished.
                continueCount = 1;
                baojiAccumulated = 0;
                lastGiftId = gift.giftID;
            }
            // 发送本地展示的礼物
            LiveGiftDisplayInfo displayInfo = new LiveGiftDisplayInfo();
            displayInfo.giftCount = price;
            // shouldShowBaoji also updates baojiAccumulated, so it must run exactly once per send.
            displayInfo.isBaoji = shouldShowBaoji(continueCount, giftCount, gift.numForBaoji) ? 1 : 0;
            displayInfo.userAvatar = userAvatar;
            displayInfo.userId = userId;
            displayInfo.userNickname = userNickname;
            displayInfo.continueCount = continueCount;
            byte[] displayData = WupCodec.encode(displayInfo);

            // sending holds whatever the presenter returned; only an accepted request enters the
            // in-flight state that onGiftSent later clears.
            sending = sendGift(null, roomId, gift, price, payParam, currencyType, displayData, this);
            if (sending)
            {
                // The countdown and the local display broadcast follow only an accepted send.
                setContinuePanelActive(true);
                //显示假的礼物动画
                showFakeSendGift(gift, displayInfo);
            }
        }
    }

    /**
     * Overridable hook; the boolean reports whether the presenter accepted the request.
     */
    protected boolean sendGift(CommonInfo extendInfo, String scrRoomId, Gift gift, int price, PayParam payParam, int currencyType
        , byte[] displayData, BizResultListener listener)
    {
        return getPresenter().sendGiftForShowWithNonce(extendInfo, scrRoomId, gift, price, payParam, currencyType, displayData, listener);
    }

    /**
     * 发送一个live gift超级礼物tips假消息
     *
     * @param giftItem 发送的礼物
     * @param display  显示的礼物动画
     */
    private void showFakeSendGift(Gift giftItem, LiveGiftDisplayInfo display)
    {
        Logger3.debug("LiveSendGiftVM", "showFakeSendGift");
        // The gift and its display info travel in the extras as byte arrays, using the same
        // WupCodec encoding as the send.
        Intent intent = new Intent("com.tencent.radio.com.constant.RadioBroadCastEvent.SendGift_action_show_fake_live_send_gift");
        intent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.SendGift_extra_gift_info", WupCodec.encode(giftItem));
        intent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.SendGift_extra_gift_display_info",
            WupCodec.encode(display));
        RadioContext.getInstance().getBroadcastManager().sendBroadcast(intent);
    }

    /**
     * Flags a crit when the combo's total count, continueCount times giftCount, has grown by at
     * least baojiCount since the last crit. Example with baojiCount 10 and 3 per tap: taps 1 to 3
     * give totals 3, 6 and 9 and no crit. Tap 4 gives 12, a crit, and records 12. Tap 8 gives 24,
     * which is 12 above the record, so it is the next crit. A baojiCount of zero or less never
     * flags.
     */
    private boolean shouldShowBaoji(int continueCount, int giftCount, int baojiCount)
    {
        boolean result = false;
        if (baojiCount > 0)
        {
            int result1 = continueCount * giftCount;
            if (result1 - baojiAccumulated >= baojiCount)
            {
                baojiAccumulated = result1;
                result = true;
            }
        }
        return result;
    }

    public void setRoomId(String roomId)
    {
        this.roomId = roomId;
    }

    public void setSender(User sender)
    {
        // A null sender is ignored, and the previous sender's display data stay in use.
        if (sender != null)
        {
            this.sender = sender;
            // 备下要展示的数据
            this.userAvatar = RadioUtil.getPictureUrlByType(this.sender.logoPic, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL);
            this.userId = this.sender.uid;
            this.userNickname = this.sender.nickname;
        }
    }

    /**
     * 初始化礼物连送
     */
    public void setContinuePanel(GiftContinueController panel)
    {
        // panel must be non-null, because it is dereferenced immediately.
        this.giftContinuePanel = panel;
        this.giftContinuePanel.setListener(new GiftContinueController.GiftContinueListener()
        {
            @Override
            public void onStarted()
            {
                setSendEnabled(false);
            }

            @Override
            public void onFinished()
            {
                setSendEnabled(true);
                // Resetting to 1 when the countdown finishes means the next send starts a new
                // combo, even for the same gift.
                continueCount = 1;
                baojiAccumulated = 0;
            }

            @Override
            public void onCloseRequested()
            {// 点击事件发送礼物
                // The click request sends again through performSend2 and then forwards to the
                // external listener with a null view.
                performSend2();
                if (onSendClickListener != null)
                {
                    onSendClickListener.onClick(null);
                }
            }
        });
    }

    private void setContinuePanelActive(boolean active)
    {
        if (giftContinuePanel != null)
        {
            giftContinuePanel.startCountdown(active);
        }
    }

    private void onBuffering()
    {
        if (giftContinuePanel != null)
        {
            giftContinuePanel.hide();
        }
    }

    @Override
    public void setPanelVisible(boolean visible)
    {
        super.setPanelVisible(visible);
        if (visible)
        {
            // Passing false stops nothing; it only makes the combo panel visible again if its
            // countdown is still counting.
            setContinuePanelActive(false);
            if (giftContinuePanel == null || !giftContinuePanel.isCounting())
            {// 礼物面板打开但倒计时未打开的时候需要请求数据
                // The gift list is refreshed only when no countdown is in progress.
                requestGiftList();
            }
        } else
        {
            // Hiding the gift panel only hides the combo panel, and its countdown keeps running.
            onBuffering();
        }
    }

    public GiftContinueController onStart4()
    {
        return this.giftContinuePanel;
    }

    @Override
    protected void onGiftSent(BizResult result)
    {
        super.onGiftSent(result);
        this.sending = false;
        if (result.getSucceed())
        {
            // A failed send leaves the combo index unchanged, so a retry reuses it.
            continueCount++;
        }
    }

    public void setOnSendClickListener(View.OnClickListener onSendClickListener)
    {
        this.onSendClickListener = onSendClickListener;
    }
}
