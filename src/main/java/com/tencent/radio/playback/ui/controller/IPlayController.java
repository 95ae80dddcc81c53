/*
 * Declares the playback controller contract over a generic program type T. It covers transport
 * control (pause, resume, stop, seek and speed), queue navigation, timer and quality settings, and
 * entry points for playing programs, intelli shows, broadcasts and raw URLs. Nested types tag
 * where a play request came from, report preparation and completion, and name quality levels.
 */
package com.tencent.radio.playback.ui.controller;

import EVBEBEX.BroadcastInfo;
import EVBEBEX.BroadcastShow;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.radio.playback.model.intelli.IntelliShowList;

import zalrenix.PlayerListener;
import zalrenix.ProgramNavigator;

import java.util.ArrayList;

public interface IPlayController<T>
{
    void addListener(PlayerListener playerListener);

    void removeListener(PlayerListener playerListener);

    boolean pause();

    boolean resume();

    boolean stop();

    boolean hasAbility(int ability);

    int getPlayState();

    void playPrevious(boolean manual);

    boolean setSpeed(float playSpeed);

    float getSpeed();

    boolean isAuditionMode();

    T getCurrentProgram();

    long getCurrentPosition();

    boolean seekTo(int position);

    /**
     * userAction marks whether the user triggered the pause; the stop overload below takes the
     * same flag.
     */
    boolean pause(boolean userAction);

    boolean stop(boolean userAction);

    void setTimerMode(TimerLogic.EnumTimerMode timerMode, int timerValue);

    TimerLogic.EnumTimerMode getTimerMode();

    float getBufferProgress();

    void playNext(boolean manual);

    void playProgram(T program, PlaySource playSource);

    void playProgramWithFlag(T program, PlaySource playSource, boolean needCheckPlayState);

    void playIntelliShow(T program, IntelliShowList intelliShowList, PlaySource playSource);

    void playBroadcast(BroadcastInfo broadcastInfo, int broadcastPlayMode, PlaySource playSource);

    void playBroadcastShow(BroadcastInfo broadcastInfo, BroadcastShow broadcastShow, ArrayList<BroadcastShow> list, PlaySource playSource);

    void playUrl(String url, int mediaType);

    ProgramNavigator<T> getPlayQueue();

    int getPlayState(String programId);

    int getIndexOfName(String name);

    T getNextProgram();

    /**
     * manual tells the implementation whether the seek came from the user, as in playNext and
     * playPrevious.
     */
    boolean seekTo(int position, boolean manual);

    int getQualityLevel();

    void handleEvent(int eventWhat, Object... args);

    float getProgress();

    IntelliShowList getIntelliShowList();

    /**
     * Notifies a listener when a program is prepared and when it completes.
     */
    public interface Callback
    {
         void onPrepared();

         void onCompleted();
    }
    public enum Quality
    {
        NONE, HIGH, MEDIUM, LOW;
    }

    /**
     * Identifies the screen or event that started playback. fromName turns a stored name back into
     * a constant.
     */
    public enum PlaySource
    {
        UNKNOWN,
        CATEGORY_ALBUM_COVER_NEW,
        CATEGORY_ALBUM_COVER_HOT,
        MY_PROFILE_ALBUM_COVER_COLLECT,
        MY_PROFILE_ALBUM_COVER_PRODUCT,
        GUEST_PROFILE_ALBUM_COVER_COLLECT,
        GUEST_PROFILE_ALBUM_COVER_PRODUCT,
        ALBUM_COVER,
        SHOW_COVER,
        ALBUM_DETAIL_RECOMMEND_ALBUM,
        TOPIC_BANNER,
        ALBUM_BANNER,
        PLAYER,
        MINIBAR,
        PREV,
        NEXT,
        AUTO_PLAY,
        PLAY_LIST,
        TOPIC_LIST,
        ALBUM_LIST,
        MY_PROFILE_LIST,
        GUEST_PROFILE_LIST,
        NOTIFICATION_BAR,
        LOCK_SCREEN,
        BROADCAST_CATEGORY_RECOMMEND,
        BROADCAST_DETAIL_LIST,
        BROADCAST_DETAIL_BANNER,
        MEDIA_SESSION,
        INTELLI_RECOMMEND,
        ABNORMAL_EXIT_NOTICE,
        AUTO_RECOVERY,
        SSP,
        VIDEO_ADVERT,
        BLUETOOTH_AUTO_PLAY,
        RUNNING,
        RECORD_SCRIPT,
        MARKING_TIME,
        RECENT_PLAY,
        CHANGE_QUALITY,
        SCHEME,
        SEARCH_RESULT,
        BUY_FINISH,
        AUTO_PURCHASE,
        SHOW_VERSION_UPDATE,
        RECOVER_SYSTEM_RECORDS_LAST_PLAY_PROGRAM;

        /**
         * Returns null for a null or empty name and for any name that matches no constant, instead
         * of letting valueOf throw. Matching is exact and case-sensitive, so "PLAYER" maps to
         * PLAYER but "player" gives null.
         */
        @Nullable
        public static PlaySource fromName(@Nullable String name)
        {
            if (TextUtils.isEmpty(name))
            {
                return null;
            }
            try
            {
                return valueOf(name);
            }
            catch (IllegalArgumentException e)
            {
            }
            return null;
        }
    }
}
