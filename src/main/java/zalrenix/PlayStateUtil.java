package zalrenix;

import android.text.TextUtils;

import com.tencent.radio.playback.model.program.IProgram;

/**
 * 播放状态判断
 */
public final class PlayStateUtil
{
    private PlayStateUtil()
    {
    }

    /**
     * 当前节目属于该专辑（容器 ID 相同）且处于播放中（1）或准备中（4）时返回 true
     */
    public static boolean isPlaying(String albumId)
    {
        IProgram program = PlayControllerImpl.getInstance().getCurrentProgram2();
        if (program == null || TextUtils.isEmpty(albumId) || !TextUtils.equals(program.getContainerID(), albumId)) {
            return false;
        }
        int state = PlayControllerImpl.getInstance().getPlayState(program.getID());
        return state == 1 || state == 4;
    }
}
