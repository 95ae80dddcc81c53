/*
 * Derives per-show audio identifiers and a top-two value range. getShowFileType maps the show's
 * charge flag and the free-listen mode to a byte. getShowFileId passes that byte, with the show's
 * audio, to RadioUtil.getAudioSize. Both methods return 0 when RadioUtil.hasShow rejects the info.
 */
package zalrenix;

import EVBEBEX.Audio;
import EVBEBEX.ShowInfo;

import android.util.Pair;

import androidx.annotation.Nullable;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * 节目信息工具类，提供节目音频的fileId
 */

public final class ShowInfoUtil
{
    /**
     * 获取节目文件ID，使用 RadioUtil#appendShowIdType 由音频url与文件类型生成。
     *
     * @return 节目文件ID
     */
    @SuppressFBWarnings
    public static long getShowFileId(@Nullable ShowInfo info, boolean isFreeListen)
    {
        if (!RadioUtil.hasShow(info)) {
            return 0;
        }

        Audio audio = info.show.audioURL;
        byte audioType = getShowFileType(info, isFreeListen);
        return RadioUtil.getAudioSize(audio, audioType);
    }

    /**
     * 获取节目音频url缓存key的唯一标志
     */
    @SuppressFBWarnings
    public static byte getShowFileType(@Nullable ShowInfo info, boolean isFreeListen)
    {
        if (!RadioUtil.hasShow(info)) {
            return 0;
        }

        // Only isCharge == 1 counts as charged, and any other value takes the uncharged branch.
        // The mapping is: free and charged 3, free and uncharged 0, paid and charged 5, paid and
        // uncharged 2. So 0 is also the result for a missing show.
        boolean isCharge = info.show.isCharge == 1 ? true : false;
        byte ret;
        if (isFreeListen) {
            ret = (byte) (isCharge ? 3 : 0);
        }
        else {
            ret = (byte) (isCharge ? 5 : 2);
        }

        return ret;
    }

    /**
     * 根据 beans 的值，获取数值范围
     *
     * @param beans 数值范围的数据信息
     * @return Pair<Integer, Integer>，first存储的是最大值，second存储的是次大值。其中，次大值可能和最大值相同！
     */
    public static Pair<Integer, Integer> getValueRange(Map<Byte, Integer> beans)
    {
        Pair<Integer, Integer> ret = null;
        // A single-entry map also yields (0, 0): {1->7} gives (0, 0), not (7, 7).
        if (RadioUtil.isMapEmpty(beans) || beans.size() < 2) {
            // 最大与次大值都是0
            ret = new Pair<>(0, 0);
        }
        else {
            // Duplicate values collapse here. {1->5, 2->9, 3->9} becomes {5, 9} and returns (9,
            // 5), while {1->7, 2->7} collapses to {7} and returns (7, 7). Values must be non-null,
            // because sorting a list that holds null throws.
            HashSet<Integer> valueSet = new HashSet<>(beans.values());
            List<Integer> values = new ArrayList<>(valueSet);
            int valueSize = values.size();
            Collections.sort(values);
            if (valueSize == 1) {
                // 最大与次大值都为values中的第一个元素
                ret = new Pair<>(values.get(0), values.get(0));
            }
            else {
                // 最大与次大值分别为第一和第二大的元素
                int first = values.get(valueSize - 1);
                int second = values.get(valueSize - 2);
                ret = new Pair<>(first, second);
            }
        }

        return ret;
    }
}
