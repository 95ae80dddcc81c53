/*
 * A singleton that holds the pause-paster data (result id 7044) for the show that is playing. Its
 * private constructor registers it as a player listener, and the stored data is cleared when the
 * program changes to one whose ID differs from the stored show. A successful result is stored only
 * if, on the main thread, the player view is not hiding or hidden and the result's show ID matches
 * the playing program. Null entries are then removed from the comment and issue lists. pasterCount
 * and pasterIndex are only reset in this class.
 */
package com.tencent.radio.playback.ui.controller;

import EVBEBEX.GetShowPausePasterInfoRsp;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramShow;
import com.tencent.radio.playback.ui.PlayerViewWrapper;

import zalrenix.BizResultListener;
import zalrenix.Logger;
import zalrenix.LazySingleton;
import zalrenix.MainThreadUtils;
import zalrenix.RadioUtil;
import zalrenix.PlayControllerImpl;
import zalrenix.PlayerListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PlayPauseGuideDataLogic implements PlayerListener, BizResultListener
{
    @Nullable
    private GetShowPausePasterInfoRsp pasterInfo;
    @Nullable
    private String currentShowId;
    private int pasterCount;
    private int pasterIndex = 0;

    /**
     * Builds the single instance lazily; the private constructor keeps creation inside this
     * factory.
     */
    private static final LazySingleton<PlayPauseGuideDataLogic, ObjectUtils.Null> factory
            = new LazySingleton()
    {
        @Override
        public Object create(Object o)
        {
            return createInstance((ObjectUtils.Null) o);
        }

        protected PlayPauseGuideDataLogic createInstance(ObjectUtils.Null params)
        {
            return new PlayPauseGuideDataLogic();
        }
    };

    private PlayPauseGuideDataLogic()
    {
        PlayControllerImpl.getInstance().addPlayerListener(this);
    }

    @Override
    public void onProgramChanged(IProgram lastProgram)
    {
        // Keeps the data only when the reported program's ID equals the stored show ID.
        if (!TextUtils.equals(lastProgram.getID(), currentShowId))
        {
            reset();
        }
    }

    private void reset()
    {
        currentShowId = null;
        pasterInfo = null;
        pasterIndex = 0;
        pasterCount = 0;
    }

    @Override
    public void onBizResult(@NonNull BizResult result)
    {
        switch (result.getId())
        {
            case 7044:
                if (result.getSucceed())
                {
                    // The checks run on the main thread when the task executes, so a result that
                    // arrives after the view hid or the show changed is discarded.
                    MainThreadUtils.runOnMain(() -> {
                        PlayerViewWrapper.ShowStatus status = PlayerViewWrapper.getInstance().getStatus();
                        if (status == PlayerViewWrapper.ShowStatus.HIDING || status == PlayerViewWrapper.ShowStatus.HIDDEN)
                        {
                            return;
                        }
                        String showId = result.getString("KEY_SHOW_ID");
                        ProgramShow show = ProgramShow.from(PlayControllerImpl.getInstance().getPlayProgram());
                        if (show == null || !TextUtils.equals(show.getID(), showId))
                        {
                            return;
                        }
                        currentShowId = showId;
                        pasterInfo = (GetShowPausePasterInfoRsp) result.getData();
                        if (pasterInfo != null)
                        {
                            RadioUtil.removeNullElements(pasterInfo.topCommentList);
                            RadioUtil.removeNullElements(pasterInfo.relationIssueList);
                        }
					});
                }
                else
                {
                    Logger.e("PlayPauseGuideDataLogic", "onGetShowPausePasterInfo: failed " + result.getResultMsg());
                }
                break;
        }
    }

    /**
     * Source retention: the annotation exists only for compile-time checks and is absent at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface GuideType {}
}
