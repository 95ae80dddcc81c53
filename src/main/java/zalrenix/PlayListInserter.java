/*
 * Inserts a given program into the list that is currently playing.
 */
package zalrenix;

import androidx.annotation.NonNull;

import com.tencent.radio.playback.model.program.IProgram;

/**
 * 能往正在播放的列表中插入一个节目
 */
public interface PlayListInserter
{
    void insertProgramIntoCurrentPlayList(@NonNull IProgram program);
}
