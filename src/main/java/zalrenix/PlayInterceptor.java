/*
 * Play interceptor that never intercepts: both checks return false for any input and release does
 * nothing.
 */
package zalrenix;

import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.ui.controller.IPlayController;

public class PlayInterceptor {
    public boolean interceptPlay(IProgram program, boolean startPlayIfSame, boolean startPlay, IPlayController.PlaySource source, boolean forceRestartPlay) {
        return false;
    }

    public boolean interceptSwitch(boolean next) {
        return false;
    }

    public void release() {
    }
}
