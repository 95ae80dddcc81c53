/*
 * Moves through the list's current shadow with wrap-around and treats finishing a program like
 * next. It reports 18 as its play mode.
 */
package zalrenix;

import com.tencent.radio.common.model.shadowlist.Shadow;
import com.tencent.radio.common.model.shadowlist.ShadowList;
import com.tencent.radio.playback.model.program.IProgram;

public class CircularNavigator extends ShadowProgramNavigator {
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
        return 18;
    }

    @Override
    public IProgram getNext(ShadowList<IProgram> list, IProgram current) {
        IProgram next = super.getNext(list, current);
        // The base lookup already wraps, so null comes back only for a null or empty list, a
        // missing shadow or a program not found in it. Both directions then fall back to entry 0.
        if (next == null) {
            return selectShadow(list).get(0);
        }
        return next;
    }

    @Override
    public IProgram getPrevious(ShadowList<IProgram> list, IProgram current) {
        IProgram previous = super.getPrevious(list, current);
        if (previous == null) {
            return selectShadow(list).get(0);
        }
        return previous;
    }

    public IProgram getAfterCompletion(ShadowList<IProgram> list, IProgram current) {
        return getNext(list, current);
    }

    @Override
    protected Shadow<IProgram> selectShadow(ShadowList<IProgram> list) {
        return list.getCurrentShadow();
    }
}
