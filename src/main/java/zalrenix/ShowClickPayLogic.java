/*
 * Decides what a click on a show does. Restricted shows get a tip, and free shows, or
 * audition-available ones for logged-out users, play straight through PlayCallback. All others
 * hand their pay status to PayUtils with a callback object. ShowPayCallback turns pay actions into
 * play, show buy, album buy or a recharge dialog, and a show buy first tries auto purchase from
 * the cached pay item and current balance. FreePlayPayCallback plays first when an audition is
 * available. Auto-purchase results return through onBizResult and, on the main thread, either open
 * the buy page or play the show.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;
import EVBEBEX.ShowInfo;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.app.base.business.BizResult;
import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.R;
import com.tencent.radio.pay.RadioBuyItemFragment;
import com.tencent.radio.pay.logic.PayStatus;
import com.tencent.radio.pay.model.PayItemInfo;
import com.tencent.radio.pay.ui.BuyJinDouDialogActivity;
import com.tencent.radio.playback.model.program.ProgramShow;

/**
 * 处理节目点击付费拦截等逻辑
 */

public class ShowClickPayLogic implements BizResultListener
{
    //上下文
    private AppBaseActivity activity;

    //操作回调
    private PlayCallback callback;
    /**
     * Forwarded to the buy pages so they know the request came from the player.
     */
    private boolean fromPlayer;


    //这里用sourceId，相当于cover,上报的统计数据
    private String sourceId;

    @SuppressWarnings("unused")
    public ShowClickPayLogic(AppBaseActivity activity, @NonNull PlayCallback callback)
    {
        this(activity, callback, false, "");
    }

    public ShowClickPayLogic(AppBaseActivity activity, @NonNull PlayCallback callback,
            String sourceId)
    {
        this(activity, callback, false, sourceId);
    }

    public ShowClickPayLogic(AppBaseActivity activity, @NonNull PlayCallback callback,
            boolean fromPlayer, String sourceId)
    {
        // With a null activity every field keeps its default, so callback is null and playShow
        // does nothing.
        if (activity == null)
        {
            return;
        }

        this.activity = activity;
        this.callback = callback;
        this.fromPlayer = fromPlayer;
        this.sourceId = sourceId;
    }


    /**
     * 处理播放逻辑
     */
    public void onPlayClick(ShowInfo show, String trackParam, PayStatus payStatus)
    {
        if (RadioUtil.hasControlBit2(show))
        {
            BannerTips.showInfoTip(activity, R.string.warning_no_copyright_for_play);
            return;
        }
        // Logged-in users with an audition available still go through handlePayStatus, where
        // FreePlayPayCallback plays the show on buy.
        if (!PayUtils.isChargeableShowInfo(show)
                || (!RadioContext.getInstance().getAccountContext().isLogin() && PayUtils.isAuditionAvailable(show)))
        {
            playShow(show);
            return;
        }

        // A missing trackParam is replaced with the show's source info in the callback
        // constructor.
        PayUtils.handlePayStatus(activity, payStatus, new FreePlayPayCallback(show, trackParam));
    }

    public void purchaseShow(ShowInfo show, String trackParam, PayStatus payStatus)
    {
        PayUtils.handlePayStatus(activity, payStatus, new ShowPayCallback(show, trackParam));
    }

    private void playShow(ShowInfo show)
    {
        if (callback != null)
        {
            callback.onShowReady(show);
        }

    }

    @Override
    public void onBizResult(BizResult result)
    {
        if (result == null)
        {
            return;
        }

        // The switch runs through MainThreadUtils.runOnMain, so tips and page starts happen on the
        // main thread.
        MainThreadUtils.runOnMain(() ->
        {
            switch (result.getId())
            {
                // The only id handled; it is the result of buyItemWithExtra in tryAutoPurchase,
                // which registers this object as listener.
                case 27014:
                    // 自动购买
                    ShowInfo show = (ShowInfo) result.get("KEY_OTHER_EXTRA");

                    if (!result.getSucceed())
                    {
                        Logger3.warn("ShowClickPayLogic", "auto purchase fail: " + result.getResultMsg());

                        // 购买失败那就打开购买窗口
                        if (RadioUtil.hasShow(show))
                        {
                            // A failed auto purchase falls back to the regular buy page for the
                            // same show.
                            RadioBuyItemFragment.startBuyShowWithOptions(activity, show, true,
                                    show.show.share, false, RadioUtil.getShowSourceInfo(show),
                                    fromPlayer, sourceId);
                        }
                        else
                        {
                            BannerTips.showInfoTip(activity, result.getResultMsg());
                        }
                    }
                    else
                    {
                        Logger3.info("ShowClickPayLogic", "auto purchase success, start play " + RadioUtil
                                .getShowId(show));

                        playShow(show);
                        BannerTips.broadcastTip(0, R.string.auto_purchase_success, 1000, null,
                                null);
                    }

                    break;

                default:
                    break;
            }
        });
    }

    private void reportPayEvent(String trackParam)
    {
        //进入购买流程的上报记录
        String pageId = "315";
        // Defaults apply for an empty or unmatched sourceId; e.g. sourceId "1000004" switches to
        // page "87" and action "16".
        String actionId = "3";

        if (!TextUtils.isEmpty(sourceId))
        {
            if (sourceId.equals("1000005"))
            {
                pageId = "85";
                actionId = "7";
            }
            else if (sourceId.equals("1000004"))
            {
                pageId = "87";
                actionId = "16";
            }
        }

        DoReportV2Record record = ReportRecordFactory2.buildRecord(pageId, actionId);
        PayReportHelper.reportRecord(record, trackParam);
    }

    /**
     * 处理支付回调逻辑
     */
    class ShowPayCallback implements PayActionCallback.ActionListener
    {
        protected ShowInfo show;

        protected String trackParam;

        ShowPayCallback(ShowInfo show, String trackParam)
        {
            // A null show leaves show and trackParam null; onBuy, onShowDetail and onAlbumBuy
            // check the show before using it.
            if (show == null)
            {
                return;
            }

            this.show = show;
            this.trackParam = trackParam;

            if (trackParam == null)
            {
                this.trackParam = RadioUtil.getShowSourceInfo(show);
            }
        }

        @Override
        public void onPlay()
        {
            playShow(show);
        }

        @Override
        public void onBuy()
        {
            // Needs the show's owner as well as the show itself.
            if (show == null || show.show == null || show.show.owner == null)
            {
                return;
            }

            reportPayEvent(trackParam);

            // 未登录要求登录
            if (RadioUtil.startActivityWithLoginCheck(activity))
            {
                // 先尝试自动购买, 如果没有开启或者没有处理，则打开购买页面
                if (!tryAutoPurchase())
                {
                    // Stop playing the current program if it belongs to the same album with the
                    // program to buy.
                    stopPlaybackIfSameAlbum();

                    // Set right before the buy page opens so it is in place when that page starts.
                    VipReportUtil.reportSource = "one";
                    RadioBuyItemFragment.startBuyShowWithOptions(activity, show, true, show.show
                            .share, false, RadioUtil.getShowSourceInfo(show), fromPlayer, sourceId);
                }

            }
        }

        @Override
        public void onShowDetail()
        {
            if (show == null || show.show == null || show.show.owner == null)
            {
                return;
            }

            if (RadioUtil.startActivityWithLoginCheck(activity))
            {
                PayUtils.showRechargeDialog(show);
            }
        }

        @Override
        public void onAlbumBuy()
        {
            // Album buy additionally needs album info for the share data and the album page.
            if (show == null || show.show == null || show.show.owner == null || show.album == null)
            {
                return;
            }

            reportPayEvent(trackParam);

            // 未登录要求登录
            if (RadioUtil.startActivityWithLoginCheck(activity))
            {
                // Stop playing the current program if it belongs to the same album with the
                // program to buy.
                stopPlaybackIfSameAlbum();

                RadioBuyItemFragment.startBuyAlbumWithPayPos(activity, show, show.album.share,
                        RadioUtil.getShowSourceInfo(show), fromPlayer, sourceId);
            }
        }

        @Override
        public void onAlbumInfoError()
        {
            BannerTips.showWarningTip(activity, R.string.pay_album_btn_info_error);
        }

        private void stopPlaybackIfSameAlbum()
        {
            // Compares the album id of the show being bought with the container id of the program
            // now playing. Playback stops only when resume() returns true and the two ids match.
            ProgramShow playProgram = ProgramShow.from(PlayControllerImpl.getInstance()
                    .getPlayProgram());
            // The album null check comes first, so resume() is called only when the show has an
            // album; TextUtils.equals treats two null ids as equal.
            if (show != null && show.album != null && PlayControllerImpl.getInstance()
                    .resume() && TextUtils.equals(show.album.albumID, playProgram
                    .getContainerID()))
            {
                PlayControllerImpl.getInstance().stop(false);
            }
        }

        /**
         * 自动购买
         */
        private boolean tryAutoPurchase()
        {
            // Returns false only when auto purchase is off or no pay item is cached; an
            // insufficient balance opens recharge and still counts as handled.
            boolean handled = true;

            // 关闭了自动购买开关
            if (!AutoPurchaseManager.getInstance().isAutoPurchase(RadioUtil.getAlbumOrShowId(show)))
            {
                handled = false;
            }
            else
            {
                PayItemInfo item = PayCacheManager.getInstance().getItem(RadioUtil
                        .getAlbumOrShowId(show), RadioUtil.getShowId(show));

                if (item == null)
                {
                    Logger3.info("ShowClickPayLogic", "try auto purchase, but payItemInfo is null");
                    handled = false;
                }

                else
                {
                    int balance = PayBalanceManager.getInstance().getBalance();
                    // Balance and price are compared as plain ints: balance 30 against amount 50
                    // opens recharge for the missing 20.
                    int amount = PayUtils.getPayAmount(item);

                    // 支付时先检测余额是否充足
                    if (balance >= amount)
                    {
                        PayService payService = RadioContext.getInstance().getService(PayService.class);

                        if (payService != null)
                        {
                            Logger3.info("ShowClickPayLogic", "try auto purchase, showId = " + RadioUtil
                                    .getShowId(show));
                            // Passing the outer instance routes the result to onBizResult.
                            payService.buyItemWithExtra(item, show, RadioUtil.getShowSourceInfo
                                    (show), ShowClickPayLogic.this);
                        }
                    }
                    else
                    {
                        // 余额不足，则进入充值页面
                        BuyJinDouDialogActivity.gotoBuyJinDouDialogActivity(activity,
                                amount - balance, true, RadioUtil.getAlbumOrShowId(show),
                                RadioUtil.getShowId(show), RadioUtil.getShowSourceInfo(show), true);
                    }
                }
            }

            return handled;
        }
    }

    /**
     * 处理支付回调逻辑
     */
    class FreePlayPayCallback extends ShowPayCallback
    {
        FreePlayPayCallback(ShowInfo show, String trackParam)
        {
            super(show, trackParam);
        }

        @Override
        public void onBuy()
        {
            // Check if the program should be automatically started after this, return true if
            // successfully started play.
            if (!playIfAuditionAvailable())
            {
                // Falls back to the regular buy flow only when no audition is available.
                super.onBuy();
            }
        }

        @Override
        public void onAlbumBuy()
        {
            if (!playIfAuditionAvailable())
            {
                super.onAlbumBuy();
            }
        }

        /**
         * Returns true after starting playback, so the caller skips the purchase flow.
         */
        private boolean playIfAuditionAvailable()
        {
            boolean handled = false;

            if (PayUtils.isAuditionAvailable(show))
            {
                playShow(show);
                handled = true;
            }

            return handled;
        }

    }

    /**
     * 组件外交互接口
     */
    public interface PlayCallback
    {
        /**
         * 可以播放指定的节目
         */
        void onShowReady(ShowInfo show);
    }
}
