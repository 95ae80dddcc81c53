/*
 * Navigates the list's RandomShadow instead of its current shadow, using the inherited wrapping
 * lookup in that shadow's order. Finishing a program moves to next, and it reports 19 as its play
 * mode.
 */
package zalrenix;

import com.tencent.radio.common.model.shadowlist.RandomShadow;
import com.tencent.radio.common.model.shadowlist.Shadow;
import com.tencent.radio.common.model.shadowlist.ShadowList;
import com.tencent.radio.playback.model.program.IProgram;

public class RandomNavigator extends ShadowProgramNavigator {
    @Override
    public Object afterCompletion(ShadowList list, Object program) {
        return getAfterCompletion(list, (IProgram) program);
    }

    @Override
    public int getPlayMode() {
        return 19;
    }

    public IProgram getAfterCompletion(ShadowList<IProgram> list, IProgram current) {
        return getNext(list, current);
    }

    @Override
    protected Shadow<IProgram> selectShadow(ShadowList<IProgram> list) {
        return list.getShadow(RandomShadow.class);
    }
}
