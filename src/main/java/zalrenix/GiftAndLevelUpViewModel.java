/*
 * Loads reward info for the rose gift panel and keeps a login-task model and a level-task model in
 * step with it. The constructor registers a local broadcast receiver and asks the pay service to
 * query reward info. A result with id 27017 binds the stored response and then requests fresh info
 * with its commonInfo; a result with id 27016 rebinds only when noUpdate is 0. Receive-reward
 * broadcasts mark the matching task as received (isReceived = 2), save the reward info and notify
 * the callback on success. unregisterReceiver6 removes the receiver that the constructor
 * registers.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetRewardInfoRsp;
import EVBEBEX.LevelTask;
import EVBEBEX.PayParam;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.pay.model.GetRewardInfoBiz;

import java.util.ArrayList;

/**
 * 玫瑰礼物 和 等级升级
 */

public class GiftAndLevelUpViewModel extends FragmentViewModel
{

    /**
     * Notified by the receiver each time a receive-reward broadcast reports success, for a login
     * task or a level task alike.
     */
    public interface GiftLevelUpCallback
    {
        void onCountdownFinished();
    }

    public final LoginTaskViewModel loginTaskViewModel;

    public final LevelUpViewModel levelTaskViewModel;

    public final ObservableField<String> giftTitle = new ObservableField<>();

    public final ObservableField<String> giftSubtitle = new ObservableField<>();

    /**
     * Latest reward response, kept so that successful receives can set isReceived on it and save
     * it back through the pay service.
     */
    private GetRewardInfoRsp rewardInfo;

    /**
     * Set only from the stored (27017) response and passed back to getRewardInfo; it stays null if
     * that read fails or holds no response.
     */
    private CommonInfo commonInfo;

    /**
     * The same task objects are changed in place by the receiver and then handed again to
     * levelTaskViewModel.
     */
    private ArrayList<LevelTask> levelTasks;

    private GiftLevelUpCallback callback;

    public GiftAndLevelUpViewModel(@NonNull RadioBaseFragment authFragment, RoseGiftPanelBinding binding, GiftLevelUpCallback callback)
    {
        super(authFragment);
        this.callback = callback;
        this.loginTaskViewModel = new LoginTaskViewModel(authFragment,binding.loginLayout);
        this.levelTaskViewModel = new LevelUpViewModel(authFragment);

        // Field initializers run before the constructor body, so receiver is already set here; it
        // stays registered until unregisterReceiver6 is called.
        RadioContext.getInstance().getLocalBroadcastManager().registerReceiver(receiver, new IntentFilter("com.tencent.radio.com.constant.RadioBroadCastEvent.GiftAndLevelUp_PAY_SERVICE_ACTION_ON_RECEIVE_REWARD_SUCCESS"));
        AutoPurchaseService payService = getPayService();
        // With no pay service, nothing is queried and the panel stays unbound.
        if (payService != null)
        {
            payService.queryRewardInfo(this);
        }
    }


    /**
     * Pairs with the registration in the constructor; until it runs, the local broadcast manager
     * keeps a reference to this receiver and so to this view model.
     */
    public void unregisterReceiver6()
    {
        RadioContext.getInstance().getLocalBroadcastManager().unregisterReceiver(receiver);
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {

            String action = intent.getAction();
            if ("com.tencent.radio.com.constant.RadioBroadCastEvent.GiftAndLevelUp_PAY_SERVICE_ACTION_ON_RECEIVE_REWARD_SUCCESS".equals(action))
            {
                String pricesId = intent.getStringExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.GiftAndLevelUp_EXTRA_RECEIVE_REWARD_ID");

                boolean success = intent.getBooleanExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.GiftAndLevelUp_EXTRA_RECEIVE_REWARD_SUCCESS", false);

                // Without a reward ID the broadcast can't be matched to a task, so it is ignored
                // entirely, including the error tip.
                if (pricesId == null)
                {
                    return;
                }

                // The login task is matched first; any other ID is looked up among the level
                // tasks.
                if (TextUtils.equals(loginTaskViewModel.getPricesId(), pricesId))
                {
                    // A failure sets the button back to claimable, undoing the setReceived(false)
                    // that LoginTaskViewModel's click listener applied before the request.
                    if (!success)
                    {
                        updateReceived(true);
                    }else if(rewardInfo!=null && rewardInfo.loginTaskInfo!=null){
                        // Success marks the stored login task as 2, which bindInfo shows as
                        // already received if it is bound again.
                        rewardInfo.loginTaskInfo.isReceived = 2;
                    }
                }
                else
                {
                    // Level tasks change only on success; a failed level receive leads only to the
                    // error tip below.
                    if(levelTasks!=null && success){
                        for(LevelTask task:levelTasks){
                            if(task!=null && TextUtils.equals(pricesId,task.pricesId)){
                                task.isReceived = 2;
                            }
                        }
                        // Re-sets the same list so that the adapter redraws the rows with their
                        // new isReceived values.
                        levelTaskViewModel.setTasks(levelTasks);
                    }
                }
                if (success)
                {
                    AutoPurchaseService payService = getPayService();
                    if (payService != null && rewardInfo != null)
                    {
                        // Saves the updated rewardInfo, including the isReceived change made
                        // above.
                        payService.saveRewardInfo(rewardInfo);
                    }
                    if(callback!=null){
                        callback.onCountdownFinished();
                    }
                }
                else
                {
                    // Failure text comes from the broadcast; it may be null if the sender left it
                    // out.
                    String error = intent.getStringExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.GiftAndLevelUp_EXTRA_RECEIVE_REWARD_FAIL_MSG");
                    BannerTips.showInfoTip(getContext2(), error);
                }
            }
        }
    };


    @Override
    protected void handleResult(@NonNull BizResult bizResult)
    {
        switch (bizResult.getId())
        {
            case 27016:
                handleRewardInfo(bizResult);
                break;
            case 27017:
                handleRewardDb((DBResult) bizResult);
                break;
                default:
                    break;
        }
    }

    /**
     * The stored response is bound first, so the panel shows cached data while the fresh request
     * runs; the request is made even when the read failed, with commonInfo left as it was.
     */
    private void handleRewardDb(DBResult bizResult){
        if(bizResult.getSucceed()){
            GetRewardInfoBiz biz = (GetRewardInfoBiz) bizResult.getData();
            if(biz!=null && biz.rsp!=null){
                commonInfo = biz.rsp.commonInfo;
                rewardInfo = biz.rsp;
                bindRewardInfo(biz.rsp);
            }
        }
        AutoPurchaseService payService = getPayService();
        if (payService != null)
        {
            PayParam payParam = PayUtils.buildPayParam();
            // A null PayParam opens the auth screen, which skips the login check, in place of the
            // network request.
            if (payParam == null)
            {
                Intent intent = AppIntents.createAuthIntent(getContext2());
                intent.putExtra("key_show_without_check_login", true);
                fragment.startActivity(intent);
            }
            else
            {
                payService.getRewardInfo(commonInfo,payParam, this);
            }
        }
    }

    /**
     * rewardInfo is replaced and rebound on success only when commonInfo.noUpdate is 0. Otherwise
     * the earlier rewardInfo, if any, and the earlier binding stay.
     */
    private void handleRewardInfo(BizResult bizResult){
        if (bizResult.getSucceed())
        {
            GetRewardInfoRsp rsp = (GetRewardInfoRsp) bizResult.getData();
            // For example, a response with noUpdate 0 is bound; one with noUpdate 1 is kept only
            // when nothing was stored before.
            if (rsp != null && rsp.commonInfo != null && rsp.commonInfo.noUpdate== 0)
            {
                rewardInfo = rsp;
                bindRewardInfo(rewardInfo);
            }
            else if (rewardInfo == null)
            {
                // Stored without binding so that a later receive broadcast has a response to
                // update and save; rsp itself may be null here.
                rewardInfo = rsp;
            }
        }
        else
        {
            BannerTips.showWarningTip(getContext2(), bizResult.getResultMsg());
        }
    }


    private void bindRewardInfo(GetRewardInfoRsp rsp)
    {
        if (rsp != null)
        {
            // A missing levelTaskInfo clears the list, and the adapter then shows zero rows.
            levelTasks = rsp.levelTaskInfo != null ? rsp.levelTaskInfo.LevelTaskList : null;
            levelTaskViewModel.setTasks(levelTasks);
            loginTaskViewModel.bindInfo(rsp.loginTaskInfo);
        }
    }

    private static AutoPurchaseService getPayService() {
        return (AutoPurchaseService) RadioContext.getInstance().getAccountService(PayService.class);
    }

    /**
     * true shows the claim text, false the already-applied text.
     */
    private void updateReceived(boolean canReceive)
    {
        loginTaskViewModel.setReceived(canReceive);
    }

}
