package zalrenix;

import androidx.annotation.MainThread;

import com.tencent.radio.common.model.shadowlist.Shadow;
import com.tencent.radio.playback.model.program.IProgram;

/**
 * 节目Data数据加载
 */
public interface ProgramDataLoader
{
    /**
     * 加载一个节目的data数据
     *
     * @param program     要加载Data的节目
     * @param cause       执行本次加载的发起方法
     * @param modelToFill 加载到的数据将填充到此model中
     */
    @MainThread
    boolean tryLoadData(IProgram program, String cause, Shadow<IProgram> modelToFill);

    /**
     * 加载指定位置的节目的data数据
     *
     * @param index       节目列表中的位置
     * @param cause       执行本次加载的发起方法
     * @param modelToFill 加载到的数据将填充到此model中
     */
    @MainThread
    boolean tryLoadData(int index, String cause, Shadow<IProgram> modelToFill);
}
