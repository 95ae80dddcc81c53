/*
 * Receives a list of programs to hold as its show list.
 */
package zalrenix;

import com.tencent.radio.playback.model.program.IProgram;

import java.util.List;

/**
 * 持有专辑相关的节目信息
 */
public interface ShowListHolder
{
    public void setShowList(List<IProgram> showList);
}
