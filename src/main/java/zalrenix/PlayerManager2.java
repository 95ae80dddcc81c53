package zalrenix;

import androidx.annotation.Nullable;

import com.tencent.radio.playback.model.program.IProgram;

/**
 * 播放管理：播放控制与播放队列，由 {@link PlayControllerImpl} 实现
 */
public interface PlayerManager2 {
    static PlayControllerImpl getInstance() {
        return PlayControllerImpl.getInstance();
    }

    PlayControllerImpl getPlayController();

    /**
     * 播放队列
     */
    PlayerManager2 playQueue();

    /**
     * 队列里当前的节目
     */
    @Nullable
    IProgram currentProgram();
}
