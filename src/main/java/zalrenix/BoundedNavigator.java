/*
 * Steps through the list's current shadow without wrapping. Next from the last entry and previous
 * from the first both yield null, and afterCompletion behaves like next. It reports 20 as its play
 * mode.
 */
package zalrenix;

import com.tencent.radio.common.model.shadowlist.Shadow;
import com.tencent.radio.common.model.shadowlist.ShadowList;
import com.tencent.radio.playback.model.program.IProgram;

public class BoundedNavigator extends ShadowProgramNavigator {
    @Override
    public Object previous(ShadowList list, Object program) {
        return getPrevious(list, (IProgram) program);
    }

    @Override
    public Object next(ShadowList list, Object program) {
        return getNext(list, (IProgram) program);
    }

    @Override
    public Object afterCompletion(ShadowList list, Object program) {
        return getAfterCompletion(list, (IProgram) program);
    }

    @Override
    public int getPlayMode() {
        return 20;
    }

    @Override
    public IProgram getNext(ShadowList<IProgram> list, IProgram current) {
        // With five entries, position 4 returns null and position 2 gets position 3 from the base
        // lookup. Because both ends are caught here, the base class's wrapping never applies.
        if (indexOfProgram(list, current) == selectShadow(list).size() - 1) {
            return null;
        }
        return super.getNext(list, current);
    }

    @Override
    public IProgram getPrevious(ShadowList<IProgram> list, IProgram current) {
        if (indexOfProgram(list, current) == 0) {
            return null;
        }
        return super.getPrevious(list, current);
    }

    public IProgram getAfterCompletion(ShadowList<IProgram> list, IProgram current) {
        return getNext(list, current);
    }

    @Override
    protected Shadow<IProgram> selectShadow(ShadowList<IProgram> list) {
        return list.getCurrentShadow();
    }
}
