/*
 * On each resume, until a shared-preference flag is set, asks UserBenefitService whether to show
 * the new-user benefit popup, passing this object as the listener. The answer arrives in
 * onBizResult. If the activity is still alive and the request succeeded, handleSplashResult opens
 * GlobalActivityDialog for a new user and then writes the flag, so the check runs once.
 * checkIfShowSplash only fires when this observer is added to a Lifecycle.
 */
package com.tencent.radio.useractivity.userbenefit;

import EVBEBEX.JudgeShowEntranceRsp;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.setting.GlobalActivityDialog;

import zalrenix.BizResultListener;
import zalrenix.Logger3;
import zalrenix.RadioContext;
import zalrenix.UserBenefitService;

import java.lang.ref.WeakReference;

/**
 * 负责启动时的新用户福利弹窗
 * */
public class UserBenefitSplash implements LifecycleObserver, BizResultListener {

    /**
     * Held weakly so the service callback does not keep the activity alive; once it is cleared,
     * results are dropped.
     */
    private WeakReference<Activity> activityRef;

    public UserBenefitSplash(@NonNull RadioBaseFragment fragment) {
        // getActivity() may return null if the fragment is not attached; the reference then holds
        // null and every later result is ignored.
        activityRef = new WeakReference<>(fragment.getActivity());
    }

    //在resume时确定启动页被加载过没
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void checkIfShowSplash() {
        // Defaults to false, so every resume queries the service again until handleSplashResult
        // writes true under the same key.
        boolean isShowed = RadioContext.getInstance().getPreferenceManager().getDefaultSharedPreferences().getBoolean("new_user_activity_user_benefit_splash_showed", false);
        Logger3.debug("UserBenefitController", "checkIfShowSplash, splashShowed? " + isShowed);
        if (!isShowed) {
            UserBenefitService service = RadioContext.getInstance().getService(UserBenefitService.class);
            if (service != null) {
                service.judgeShowEntrance(this);
            }
        }
    }


    @Override
    public void onBizResult(BizResult bizResult) {
        // Only result id 47003 is acted on; any other id from the service is ignored.
        switch (bizResult.getId()) {
            case 47003:
                handleSplashResult(bizResult);
                break;
            default:
                break;
        }
    }

    private void handleSplashResult(BizResult bizResult) {
        // Returns before the flag is written, so a result that arrives after the activity is gone
        // leads to a new query on the next resume.
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        Activity activity = activityRef.get();
        JudgeShowEntranceRsp entranceRsp = (JudgeShowEntranceRsp) bizResult.getData();
        // A failed request or null data also leaves the flag unset, so the query is retried on the
        // next resume.
        if (entranceRsp != null && bizResult.getSucceed()) { //拉取成功了，根据isNewUser决定是否弹窗
            Logger3.debug("UserBenefitController", "is new User:" + entranceRsp.isNewUser + "; splash pic url: " + entranceRsp.picUrl);
            if (entranceRsp.action != null) {
                Logger3.debug("UserBenefitController", "action schema: " + entranceRsp.action.scheme + " ; action url:" + entranceRsp.action.url);
            }
            // Only isNewUser equal to 1 opens the dialog. Any other value still falls through to
            // writing the flag, so users who are not new are asked only once.
            if (entranceRsp.isNewUser == 1) { //启动弹窗
                Intent intent = new Intent(activity, GlobalActivityDialog.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("dialog_type", 43);
                intent.putExtra("extra_new_user_benefit_splash_pic_url", entranceRsp.picUrl);
                intent.putExtra("extra_new_user_benefit_splash_action", entranceRsp.action);
                activity.startActivity(intent);
            }
            //更新状态，这个拉取只有一次
            RadioContext.getInstance().getPreferenceManager().getDefaultSharedPreferences().edit().putBoolean("new_user_activity_user_benefit_splash_showed", true).apply();
        }
    }
}
