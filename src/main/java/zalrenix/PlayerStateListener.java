/*
 * Callback contract for player events: state codes, completion, errors, playback and buffering
 * progress, playing toggles, buffering, program changes and speed changes. Only onStart has a
 * default empty body, so implementers must define every other method.
 */
package zalrenix;

import androidx.annotation.NonNull;

import com.tencent.component.media.MediaPlayerErrorCode;
import com.tencent.radio.playback.model.program.IProgram;

public interface PlayerStateListener extends PlayerListener {

    /**
     * 播放状态改变
     * @param newState 新的播放状态
     */
    void onStateChanged(int newState);

    /**
     * 播放完成
     */
    void onCompletion();

    /**
     * 播放出错
     **/
    void onError(MediaPlayerErrorCode errorCode);

    // 进度改变
    void onProgressChanged(int progress, int bufferingProgress);

    /**
     * 播放中状态改变
     * @param isPlaying 是否是播放中状态
     */
    void onPlayingChanged(boolean isPlaying);

    /**
     * 进度缓冲
     */
    void onBuffering();

    default void onStart() {
    }

    /**
     * 播放的节目信息改变
     * @param program 播放的节目信息
     */
    void onProgramChanged(@NonNull IProgram program);

    void onSpeedChanged(float speed);

}
