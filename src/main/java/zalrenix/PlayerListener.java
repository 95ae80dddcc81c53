package zalrenix;

import com.tencent.component.media.MediaPlayerErrorCode;
import com.tencent.radio.playback.model.program.IProgram;

/**
 * 播放器事件监听。每个回调默认什么也不做，实现方只覆盖关心的回调；
 * 各处实现用过的回调名都在这里（有的来自较早的版本）
 */
public interface PlayerListener {
    default void onInit() {
    }

    default void onPrepared() {
    }

    default void onStart() {
    }

    default void onStart4() {
    }

    default void onStateChanged(int state) {
    }

    default void onBuffering() {
    }

    default void onPlayingChanged(boolean isPlaying) {
    }

    default void onProgressChanged(int progress, int duration) {
    }

    default void onProgressChanged(float ratio) {
    }

    default void onSpeedChanged(float speed) {
    }

    default void onProgramChanged(IProgram program) {
    }

    default void onError(MediaPlayerErrorCode error) {
    }

    default void onCompletion() {
    }

    default void onSeekComplete(int position) {
    }

    default void onPlay() {
    }

    default void onPause() {
    }

    default void onResume() {
    }

    default void onStop() {
    }

    default void onPlayStart() {
    }

    default void onPlayStarted() {
    }

    default void onPlayPaused() {
    }

    default void onPlayStopped() {
    }

    default void onPlayStop(boolean completed) {
    }

    default void onPlayStateChanged(int state) {
    }

    default void onPlayStateChanged(int state, int errorCode) {
    }

    default void onStatusChanged(int status) {
    }

    default void onPlayError(MediaPlayerErrorCode error) {
    }

    default void onPlaySpeedChanged(float speed) {
    }

    default void onShowFreeChanged(boolean isShowFree) {
    }

    default void onPlayProgress(int playProgress, int bufferProgress) {
    }

    default void onProgress(int time, int duration) {
    }

    default void onBufferProgress(float percent) {
    }

    default void onBufferingUpdate(int loadPercent) {
    }

    default void onRadioChanged(int radioId, int channelId) {
    }

    default void onShowStateChanged(boolean showed) {
    }
}
