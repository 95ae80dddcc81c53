package com.tencent.radio.mediasession.control;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.Nullable;

/**
 * Callbacks arrive on the main thread. isMediaChange compares against the previous media id, which
 * is cleared when playback stops.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public interface PlayListener {

    /**
     * 播放状态发生变化时会被回调.
     *
     * @param playbackState 播放状态
     */
    void onPlayStateChange(PlaybackStateCompat playbackState);

    /**
     * 当播放中的元数据发生变化时，会被调用
     *
     * @param mediaMetadata 元数据对象实例
     * @param isMediaChange 媒体 id 是否与上一次回调时不同，即是否切换了播放的媒体
     */
    void onMetaDataChanged(@Nullable MediaMetadataCompat mediaMetadata, boolean isMediaChange);
}
