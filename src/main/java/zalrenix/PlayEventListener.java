package zalrenix;

import androidx.annotation.NonNull;

import com.tencent.radio.playback.model.program.ProgramShow;

/**
 *
 * 播放事件
 */
interface PlayEventListener {

    /**
     * 播放的节目改变时
     */
    boolean onProgramChanged(@NonNull ProgramShow show, int curIndex, int listSize, int modeSize);

    /**
     * 自动切换下个节目时
     */
    boolean onAutoPlayCheck(boolean can, int curIndex, int listSize, int modeSize);

}
