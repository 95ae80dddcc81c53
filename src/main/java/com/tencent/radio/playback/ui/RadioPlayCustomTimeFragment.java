/*
 * Runs a sleep-timer input screen where the user types a length in minutes. Arguments supply
 * prefill text and whether the request comes from the ASMR timer. The view hides the action bar
 * and closes on a touch, on back or on focus loss. A text watcher trims input to three characters.
 * Submitting from the button or the IME Go action parses the text: 1 to 999 sets a custom timer in
 * milliseconds, 0, negative or unparsable input cancels it, and empty input or values over 999
 * show a warning. After a set or a cancel it posts the minutes on EventBus, finishes and
 * dispatches command 2.
 */
package com.tencent.radio.playback.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.tencent.component.widget.ExtendEditText;
import com.tencent.radio.R;
import com.tencent.radio.asmr.model.AsmrTimerLogicManager;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.playback.ui.controller.TimerLogic;

import zalrenix.BannerTips;
import zalrenix.CommandDispatcher;
import zalrenix.InputValidator;
import zalrenix.Logger3;
import zalrenix.PlayerManager2;
import zalrenix.EventBus;
import zalrenix.RadioEventModels;
import zalrenix.RadioUtil;
import zalrenix.ThemeUtils;

public class RadioPlayCustomTimeFragment extends RadioBaseFragment implements TextView.OnEditorActionListener, CommandDispatcher.CommandListener {

    static {
        // Passes this fragment class and RadioPlayCustomTimeActivity to the base class's register
        // when the class loads.
        register(RadioPlayCustomTimeFragment.class, RadioPlayCustomTimeActivity.class);
    }

    private View rootView;
    private TextView timeButton;
    private ExtendEditText inputEditText;

    /**
     * Text length captured in beforeTextChanged, used by onTextChanged to work out how much of an
     * edit fits.
     */
    private int lastTextLength;
    /**
     * Prefill text from the custom_time argument; it stays null when arguments are absent.
     */
    private String customTime;
    /**
     * Picks the timer owner: AsmrTimerLogicManager when true, PlayerManager2 otherwise.
     */
    private boolean fromAsmr;

    /**
     * Only written here: cleared when command 5 arrives with KEY_TIMER_SCHEDULED_ON false.
     */
    private boolean isScheduled;
    /**
     * Set whenever a warning tip is shown, so the next loss of focus is absorbed instead of
     * closing the screen.
     */
    private boolean bannerShowing;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with registerListenerDefault(this) in onDestroy.
        CommandDispatcher.getInstance().registerListener(this, false);
        // Arguments are read in onCreate so customTime is ready before onFakeShowsEmpty prefills
        // the field.
        onCountdownFinished();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_play_custom_time, container, false);
        onFakeShowsEmpty();
        return rootView;
    }

    public void onCountdownFinished() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        customTime = arguments.getString("custom_time");
        fromAsmr = arguments.getBoolean("source_from");
    }

    public void onFakeShowsEmpty() {
        // 隐藏toolbar
        ActionBar actionBar = deliverResult().getActionBar();
        if (null != actionBar) {
            actionBar.hide();
        }

        // Any ACTION_DOWN that reaches the root closes the screen and dispatches command 2;
        // returning false leaves the event unconsumed.
        rootView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Logger3.verbose("RadioPlayCustomTimeFragment", "Touch to close RadioPlayCustomTimeFragment");
                finish();
                CommandDispatcher.getInstance().dispatchCommand(2, null);
            }
            return false;
        });

        timeButton = (TextView) rootView.findViewById(R.id.setting_time_btn);
        timeButton.setOnClickListener(v -> isContentRoot());

        inputEditText = (ExtendEditText) rootView.findViewById(R.id.input_edit_text);
        inputEditText.setClearFocusOnBack(true);
        inputEditText.setOnEditorActionListener(this);

        // Prefills the field and places the cursor after the last character.
        if (!TextUtils.isEmpty(customTime)) {
            inputEditText.setText(customTime);
            inputEditText.setSelection(customTime.length());
        }

        inputEditText.setOnFocusChangeListener((v, hasFocus) -> {
            // Acts only while isAlive() holds; a focus loss caused by a tip's clearFocus just
            // resets bannerShowing.
            if (!hasFocus && isAlive()) {
                if (bannerShowing) {
                    Logger3.info("RadioPlayCustomTimeFragment", "HasFocus is false, banner tips is showing");
                    bannerShowing = false;
                } else {
                    Logger3.info("RadioPlayCustomTimeFragment", "HasFocus is false, call onKeyDown()");
                    // A synthetic back key goes through onKeyDown, which finishes the fragment.
                    onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                }
            }
        });

        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastTextLength = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.length();
                // Button text uses the skin T1 colour while there is input and the 40% white
                // colour when empty.
                if (length > 0) {
                    timeButton.setTextColor(ThemeUtils.getAttrColor(getContext(), R.attr.skinT1));
                } else {
                    timeButton.setTextColor(RadioUtil.getColor(R.color.radio_color_white_a40p));
                }
                // Over three characters the edit is cut back. Example: "12" plus pasted "345"
                // (start 2, count 3). If isValidInput("345") holds, the whole paste is removed,
                // giving "12" with the cursor at 2. Otherwise delete(3, 5) keeps "123" and the
                // cursor moves to 2+3-2=3.
                if (length > 3) {
                    try {
                        int selectIndex = start;
                        StringBuilder builder = new StringBuilder(s);

                        String changedStr = builder.substring(selectIndex, selectIndex + count);
                        if (InputValidator.isValidInput(changedStr)) {
                            builder.delete(selectIndex, selectIndex + count);
                        } else {
                            builder.delete(selectIndex + 3 - lastTextLength, selectIndex + count);
                            selectIndex = selectIndex + builder.length() - lastTextLength;
                        }

                        // Caps the cursor at 3, the most the trimmed text can hold.
                        selectIndex = selectIndex > 3 ? 3 : selectIndex;
                        // setText re-enters this watcher; when the trimmed text is three
                        // characters or fewer, that nested call skips this branch.
                        inputEditText.setText(builder.toString());
                        inputEditText.setSelection(selectIndex);
                        BannerTips.showTip(getActivity(), 1, RadioUtil.getString(
                                R.string.time_input_warn), 1000);
                        bannerShowing = true;
                    } catch (Exception e) {
                        Logger3.error("RadioPlayCustomTimeFragment", "onTextChanged() exception occurred, e=", e);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    public void isContentRoot() {
        String timeStr = inputEditText.getText().toString().trim();
        if (TextUtils.isEmpty(timeStr)) {
            BannerTips.showTip(getActivity(),
                    1,
                    RadioUtil.getString(R.string.time_input_empty),
                    1000);
            bannerShowing = true;
            inputEditText.clearFocus();
        } else {
            // A parse failure leaves 0, which falls into the cancel branch below.
            int resultTime = 0;
            try {
                resultTime = Integer.parseInt(timeStr);
            } catch (NumberFormatException e) {
                Logger3.error("RadioPlayCustomTimeFragment", "performSend() :" + e.getMessage());
            }
            if (resultTime > 999) {
                BannerTips.showTip(getActivity(),
                        1,
                        RadioUtil.getString(R.string.time_input_warn),
                        1000);
                bannerShowing = true;
                inputEditText.clearFocus();
            } else if (resultTime > 0 && resultTime <= 999) {

                if (fromAsmr) {
                    // Minutes are turned into milliseconds, e.g. 15 becomes 15 * 60000 = 900000.
                    AsmrTimerLogicManager.getInstance().setScheduleTimerMode2(
                            AsmrTimerLogicManager.EnumTimerMode.SELECT_CUSTOM_TIME_MODE, resultTime * 60000);
                } else {
                    PlayerManager2.getInstance().setTimerMode(TimerLogic.EnumTimerMode.SELECT_CUSTOM_TIME_MODE,
                            resultTime * 60000);
                }
                checkRequestCode(resultTime);
            } else {//取消定时关闭
                if (fromAsmr) {
                    AsmrTimerLogicManager.getInstance().scheduleAutoStop2(-1);
                } else {
                    PlayerManager2.getInstance().setAutoStopType(-3);
                }
                checkRequestCode(0);
            }

        }
    }

    private void checkRequestCode(int resultTime) {
        // Posts the minutes, 0 on cancel, then closes the screen and dispatches command 2, as a
        // touch-close also does.
        EventBus.getInstance().postNormal(new RadioEventModels.AlbumHolder.CountData(resultTime));
        finish();
        CommandDispatcher.getInstance().dispatchCommand(2, null);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back always finishes the fragment and consumes the key; other keys go to the
                // base class.
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Go action submits, but returning true consumes every editor action.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            isContentRoot();
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registerListener call made in onCreate.
        CommandDispatcher.getInstance().registerListenerDefault(this);
    }

    @Override
    public void onDispatchCommand(int nCmdID, Bundle bundle) {
        switch (nCmdID) {
            // Only command 5 is handled, and only when it carries a bundle; other command ids are
            // ignored.
            case 5: {
                if (bundle != null) {
                    boolean on = bundle.getBoolean("KEY_TIMER_SCHEDULED_ON", false);
                    if (!on) {
                        Logger3.info("RadioPlayCustomTimeFragment", "onDispatchCommand() isScheduled isfalse");
                        isScheduled = false;
                    }
                }
                break;
            }
        }
    }
}
