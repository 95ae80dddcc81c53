/*
 * Runs the recording screen. It takes the record type from the arguments or from saved state, and
 * builds a RadioRecordViewModel as soon as an account exists, either right away or after login. It
 * then switches the layout between a volume bar for free recording (any type other than 0) and a
 * script panel (type 0). Changing type, or leaving, while the recording engine holds recorded
 * audio first goes through a confirmation dialog. A receiver registered in onCreate and
 * unregistered in onDestroy pauses replay once no headset remains. The mic/reverb panel slides
 * with paired animators, and PanelVisibilityListener sets its visibility at the animation edges.
 */
package com.tencent.radio.ugc.record.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.app.base.ui.AppContainerActivity;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.ugc.RadioRecordManager;
import com.tencent.radio.ugc.record.widget.RotateSelectView;
import com.tencent.radio.ugc.script.ui.ScriptActivity;
import com.tencent.radio.ugc.script.ui.ScriptEntranceFragment;

import zalrenix.ActionSheet;
import zalrenix.DialogUtils;
import zalrenix.DisplayUtils;
import zalrenix.Logger3;
import zalrenix.MainThreadUtils;
import zalrenix.RadioContext;
import zalrenix.RadioRecordViewModel;
import zalrenix.RadioUtil;
import zalrenix.RecordControlViewModel;
import zalrenix.RecordEffectTitleBinding;
import zalrenix.RecordModeViewModel;
import zalrenix.RecordScriptViewModel;
import zalrenix.RunningTimerOverlay;
import zalrenix.StatusBarUtils;
import zalrenix.UgcRecordTimelineBinding;

import java.lang.ref.WeakReference;

public class RecordFragment extends RecordBaseFragment {
    /**
     * Saves recordType across recreation; readArguments reads it back with initialRecordType as
     * the default.
     */
    private static final String KEY_STATE_RECORD_TYPE = "KEY_STATE_RECORD_TYPE";
    private UgcRecordTimelineBinding binding;
    private RadioRecordViewModel controller;
    /**
     * Stays -1 only when there are neither arguments nor saved state; switchRecordType then treats
     * it like any non-zero type, as free mode.
     */
    private int recordType = -1;

    /**
     * Kept apart from recordType so that leaving script mode can return to the entry mode; the
     * script-to-free listener uses 2 instead when this is 0.
     */
    private int initialRecordType = 2;      // 进入Page的 录音模式
    private String activityId = null;
    private View selectMicPanel;
    private RotateSelectView micSelectView;
    private View selectBg;
    private View reverbDesc;
    private View reverbTitle;
    private View continueBtn;
    private View finishBtn;
    private View editBtn;

    private RadioAlertDialog cutDialog;
    private RadioAlertDialog cancelDialog;
    private ActionSheet voiceShiftDialog;
    /**
     * Action held until the user confirms the override dialog; clearDialogs drops it when the mode
     * changes.
     */
    private Runnable pendingAction;

    /**
     * Time of the last back press that closed the mic panel, used for a 350 ms debounce matching
     * the panel animation length.
     */
    private long lastClickTime;
    private RunningTimerOverlay countdown;
    private BroadcastReceiver headsetReceiver;

    static {
        // Maps this fragment to its host activity once, when the class loads.
        registerActivity(RecordFragment.class, RecordActivity.class);
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readArguments(savedInstanceState);
        // Depends on readArguments having run first; script mode (type 0) gets no options menu.
        setHasOptionsMenu(recordType != 0);
        headsetReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onHeadsetChanged();
            }
        };
        IntentFilter filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        // Bluetooth on/off changes are included so that losing an A2DP device is also checked.
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);                    //bt
        // Registered on the RadioContext context rather than the fragment's, so it outlives the
        // view and must be unregistered in onDestroy.
        RadioContext.getInstance().getContext().registerReceiver(headsetReceiver, filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setImmersive(true);

        if (savedInstanceState == null) {
            // Only a fresh entry stops whatever the shared manager is doing; on recreation the
            // saved view model state is restored instead.
            RadioRecordManager.getInstance().stop();
        }
        View root = initView(inflater, container);
        StatusBarUtils.applyDefaultStatusBar(getActivity());

        return root;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (countdown != null) {
            countdown.hide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (controller != null) {
            controller.release();
        }
        DialogUtils.dismissDialog(cancelDialog);
        DialogUtils.dismissDialog(cutDialog);
        if (headsetReceiver != null) {
            RadioContext.getInstance().getContext().unregisterReceiver(headsetReceiver);
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (controller != null) {
            // If login is still pending the controller is null here, and the saved view model
            // state is not applied.
            controller.restoreState(savedInstanceState, "RECORD_VIEW_MODE");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (controller != null) {
            controller.saveState(outState, "RECORD_VIEW_MODE");
        }
        // Saved even without a controller, so the mode survives recreation during a pending login.
        outState.putInt(KEY_STATE_RECORD_TYPE, recordType);
    }

    @Override
    protected void onShowPage() {
        super.onShowPage();
    }

    @Override
    protected void onHidePage() {
        super.onHidePage();
        // The shared recorder keeps running past this page unless it is paused here.
        RadioRecordManager.getInstance().pauseCurrent();
    }

    @Override
    public void handleResult(int requestCode, int resultCode, Intent intent) {
        // Tests bit 8 only: codes 8, 9 and 24 match, 4 and 16 do not. The activity finishes only
        // when the result carries KEY_FINISH_SELF set to true.
        if ((requestCode & 8) == 8) {
            Activity activity = getActivity();
            if (activity == null || intent == null) {
                return;
            }
            if (intent.getBooleanExtra("KEY_FINISH_SELF", false)) {
                activity.finish();
            }
        }
    }

    private void bindListeners() {
        controller.recordBottomViewModel.paused.addOnPropertyChangedCallback(new
                                                                                Observable.OnPropertyChangedCallback() {
                                                                                    @Override
                                                                                    public void onPropertyChanged(Observable sender, int
                                                                                            propertyId) {
                                                                                        controller.recordExtraViewModel.paused.set(((ObservableBoolean) sender).get());
                                                                                    }
                                                                                });
        controller.recordExtraViewModel.paused.set(controller.recordBottomViewModel.paused.get());
        // 完成按钮：跟随 finishEnabled，点击进入发布页
        controller.recordBottomViewModel.finishEnabled.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                finishBtn.setEnabled(((ObservableBoolean) sender).get());
            }
        });
        // Initial sync, because the callback above reacts only to later changes.
        finishBtn.setEnabled(controller.recordBottomViewModel.finishEnabled.get());
        finishBtn.setOnClickListener(v -> controller.recordBottomViewModel.onStopClicked());
        // 台本面板：打开台本库
        editBtn.setOnClickListener(v -> ((RecordScriptViewModel) controller.getModeViewModel()).onEditClick());
        controller.recordExtraViewModel.setOnBackListener(this::onBackPressed);
        controller.recordExtraViewModel.enabled.set(true);

        // 台本录制 转 自由录音
        controller.recordExtraViewModel.setOnScriptToFreeListener(() -> {
            // Returns to the mode the page was opened in; if that was script mode itself, falls
            // back to type 2.
            if (initialRecordType != 0) {
                requestRecordType(initialRecordType);
            } else {
                requestRecordType(2);
            }
        });
        // Set here too because bindListeners runs after the first switchRecordType in
        // setupController.
        controller.recordExtraViewModel.setFreeMode(recordType != 0);
        controller.recordExtraViewModel.setOnResumeListener(() -> {
            controller.recordBottomViewModel.resume();
        });
        // 自由录音 转 台本录制
        controller.recordExtraViewModel.setOnFreeToScriptListener(() -> {
            // Goes through requestRecordType, so recorded audio triggers the quit confirmation
            // first.
            requestRecordType(0);
        });
    }

    private void onHeadsetChanged() {
        // Any one of the three checks counts as a headset being present.
        boolean hasHeadset = RadioUtil.isA2dpConnected() || RadioUtil.isHeadsetConnected() || RadioUtil.isWiredHeadsetOn2();
        // Only replay is paused when the headset goes away; recording and other states are left
        // alone.
        if (!hasHeadset && RadioRecordManager.getInstance().getState() == RadioRecordManager.State.REPLAYING) {
            Logger3.i("RecordFragment", "onHeadsetStateChange: pause replay");
            RadioRecordManager.getInstance().pauseCurrent();
        }
    }

    public void openScriptPage() {
        // Stops the shared recorder before handing over to the script activity. This activity then
        // finishes, so back does not return here.
        RadioRecordManager.getInstance().stop();
        Activity activity = getActivity();
        Intent intent = new Intent(activity, ScriptActivity.class);
        intent.putExtra(AppContainerActivity.INTENT_FRAGMENT, ScriptEntranceFragment.class.getName());
        activity.startActivity(intent);
        activity.finish();
    }

    private View initView(LayoutInflater inflater, ViewGroup container) {
        // Stores the binding in the field as well, because setupController and switchRecordType
        // use it later.
        UgcRecordTimelineBinding binding = this.binding = DataBindingUtil.inflate(inflater, R.layout
                .radio_record_framework_layout, container, false);
        View root = binding.getRoot();

        selectBg = root.findViewById(R.id.select_bg);
        micSelectView = (RotateSelectView) root.findViewById(R.id.select_mic_view);
        continueBtn = root.findViewById(R.id.continue_btn);
        selectMicPanel = root.findViewById(R.id.select_mic_panel);
        reverbDesc = root.findViewById(R.id.reverb_desc);
        reverbTitle = root.findViewById(R.id.reverb_title);
        finishBtn = root.findViewById(R.id.finish_btn);
        editBtn = root.findViewById(R.id.edit_btn);

        // With touch exploration on, touches on the panel are forwarded to the rotate selector so
        // a screen-reader user can turn it. Otherwise returning false leaves normal handling in
        // place.
        selectMicPanel.setOnTouchListener((v, event) -> {
            if (RadioUtil.isTouchExplorationEnabled()) {
                micSelectView.dispatchTouchEvent(event);
                return true;
            }
            return false;
        });

        // The controller needs an account. Without one, waitForLogin defers the setup to
        // onLoggedIn.
        if (RadioContext.getInstance().getAccountContext().getAccount() != null) {
            setupController();
        } else {
            Logger3.w("RecordFragment", "initView: wns is not login! wait!");
            waitForLogin();
        }

        return root;
    }

    @Override
    public void onLoggedIn() {
        setupController();
    }

    private void setupController() {
        // Makes setup happen once even though both initView and onLoggedIn can call it.
        if (controller == null) {
            controller = new RadioRecordViewModel(this);
            controller.setRecordName(activityId);
            binding.setViewModel(controller);
            // Needs controller and binding to be assigned; executePendingBindings then flushes the
            // bindings before the listeners read view model values.
            switchRecordType(recordType);

            binding.executePendingBindings();
            bindListeners();
        }
    }

    private void switchRecordType(int type) {
        this.recordType = type;
        UgcRecordTimelineBinding binding = this.binding;
        controller.setMode(recordType);
        // Dropping the countdown, dialogs and pending action keeps an action chosen in the old
        // mode from running in the new one.
        clearDialogs();

        // Free mode binds the control view model to the volume bar, unbinds the panel and shows
        // animator child 0. Script mode does the reverse and shows child 1.
        if (recordType != 0) {
            RecordControlViewModel viewModel = (RecordControlViewModel) controller.getModeViewModel();
            viewModel.setRecordingBinding(binding.volumeBar);
            binding.volumeBar.setViewModel(viewModel);
            binding.panel.setViewModel(null);
            binding.animator.setDisplayedChild(0);
        } else {
            RecordScriptViewModel vm = (RecordScriptViewModel) controller.getModeViewModel();
            vm.bindView(binding.panel);
            binding.panel.setViewModel(vm);
            binding.volumeBar.setViewModel(null);
            binding.animator.setDisplayedChild(1);
        }

        controller.recordExtraViewModel.setFreeMode(recordType != 0);
    }

    private void clearDialogs() {
        if (countdown != null) {
            countdown.hide();
        }
        countdown = null;
        pendingAction = null;
        DialogUtils.dismissDialog(cutDialog);
        DialogUtils.dismissDialog(cancelDialog);
        cutDialog = null;
        cancelDialog = null;
    }

    private void requestRecordType(int type) {
        // Requesting the current type does nothing, so no confirmation dialog appears.
        if (recordType == type) {
            return;
        }

        // Audio already recorded (engine created and a non-zero duration) needs confirmation
        // before switching; otherwise the switch is immediate.
        if (RadioRecordManager.getInstance().isEngineCreated() && RadioRecordManager.getInstance().getRecordedDurationUs() != 0) {
            showQuitDialog(() -> switchRecordType(type));
        } else {
            switchRecordType(type);
        }
    }

    private void readArguments(Bundle savedInstanceState) {
        // get fragment arguments
        Bundle args = getArguments();
        if (args != null) {
            // Bundle.getInt gives 0 when the key is missing, so arguments without a type open
            // script mode.
            recordType = initialRecordType = args.getInt("KEY_RECORD_TYPE");
            activityId = args.getString("KEY_ACTIVITY_ID");
        }

        // recover recordType
        if (savedInstanceState != null) {
            // A saved type takes precedence over the argument.
            recordType = savedInstanceState.getInt(KEY_STATE_RECORD_TYPE, initialRecordType);
        }
    }

    /**
     * 响应返回键
     */
    @Override
    public boolean onBackPressed() {
        long currentClick = SystemClock.elapsedRealtime();
        // Checks run in this order: an open mic panel is closed, then a visible countdown is
        // dismissed, then the quit check. A second press within 350 ms of the last close skips the
        // first branch and falls through to the later checks.
        if (selectMicPanel.getVisibility() == View.VISIBLE && currentClick - lastClickTime > 350) {
            lastClickTime = currentClick;
            // showMicPanel animates from 0 to 1 and ends with the panel GONE, so back closes the
            // panel here.
            showMicPanel();
        } else if (countdown != null && countdown.isShowing()) {
            countdown.hide();
        } else if (!handleQuitIfRecording()) {
            // Only when nothing above consumed the press does default back handling run.
            return super.onBackPressed();
        }
        return true;
    }

    public void showVoiceShiftDialog() {
        // The sheet is built once and reused; the title tap and the view model callback both
        // dismiss it.
        if (voiceShiftDialog == null) {
            voiceShiftDialog = new ActionSheet(getContext());
            RecordEffectTitleBinding binding2 = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout
                    .radio_record_voice_shift_select_layout, null, false);
            binding2.titleView.setOnClickListener(v -> {
                voiceShiftDialog.dismiss();
            });
            RecordModeViewModel viewModel = new RecordModeViewModel(this);
            viewModel.setCallback(() -> {
                voiceShiftDialog.dismiss();
            });
            binding2.setViewModel(viewModel);
            voiceShiftDialog.setContentView(binding2.getRoot());
        }
        voiceShiftDialog.showInFragment(this);
    }

    /**
     * Animates factor from 1 to 0: PanelVisibilityListener with true makes the panel VISIBLE at
     * the start, and the selector slides up into place.
     */
    public void hideMicPanel() {
        selectMicPanel.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        // Announces the mic change while the panel is still marked important for accessibility.
        selectMicPanel.announceForAccessibility(RadioUtil.getString3(R.string.accessibility_change_mic));

        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(350);
        animator.setInterpolator(new DecelerateInterpolator());
        Drawable bg = selectMicPanel.getBackground();
        {
            // Example: at factor 1 the selector sits 195dp down with text alpha 0 and background
            // alpha 0. At 0.5 it sits 97.5dp down, with alpha 0.25 and background round(127.5) =
            // 128. At 0 everything is at rest and fully opaque.
            int moveDistance = DisplayUtils.dpToPx(195);
            int bgMoveDistance = DisplayUtils.dpToPx(152.5f);
            animator.addUpdateListener(animation -> {
                Float factor = (Float) animation.getAnimatedValue();
                if (factor != null) {
                    micSelectView.setTranslationY(factor * moveDistance);

                    float alpha = (float) Math.pow(1 - factor, 2);
                    reverbDesc.setAlpha(alpha);
                    reverbTitle.setAlpha(alpha);

                    if (bg != null) {
                        bg.setAlpha(Math.round(255 * (1 - factor)));
                    }

                    selectBg.setTranslationY(factor * bgMoveDistance);
                }
            });
        }
        animator.addListener(new RecordFragment.PanelVisibilityListener(this, true));

        ValueAnimator move = ValueAnimator.ofFloat(1f, 0f);
        move.setInterpolator(new DecelerateInterpolator());
        // The continue button moves 80dp in 200 ms, so it settles before the 350 ms panel
        // animation.
        move.setDuration(200);
        {
            int moveDistance = DisplayUtils.dpToPx(80);
            move.addUpdateListener(animation -> {
                Float factor = (Float) animation.getAnimatedValue();
                if (factor != null) {
                    continueBtn.setTranslationY(factor * moveDistance);
                }
            });
        }

        animator.start();
        move.start();

        // The delay of 500 ms outlasts both animators before accessibility focus moves to the
        // reverb title and the container stops being announced itself.
        MainThreadUtils.postDelayedToMain(() -> {
            selectMicPanel.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            reverbTitle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }, 500);

        if (controller != null) {
            // Preselects the selector index for the reverb level currently set in the recorder.
            micSelectView.setSelectedIndex(controller.recordTopViewModel.findIndexByIconId(RadioRecordManager.getInstance().getReverbLevel()));
        }
    }

    /**
     * Mirror of hideMicPanel running from 0 to 1; with false the listener sets the panel GONE only
     * at end or cancel.
     */
    private void showMicPanel() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(350);
        Drawable bg = selectMicPanel.getBackground();
        {
            int moveDistance = DisplayUtils.dpToPx(195);
            int bgMoveDistance = DisplayUtils.dpToPx(152.5f);
            animator.addUpdateListener(animation -> {
                Float factor = (Float) animation.getAnimatedValue();
                if (factor != null) {
                    micSelectView.setTranslationY(factor * moveDistance);

                    // Squaring makes the text fade quickly: it is already 0.25 at factor 0.5 and 0
                    // at factor 1.
                    float alpha = (float) Math.pow(1 - factor, 2);
                    reverbDesc.setAlpha(alpha);
                    reverbTitle.setAlpha(alpha);

                    if (bg != null) {
                        bg.setAlpha(Math.round(255 * (1 - factor)));
                    }

                    selectBg.setTranslationY(factor * bgMoveDistance);
                }
            });
        }
        animator.addListener(new RecordFragment.PanelVisibilityListener(this, false));

        ValueAnimator move = ValueAnimator.ofFloat(0f, 1f);
        move.setInterpolator(new DecelerateInterpolator());
        move.setDuration(200);
        {
            int moveDistance = DisplayUtils.dpToPx(80);
            move.addUpdateListener(animation -> {
                Float factor = (Float) animation.getAnimatedValue();
                if (factor != null) {
                    continueBtn.setTranslationY(factor * moveDistance);
                }
            });
        }

        animator.start();
        move.start();
    }

    /**
     * 录制过程中是否拦截此次操作，会弹出剪辑框，用户选择确认后执行此操作
     */
    public void runWithOverrideCheck(@NonNull Runnable runnable) {
        // When the controller reports that recording can still be extended, the action waits for
        // the override dialog; otherwise it runs at once. Requires a built controller.
        if (controller.canExtendRecording()) {
            showOverrideDialog(runnable);
        } else {
            runnable.run();
        }
    }

    private void showOverrideDialog(@NonNull Runnable action) {
        // Stored before the resumed check, so a later call replaces it even when no dialog is
        // shown.
        pendingAction = action;
        // Assumes the host is an AppBaseActivity; while it is not resumed no dialog is shown.
        if (!((AppBaseActivity) getContext()).isActivityResumed()) {
            Logger3.e("RecordFragment", "showCutDialog: activity is not running");
            return;
        }

        // Built once. The positive button reads pendingAction at click time, so a reused dialog
        // runs the latest action after seeking to the current position.
        if (cutDialog == null) {
            cutDialog = new RadioAlertDialog(getContext())
                    .setCustomTitle(R.string.radio_ugc_record_override_dialog_title)
                    .setCustomMessage(R.string.radio_ugc_record_override_dialog_msg)
                    .setPositiveButton(R.string.ok, (view) -> {
                        controller.seekToCurrentPosition();
                        if (pendingAction != null) {
                            pendingAction.run();
                        }
                    }).setNegativeButton(R.string.cancel, null);
            cutDialog.setCancelable(true);
        }
        if (cutDialog != null) {
            cutDialog.show();
        }
    }

    private void showQuitDialog(@NonNull Runnable runnable) {
        ensureCancelDialog();
        // The positive action is rebound on each call because this dialog is shared between mode
        // switching and quitting.
        cancelDialog.setPositiveButton(RadioUtil.getString3(R.string.radio_ugc_record_quit), (view) -> {
            runnable.run();
        });
        cancelDialog.show();
    }

    private boolean handleQuitIfRecording() {
        if (RadioRecordManager.getInstance().isEngineCreated() && RadioRecordManager.getInstance().getRecordedDurationUs() != 0) {
            ensureCancelDialog();
            // The quit confirmation stops the recorder before finishing, so recorded audio is
            // discarded on exit.
            cancelDialog.setPositiveButton(RadioUtil.getString3(R.string.radio_ugc_record_quit), (view) -> {
                RadioRecordManager.getInstance().stop();
                getActivity().finish();
            });
            cancelDialog.show();
            return true;
        }
        return false;
    }

    private void ensureCancelDialog() {
        // The negative "continue" button has no listener, so it only dismisses the dialog and
        // keeps the recording.
        if (cancelDialog == null) {
            cancelDialog = new RadioAlertDialog(getContext())
                    .setCustomMessage(R.string.radio_ugc_record_cancel_hint)
                    .setNegativeButton(R.string.radio_ugc_record_continue, null);
        }
    }

    /**
     * 显示倒计时，后退可取消
     */
    public void showCountdown(@Nullable Runnable complete) {
        if (countdown == null) {
            // The overlay is reused, but its listener is replaced on each call, so only the latest
            // completion runs; a null completion does nothing.
            countdown = new RunningTimerOverlay(getActivity());
        }
        countdown.setOnTimerListener(() -> {
            if (complete != null) {
                complete.run();
            }
        });

        countdown.show();
    }

    /**
     * Holds the fragment weakly so that running animators do not keep it alive.
     */
    public static class PanelVisibilityListener implements Animator.AnimatorListener {

        private WeakReference<RecordFragment> fragment;
        /**
         * True shows the panel when the animation starts; false hides it when the animation ends
         * or is cancelled.
         */
        private boolean showOnStart;

        public PanelVisibilityListener(@NonNull RecordFragment fragment, boolean showOnStart) {
            this.fragment = new WeakReference<>(fragment);
            this.showOnStart = showOnStart;
        }

        private RecordFragment getFragment() {
            return fragment != null ? fragment.get() : null;
        }

        @Override
        public void onAnimationStart(Animator animator) {
            RecordFragment pages = getFragment();
            if (pages != null && showOnStart) {
                pages.selectMicPanel.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            applyVisibility();
        }

        @Override
        public void onAnimationCancel(Animator animator) {
            // Cancelling also hides the panel, so an interrupted close still removes it; setting
            // GONE again when end follows cancel has no further effect.
            applyVisibility();
        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }

        private void applyVisibility() {
            RecordFragment pages = getFragment();
            if (pages != null && !showOnStart) {
                pages.selectMicPanel.setVisibility(View.GONE);
            }
        }

    }
}
