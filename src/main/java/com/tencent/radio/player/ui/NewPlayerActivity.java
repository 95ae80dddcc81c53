package com.tencent.radio.player.ui;

import android.content.Context;
import android.content.Intent;

import com.tencent.app.base.ui.AppContainerActivity;
import com.tencent.radio.common.ui.RadioContainerActivity;
import com.tencent.radio.marktime.MarkTimeTag;
import com.tencent.radio.playback.model.program.IProgram;

import zalrenix.AppContext;

/**
 * Player screen. It hosts PlayerMainPageFragment, which gets the launch extras below as its
 * arguments.
 */
public class NewPlayerActivity extends RadioContainerActivity
{
    public static final String KEY_PROGRAM = "KEY_PROGRAM";
    public static final String KEY_AUTO_PLAY = "KEY_AUTO_PLAY";
    public static final String KEY_MARK_TIME = "KEY_MARK_TIME";
    public static final String KEY_MARKED_TIME = "KEY_MARKED_TIME";

    /**
     * Opens the player on the program without starting playback.
     */
    public static void open(IProgram program)
    {
        open(program, false, null, false);
    }

    public static void open(IProgram program, boolean autoPlay, MarkTimeTag tag, boolean markedTime)
    {
        // Started from the application context, so FLAG_ACTIVITY_NEW_TASK is required. The
        // program and tag travel as Serializable extras.
        Context context = AppContext.getInstance().getContext();
        Intent intent = new Intent(context, NewPlayerActivity.class);
        intent.putExtra(AppContainerActivity.INTENT_FRAGMENT, PlayerMainPageFragment.class.getName());
        intent.putExtra(KEY_PROGRAM, program);
        intent.putExtra(KEY_AUTO_PLAY, autoPlay);
        intent.putExtra(KEY_MARK_TIME, tag);
        intent.putExtra(KEY_MARKED_TIME, markedTime);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        context.startActivity(intent);
    }
}
