/*
 * Presents growth level data: bindGroupUp turns a GroupUpInfo into current and next level labels,
 * a progress percentage and the reward received state. Click listeners open the reward dialog,
 * show a level mismatch tip, or open the configured strategy page. The received state is shared
 * between the bound LevelTask and a local broadcast receiver that updates it when a reward claim
 * result arrives for the same prices id. The receiver is registered only through onStop and
 * removed only through onStart.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.GroupUpInfo;
import EVBEBEX.LevelTask;
import EVBEBEX.URL;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class GroupUpViewModel extends BaseViewModel {
    private ObservableField<String> levelText;
    private ObservableField<String> nextLevelText;
    private ObservableInt progress;
    private ObservableField<String> todayText;
    private ObservableBoolean levelUpVisible;
    private ObservableBoolean received;
    /**
     * In this class, isReceived 1 allows the gift dialog to open and isReceived 2 marks the reward
     * as received.
     */
    private LevelTask levelTask;
    private View.OnClickListener onGiftClick = view -> {

        // The dialog opens only when the task exists, isReceived is 1, and both pricesId and gift
        // are present; otherwise the click does nothing.
        if ((this.levelTask != null) && (this.levelTask.isReceived == 1) && (this.levelTask.pricesId != null) && (this.levelTask.gift != null))
            this.fragment.startActivity(RadioIntents.getGiftRewardDialogIntent(this.levelTask.level, this.levelTask.pricesId, this.levelTask.gift));
    };


    private View.OnClickListener onLevelNotMatchClick = view -> ToastUtils.showInfoTip(getContext(), R.string.level_not_match);


    private final BroadcastReceiver rewardReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores other actions and results for other prices ids. received mirrors the success
            // extra, which defaults to false, but isReceived moves to 2 only on success, so a
            // failure clears the flag without changing the task.
            if ("com.tencent.radio.com.constant.RadioBroadCastEvent.GiftAndLevelUp_PAY_SERVICE_ACTION_ON_RECEIVE_REWARD_SUCCESS".equals(intent.getAction())) {
                String pricesId = intent.getStringExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.GiftAndLevelUp_EXTRA_RECEIVE_REWARD_ID");
                boolean success = intent.getBooleanExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.GiftAndLevelUp_EXTRA_RECEIVE_REWARD_SUCCESS", false);
                if ((GroupUpViewModel.this.levelTask != null) && (TextUtils.equals(GroupUpViewModel.this.levelTask.pricesId, pricesId))) {
                    GroupUpViewModel.this.received.set(success);
                    if (success)
                        GroupUpViewModel.this.levelTask.isReceived = 2;
                }
            }
        }
    };

    private View.OnClickListener onTipsClick;

    public GroupUpViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
        this.levelText = new ObservableField();
        this.nextLevelText = new ObservableField();
        this.progress = new ObservableInt();
        this.todayText = new ObservableField(RadioUtil.getString(R.string.today));
        this.levelUpVisible = new ObservableBoolean(false);
        this.received = new ObservableBoolean(false);
        this.onTipsClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReportUtils2.report("33", "2");
                // Reads GroupUpTipsUrl from the RadioConfig section with a built-in default. An
                // empty result is only logged; otherwise the url is wrapped in an Action of type
                // 13 for the file manager to handle.
                String url = AppContext.getInstance().getConfigManager().getString("RadioConfig", "GroupUpTipsUrl", "https://radio.example/growth/strategy?showNavBar=0");

                if (TextUtils.isEmpty(url)) {
                    LegacyLogger.error("MineInfoFragmentViewModel", "tipsUrl is null");
                } else {
                    Action action = new Action();
                    action.type = 13;
                    action.url = new URL();
                    action.url.url = url;
                    RadioContext.getInstance().getFileManager().handleAction(GroupUpViewModel.this.fragment.getActivity(), action);
                }
            }
        };
    }

    public void onStart() {
        unregisterRewardReceiver();
    }

    public void onStop() {
        registerRewardReceiver();
    }

    /**
     * A null info leaves every field unchanged, and the next level is always level + 1. Progress
     * is the share of experience between levelBeforeExp and levelAfterExp: before 100, after 300
     * and experience 250 give 150 / 200 * 100 = 75. A non-positive span gives 0, and there is no
     * clamp, so experience 350 gives 125.
     */
    public void bindGroupUp(GroupUpInfo info) {
        if (info != null) {
            this.levelText.set(RadioUtil.getFormattedString(R.string.mine_group_up_level, new Object[]{Integer.valueOf(info.level)}));
            this.nextLevelText.set(RadioUtil.getFormattedString(R.string.mine_group_up_level, new Object[]{Integer.valueOf(info.level + 1)}));
            int percent = info.levelAfterExp - info.levelBeforeExp > 0 ? (int) ((info.experience - info.levelBeforeExp) / ((float) info.levelAfterExp - info.levelBeforeExp) * 100.0F) : 0;
            this.progress.set(percent);
            this.levelTask = info.levelTask;
            // A null levelTask still replaces the stored task but keeps the previous received
            // value.
            if (this.levelTask != null) {
                this.received.set(this.levelTask.isReceived == 2);
            }
            this.levelUpVisible.set(info.level > 0);
        }
    }

    private void unregisterRewardReceiver()
    {
        LocalBroadcastManager.getInstance(this.fragment.getActivity()).unregisterReceiver(this.rewardReceiver);
    }

    private void registerRewardReceiver() {
        IntentFilter filter = new IntentFilter("com.tencent.radio.com.constant.RadioBroadCastEvent.GiftAndLevelUp_PAY_SERVICE_ACTION_ON_RECEIVE_REWARD_SUCCESS");

        LocalBroadcastManager.getInstance(getContext()).registerReceiver(this.rewardReceiver, filter);
    }

    public ObservableField<String> getLevelText() {
        return this.levelText;
    }

    public ObservableField<String> getNextLevelText() {
        return this.nextLevelText;
    }

    public ObservableInt getProgress() {
        return this.progress;
    }

    public View.OnClickListener getTipsClick() {
        return this.onTipsClick;
    }

    public ObservableBoolean isReceived()
    {
        return this.received;
    }

    public View.OnClickListener getGiftClick() {
        return this.onGiftClick;
    }

    public View.OnClickListener getLevelNotMatchClick() {
        return this.onLevelNotMatchClick;
    }
    public ObservableBoolean isLevelUpVisible() {
        return this.levelUpVisible;
    }

    /**
     * Both icon getters look up the skin drawable again on every call.
     */
    public Drawable getReceivedIcon() {
        return ThemeUtils.getSkinDrawable(getContext(), R.attr.skin_btn_anchor_received);
    }

    public Drawable getRoseIcon() {
        return ThemeUtils.getSkinDrawable(getContext(), R.attr.skin_btn_anchor_rose);
    }

}
