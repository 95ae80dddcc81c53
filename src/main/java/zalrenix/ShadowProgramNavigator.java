/*
 * Base for navigators that find a program's neighbour inside a shadow the subclass picks through
 * selectShadow. The program's list index goes through that shadow's reverseMapIndex and is then
 * offset by +1 or -1 with wrapping. afterCompletion is left to subclasses.
 */
package zalrenix;

import androidx.annotation.Nullable;

import com.tencent.radio.common.model.shadowlist.Shadow;
import com.tencent.radio.common.model.shadowlist.ShadowList;
import com.tencent.radio.playback.model.program.IProgram;

public abstract class ShadowProgramNavigator implements ProgramNavigator {

    @Override
    public Object previous(ShadowList list, Object program) {
        return getPrevious(list, (IProgram) program);
    }

    @Override
    public Object next(ShadowList list, Object program) {
        return getNext(list, (IProgram) program);
    }

    protected IProgram findInShadow(ShadowList<IProgram> programList, Shadow<IProgram> shadow, IProgram program, int offset, boolean wrap) {
        if (shadow != null) {
            int index = indexOfProgram(programList, program);
            // -1 means the program has no position in the shadow, which yields null.
            if (index != -1) {
                int target = index + offset;
                if (wrap) {
                    // wrap the target around both ends of the shadow
                    target %= shadow.size();
                    // Java's % keeps the sign. With five entries, position 0 and offset -1 give
                    // -1, corrected to 4, while position 4 and offset +1 give 5 % 5 = 0.
                    if (target < 0) {
                        target += shadow.size();
                    }
                }
                return shadow.get(target);
            }
        }
        return null;
    }

    protected int indexOfProgram(ShadowList<IProgram> programList, IProgram program) {
        return selectShadow(programList).reverseMapIndex(programList.indexOf(program));
    }

    @Nullable
    private IProgram getByOffset(ShadowList<IProgram> programList, IProgram program, int offset) {
        // A null or empty list returns null before selectShadow runs. Every lookup through here
        // wraps.
        if (programList == null || programList.size() <= 0) {
            return null;
        }
        return findInShadow(programList, selectShadow(programList), program, offset, true);
    }

    public IProgram getNext(ShadowList<IProgram> list, IProgram current) {
        return getByOffset(list, current, 1);
    }

    public IProgram getPrevious(ShadowList<IProgram> list, IProgram current) {
        return getByOffset(list, current, -1);
    }

    protected abstract Shadow<IProgram> selectShadow(ShadowList<IProgram> shadowList);
}
