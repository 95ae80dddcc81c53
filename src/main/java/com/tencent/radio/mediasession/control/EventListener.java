package com.tencent.radio.mediasession.control;

import android.support.v4.media.MediaMetadataCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 在MediaSession状态发生变化时，会被回调.
 */
public interface EventListener {

    /**
     * 当前播放的节目（不论直播还是点播）需要付费时，会触发该回调.
     * <p>
     * 应该立即暂停播放状态，并向用户展示购买界面，用户完成购买后，应该重新恢复播放.
     *
     * @param metaData 为需要购买的节目的{@link MediaMetadataCompat}实例.
     */
    void onCurrentProgramNeedPay(@Nullable MediaMetadataCompat metaData);

    /**
     * 在请求执行了自定义操作（CustomAction）后，此回调将被调用，可以处理此回调，获悉操作结果.
     *
     * @param action    操作的名字
     * @param errorCode 操作结果，可参考{@link Protocol.ErrorCode}.
     */
    void onCustomActionDone(@NonNull String action, int errorCode);
}
