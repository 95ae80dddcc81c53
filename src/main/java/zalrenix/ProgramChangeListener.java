package zalrenix;

import androidx.annotation.NonNull;

import com.tencent.component.media.MediaPlayerErrorCode;
import com.tencent.radio.playback.model.program.IProgram;

/**
 * 只关心节目切换等少数事件的播放监听：每个回调默认什么也不做
 */
public abstract class ProgramChangeListener implements PlayerStateListener {
    @Override
    public void onStateChanged(int newState) {
    }

    @Override
    public void onCompletion() {
    }

    @Override
    public void onError(MediaPlayerErrorCode errorCode) {
    }

    @Override
    public void onProgressChanged(int progress, int bufferingProgress) {
    }

    @Override
    public void onPlayingChanged(boolean isPlaying) {
    }

    @Override
    public void onBuffering() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgramChanged(@NonNull IProgram program) {
    }

    @Override
    public void onSpeedChanged(float speed) {
    }
}
