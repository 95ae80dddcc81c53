/*
 * Decides which entries of a program ShadowList may have their data recycled. An index is kept if
 * it lies in the protected head or tail range, if it appears in any hot-index set of the base
 * Recycler, or if it holds the program PlayerManager2 reports as playing. Every other index is
 * recyclable.
 */
package zalrenix;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.tencent.radio.common.model.shadowlist.PlainShadow;
import com.tencent.radio.common.model.shadowlist.Shadow;
import com.tencent.radio.common.model.shadowlist.ShadowList;
import com.tencent.radio.playback.model.program.IProgram;

import java.util.HashSet;
import java.util.Map;

/**
 * 程序节目列表的data回收
 */
public class ProgramShadowRecycler extends ShadowList.Recycler
{
    private ShadowList<IProgram> shadowList;
    private int minIndex;
    private int maxIndex;
    private static final int DEFAULT_MAX_HOT_INDEX_LIMIT = 3;

    /**
     * @param shadowList 需要回收data的节目列表
     */
    public ProgramShadowRecycler(@NonNull ShadowList<IProgram> shadowList)
    {
        // With these defaults, indexes 0 to 10 and the last 10 entries are protected.
        this(shadowList, 10, 10);
    }

    /**
     * @param shadowList 需要回收data的列表
     * @param minIndex   下标不大于{@code minIndex}的项不会被回收
     * @param maxIndex   列表最后{@code maxIndex}项不会被回收
     */
    public ProgramShadowRecycler(@NonNull ShadowList<IProgram> shadowList, @IntRange(from = 0) int minIndex,
            @IntRange(from = 0) int maxIndex)
    {
        this.shadowList = shadowList;
        this.minIndex = minIndex;
        this.maxIndex = maxIndex;
        // The limit is given to the base Recycler, which fills the hot-index sets checked in
        // needRecycle.
        setHotIndexLimit(DEFAULT_MAX_HOT_INDEX_LIMIT);
    }


    @Override
    public boolean needRecycle(int index)
    {
        // For example, with size 50 and the defaults, only indexes 11 to 39 can be recycled. With
        // size 21 or less, no index passes this check.
        if (index <= minIndex || index >= shadowList.size() - maxIndex)
        {
            return false;
        }

        // An index found in any of the sets is kept, whatever key that set is stored under.
        for (Map.Entry<String, HashSet<Integer>> each : getHotIndexMap().entrySet())
        {
            if (each.getValue().contains(index))
            {
                return false;
            }
        }

        // Without a PlainShadow there is nothing to compare with the playing program, so the index
        // counts as recyclable.
        Shadow<IProgram> shadow = shadowList.getShadow(PlainShadow.class);
        if (shadow == null)
        {
            return true;
        }
        // 正在播放的节目不回收
        boolean isCurrentProgram = RadioUtil.isSameProgram(shadow.get(index), PlayerManager2.getInstance().getPlayProgram());
        if (isCurrentProgram)
        {
            // Reaching this point is logged as an error, and the index is still kept.
            Logger3.error("SimpleRecycler", "try to recycle current program!");
            return false;
        }

        return true;
    }
}
