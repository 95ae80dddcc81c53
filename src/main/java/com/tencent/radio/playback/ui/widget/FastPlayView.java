/*
 * Shows a stored playback position with a play button. A click starts playback at that position or
 * moves to it through the shared PlayControllerImpl, saves a per-user preference flag, then hides
 * the hint and the view. initView inflates the layout, wires up the button and reads that flag
 * into showHint. showHint is true only when a user preference store exists and the flag is still
 * unset.
 */
package com.tencent.radio.playback.ui.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.radio.R;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.ui.controller.IPlayController;

import zalrenix.PlayControllerImpl;
import zalrenix.RadioContext;
import zalrenix.TimeFormatUtils;

/**
 * 快捷播放View
 */
public class FastPlayView extends FrameLayout implements View.OnClickListener {
    private TextView timeText;
    private TextView indicatorText;
    private Button playButton;

    private boolean showHint = true;

    private int time;

    private Drawable maskDrawable;

    public FastPlayView(Context context) {
        super(context);
        initView(context);
    }


    public FastPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setTime(int time) {
        // The value is divided by 1000 only for display, so 95000 is shown as formatDuration(95).
        // onClick passes the undivided value to playUrl and seekTo.
        this.time = time;
        timeText.setText(TimeFormatUtils.formatDuration(time / 1000));
    }

    /**
     * 隐藏提示遮罩。
     */
    public void hideHint() {
        indicatorText.setVisibility(View.GONE);
        // Removing the background clears any mask drawn behind the content.
        setBackgroundDrawable(null);
    }

    @Override
    public void setVisibility(int visibility) {
        // The superclass call is skipped when the visibility would not change.
        if (getVisibility() != visibility) {
            super.setVisibility(visibility);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.play_button:
                // There are three paths by play state. State 2 loads the program with playUrl at
                // time and then plays it. State 3 resumes and then seeks. Any other state only
                // seeks. With no current program nothing plays, but the flag is still saved and
                // the view hidden.
                IProgram program = PlayControllerImpl.getInstance().getPlayProgram();
                int type = PlayControllerImpl.getInstance().getPlayState((String) null);
                if (program != null) {
                    if (type == 2) {
                        PlayControllerImpl.getInstance().playUrl(program.getID(), time);
                        PlayControllerImpl.getInstance().playProgram(program, IPlayController.PlaySource.PLAYER);

                    } else if (type == 3) {
                        PlayControllerImpl.getInstance().resume();
                        PlayControllerImpl.getInstance().seekTo(time, true);
                    } else {
                        PlayControllerImpl.getInstance().seekTo(time, true);
                    }
                }

                SharedPreferences preference = getPreference();
                if (preference != null) {
                    // initView reads this same key, so later views start with showHint false for
                    // this user.
                    preference.edit().putBoolean("playback_lyric_fast_play_hint", true).apply();
                }

                showHint = false;
                hideHint();
                setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.radio_widget_fast_play, this);
        timeText = (TextView) findViewById(R.id.time_text);
        indicatorText = (TextView) findViewById(R.id.indicator_text);
        playButton = (Button) findViewById(R.id.play_button);
        playButton.setOnClickListener(this);
        maskDrawable = new ColorDrawable(0x33000000);

        SharedPreferences preference = getPreference();
        showHint = preference != null && !preference.getBoolean("playback_lyric_fast_play_hint", false);
    }

    private SharedPreferences getPreference() {
        // Returns null when the account has no uid, which initView treats as "no hint" and onClick
        // treats as "nothing to save".
        String uid = RadioContext.getInstance().getAccountContext().getUid();
        if (uid != null) {
            return RadioContext.getInstance().getPreferenceFactory().getUserPreferences(uid);
        } else {
            return null;
        }
    }
}
