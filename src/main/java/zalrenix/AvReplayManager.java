package zalrenix;

import EVBEBEX.LiveShowRoomInfo;

import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.R;
import com.tencent.radio.videolive.replay.AVReplayVideoControllerView;

/**
 * Holds the replay room currently being played, one per process, created lazily.
 */
public class AvReplayManager {
    private static final String TAG = "AVReplay.ReplayManager";

    private static final LazySingleton<AvReplayManager, ObjectUtils.Null> instances =
            new LazySingleton<AvReplayManager, ObjectUtils.Null>() {
                @Override
                protected AvReplayManager create(ObjectUtils.Null type) {
                    return new AvReplayManager();
                }
            };

    private boolean fullScreen;
    private LiveShowRoomInfo roomInfo;
    private AVReplayVideoControllerView controllerView;

    /**
     * Added once, because the manager is a singleton. Callbacks report for whatever room is
     * current and skip when none is set, except errors, which are always reported.
     */
    private AvReplayManager() {
        ReplayMediaPlayer.getInstance().addListener(new ReplayMediaPlayer.PlaybackListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            }

            @Override
            public void onStart(MediaPlayer mp) {
                if (roomInfo != null && roomInfo.owner != null) {
                    // Start reports "1"; pause, stop and completion report "7".
                    AvReplayReporter.reportDuration("1",
                            roomInfo.roomID, roomInfo.owner.uid, roomInfo.streamType);
                }
            }

            @Override
            public void onPause(MediaPlayer mp) {
                if (roomInfo != null && roomInfo.owner != null) {
                    AvReplayReporter.reportDuration("7",
                            roomInfo.roomID, roomInfo.owner.uid, roomInfo.streamType);

                    PlayQAReporter.getInstance().reportStop(0L, null, mp);
                }
            }

            @Override
            public void onStop(MediaPlayer mp) {
                if (roomInfo != null && roomInfo.owner != null) {
                    AvReplayReporter.reportDuration("7",
                            roomInfo.roomID, roomInfo.owner.uid, roomInfo.streamType);

                    PlayQAReporter.getInstance().reportStop(0L, null, mp);
                }
            }

            @Override
            public void onCompletion(MediaPlayer mp) {
                if (roomInfo == null || roomInfo.owner == null) {
                    return;
                }

                AvReplayReporter.reportDuration("7",
                        roomInfo.roomID, roomInfo.owner.uid, roomInfo.streamType);

                PlayQAReporter.getInstance().reportStop(0L, null, mp);
            }

            @Override
            public void onError(MediaPlayer mp, int what, int extra) {
                PlayReporter2.getInstance().reportError(what, String.valueOf(extra));

                PlayQAReporter.getInstance().reportStop(what, String.valueOf(extra), mp);
            }
        });
    }

    public static AvReplayManager getInstance() {
        return instances.get(ObjectUtils.a);
    }

    public void startReplay(LiveShowRoomInfo info) {
        if (info == null) {
            Logger3.error(TAG, "init(): LiveShowRoomInfo is null!");
            return;
        }

        // The previous room is torn down before new info is stored, so old playback and message
        // replay never mix with the new room.
        if (hasRoom()) {
            release();
        }

        setRoomInfo(info);

        // Message replay is keyed by the room id.
        ReplayMsgManager.getInstance().setReplayKey(info.roomID);
    }

    public void setRoomInfo(LiveShowRoomInfo info) {
        roomInfo = info;
    }

    @Nullable
    public LiveShowRoomInfo getRoomInfo() {
        return roomInfo;
    }

    public void startPlay() {
        // Nothing plays without recordPlayInfo. An empty URL shows a tip and reports a play error
        // instead of starting.
        if (roomInfo == null ||
                roomInfo.recordPlayInfo == null) {
            return;
        }

        String videoUid = ReplayUtils.getPlayUrl(roomInfo);
        if (TextUtils.isEmpty(videoUid)) {
            BannerTips.broadcastTip(1, R.string.av_replay_get_video_url_fail, 1000, null, null);
            Logger3.error(TAG, "startPlay: videoUrl is empty!");
            PlayReporter2.getInstance().reportError(9999L, "none url");
            return;
        }

        ReplayMediaPlayer.getInstance().setVideoUri(Uri.parse(videoUid));

        ReplayMediaPlayer.getInstance().start();

        PlayReporter2.getInstance().startPlay(roomInfo.roomID, videoUid);

        // Reset for each play so QA reporting starts fresh per room.
        PlayQAReporter.getInstance().reset()
                .setShowId(roomInfo.roomID)
                .setPlayHost(videoUid)
                .reportPlayStart();
    }

    /**
     * Does nothing without a room id. The constructor's PlaybackListener is not among the cleared
     * listeners, so it stays for the next room.
     */
    public void release() {
        if (!hasRoom()) {
            return;
        }

        PlayReporter2.getInstance().stopPlay();

        ReplayMediaPlayer.getInstance().stopPlayback();

        ReplayMsgManager.getInstance().stop();

        ReplayMediaPlayer.getInstance().setController(null);
        ReplayMediaPlayer.getInstance().setOnInfoListener(null);
        ReplayMediaPlayer.getInstance().setOnPreparedListener(null);
        ReplayMediaPlayer.getInstance().setOnCompletionListener(null);
        ReplayMediaPlayer.getInstance().setOnErrorListener(null);

        // Cleared after playback and message replay stop. From here the PlaybackListener callbacks
        // stop reporting durations.
        roomInfo = null;

        if (controllerView != null) {
            controllerView.release();
            controllerView = null;
        }
    }

    public void setFullScreen(boolean whether) {
        fullScreen = whether;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    //同步消息处理
    private AVReplayVideoControllerView.OnProgressUpdateListener progressListener = (player, playPosition, durationTotal, bySeekbar) -> {
        final long position = playPosition;
        MainThreadUtils.postToMain(() -> ReplayMsgManager.getInstance().syncToPosition(position, bySeekbar));
    };

    /**
     * 设置播放控制面板
     */
    public void setControllerView(AVReplayVideoControllerView view) {
        // The old view is released before it is replaced. Passing null detaches the controller
        // from the player.
        if (controllerView != null) {
            controllerView.release();
        }
        controllerView = view;
        ReplayMediaPlayer.getInstance().setController(controllerView);
        if (controllerView != null) {
            controllerView.setOnProgressUpdateListener(progressListener);
        }
    }

    //是否已绑定房间信息
    public boolean hasRoom() {
        // An info with an empty roomID counts as no room, so release skips it.
        return roomInfo != null && !TextUtils.isEmpty(roomInfo.roomID);
    }

    public String getRoomId() {
        return roomInfo != null ? roomInfo.roomID : null;
    }

}
