/*
 * Implements every PlayerListener callback as an empty method, so a subclass overrides only what
 * it needs. onProgramChanged is marked @NonNull here, whereas BasePlayListActionSheet's version
 * checks for null.
 */
package zalrenix;

import androidx.annotation.NonNull;

import com.tencent.component.media.MediaPlayerErrorCode;
import com.tencent.radio.playback.model.program.IProgram;

public class PlayerListenerAdapter implements PlayerListener {
    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public void onBuffering() {
    }

    @Override
    public void onPlayingChanged(boolean isPlaying) {
    }

    @Override
    public void onProgressChanged(int progress, int duration) {
    }

    @Override
    public void onSpeedChanged(float speed) {
    }

    @Override
    public void onProgramChanged(@NonNull IProgram program) {
    }

    @Override
    public void onError(MediaPlayerErrorCode error) {
    }

    @Override
    public void onCompletion() {
    }

    @Override
    public void onStart() {
    }
}
