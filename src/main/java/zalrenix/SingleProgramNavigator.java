/*
 * Keeps CircularNavigator's wrapping next and previous, but chooses the finished program again
 * after completion. It reports 17 as its play mode.
 */
package zalrenix;

import com.tencent.radio.common.model.shadowlist.ShadowList;
import com.tencent.radio.playback.model.program.IProgram;

public class SingleProgramNavigator extends CircularNavigator {
    @Override
    public Object afterCompletion(ShadowList list, Object program) {
        return getAfterCompletion(list, (IProgram) program);
    }

    @Override
    public int getPlayMode() {
        return 17;
    }

    @Override
    public IProgram getAfterCompletion(ShadowList<IProgram> list, IProgram current) {
        return current;
    }
}
