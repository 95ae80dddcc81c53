/*
 * A guide dialog whose content and sizes are all set up by the GuideDialog constructor. A static
 * show helper creates and displays it and reports whether that worked. dismiss acts only while the
 * dialog is showing, so GuideDismissHelper.dismissGuide runs once per shown dialog even if dismiss
 * is called again.
 */
package com.tencent.radio.playback.ui;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;

import com.tencent.radio.GuideDialog;

import zalrenix.GuideDismissHelper;
import zalrenix.Logger;

public class PlayerEffectMoveGuideDialog extends GuideDialog
{
    private static final String TAG = "PlayerEffectMoveGuideDialog";

    public PlayerEffectMoveGuideDialog(@NonNull final Context context, int guideDrawable,
                                          int effectDrawable, @NonNull String text, final int dialogWidht, final int dialogHeight,
                                          int guideDrawableWidth, int guideDrawableHeight)
    {
        super(context, guideDrawable, effectDrawable, text, dialogWidht, dialogHeight, guideDrawableWidth, guideDrawableHeight);
    }

    @Override
    public void dismiss()
    {
        if (isShowing())
        {
            super.dismiss();
            GuideDismissHelper.dismissGuide();
        }
    }

    /**
     * Returns false after logging when creating or showing the dialog throws
     * IllegalArgumentException. Other exceptions propagate to the caller.
     */
    public static boolean show(@NonNull Activity activity, int guideDrawable, int effectDrawable,
                               String text, final int dialogWidth, final int dialogHeight, int guideDrawableWidth, int guideDrawableHeight)
    {
        boolean ok = true;
        try
        {
            new PlayerEffectMoveGuideDialog(activity, guideDrawable, effectDrawable, text, dialogWidth, dialogHeight,
                    guideDrawableWidth, guideDrawableHeight).show();
        }
        catch (IllegalArgumentException ex)
        {
            ok = false;
            Logger.e(TAG, "failed to show dialog", ex);
        }
        return ok;
    }
}
