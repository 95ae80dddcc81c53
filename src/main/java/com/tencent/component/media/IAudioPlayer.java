package com.tencent.component.media;

import android.os.Bundle;

/**
 * 播放服务与界面之间的约定：播放事件的广播 action（action 即 "com.tencent.component.media.IAudioPlayer." 加名称）、
 * 音效，以及播放器回调。
 */
public interface IAudioPlayer {

    String ACTION_ON_AUDIO_FOCUS_CHANGED = "com.tencent.component.media.IAudioPlayer.ACTION_ON_AUDIO_FOCUS_CHANGED";
    String ACTION_ON_INFO = "com.tencent.component.media.IAudioPlayer.ACTION_ON_INFO";
    String action_audio_effect_support_status = "com.tencent.component.media.IAudioPlayer.action_audio_effect_support_status";
    String action_notify_auto_stop = "com.tencent.component.media.IAudioPlayer.action_notify_auto_stop";
    String action_notify_mark_finish = "com.tencent.component.media.IAudioPlayer.action_notify_mark_finish";
    String action_notify_pre_cache_next = "com.tencent.component.media.IAudioPlayer.action_notify_pre_cache_next";
    String action_notify_save_historic_list = "com.tencent.component.media.IAudioPlayer.action_notify_save_historic_list";
    String action_notify_update_progress = "com.tencent.component.media.IAudioPlayer.action_notify_update_progress";
    String action_on_error = "com.tencent.component.media.IAudioPlayer.action_on_error";
    String action_on_play_completion = "com.tencent.component.media.IAudioPlayer.action_on_play_completion";
    String action_on_play_pause = "com.tencent.component.media.IAudioPlayer.action_on_play_pause";
    String action_on_play_resumed = "com.tencent.component.media.IAudioPlayer.action_on_play_resumed";
    String action_on_play_start = "com.tencent.component.media.IAudioPlayer.action_on_play_start";
    String action_on_play_stop = "com.tencent.component.media.IAudioPlayer.action_on_play_stop";
    String action_on_play_stuck_begin = "com.tencent.component.media.IAudioPlayer.action_on_play_stuck_begin";
    String action_on_play_stuck_end = "com.tencent.component.media.IAudioPlayer.action_on_play_stuck_end";
    String action_on_preparing = "com.tencent.component.media.IAudioPlayer.action_on_preparing";
    String action_on_seek_completion = "com.tencent.component.media.IAudioPlayer.action_on_seek_completion";
    String action_on_task_removed = "com.tencent.component.media.IAudioPlayer.action_on_task_removed";
    String action_qplay_device_disconnected = "com.tencent.component.media.IAudioPlayer.action_qplay_device_disconnected";
    String action_qplay_not_supported = "com.tencent.component.media.IAudioPlayer.action_qplay_not_supported";
    String action_qplay_push_state_change = "com.tencent.component.media.IAudioPlayer.action_qplay_push_state_change";
    String action_qplay_search_device_complete = "com.tencent.component.media.IAudioPlayer.action_qplay_search_device_complete";
    String action_skip_program_tail = "com.tencent.component.media.IAudioPlayer.action_skip_program_tail";

    /**
     * 音效
     */
    enum AudioEffect {
        NONE,
        BASS,
        VOCAL,
        SURROUND,
        STUDIO
    }

    /**
     * 文件加载结果与流量
     */
    interface LoadListener {
        default void onLoadResult(String filePath, boolean success, String info) {
        }

        default void onLoadTraffic(String filePath, long traffic, float avgSpeed) {
        }
    }

    /**
     * 播放进度与缓存下载的通知
     */
    interface AudioPlayerListener {
        void onProgressUpdate(float progress, Bundle extras);

        void onDownloadResult(String url, boolean success, String filePath);

        void onDownloadProgress(String url, long totalSize, float progress);
    }

    /**
     * 播放器向控制方查询与请求
     */
    interface AudioPlayerCallback extends LoadListener {
        boolean hasAbility(int ability);

        float getCacheProgress();

        boolean stop(boolean userAction);

        boolean pause(boolean userAction);
    }
}
