/*
 * Removes a given program from the list that is currently playing.
 */
package zalrenix;

import androidx.annotation.NonNull;

import com.tencent.radio.playback.model.program.IProgram;

/**
 * 能从正在播放的列表中删除一个节目
 */
public interface PlayListRemover
{
    void deleteProgramFromCurrentPlayList(@NonNull IProgram program);
}
