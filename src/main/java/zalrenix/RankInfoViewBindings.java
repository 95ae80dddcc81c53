/*
 * Passes rank style, position, rank data and rank number text from layout attributes to the rank
 * info view.
 */
package zalrenix;

import EVBEBEX.RankInfo;

import androidx.databinding.BindingAdapter;

import com.tencent.radio.ranklist.widget.RankInfoView;

public class RankInfoViewBindings
{
    /**
     * Both attributes are required, so the style is only set when a layout gives isOperation and
     * displayType together.
     */
    @BindingAdapter({"isOperation", "displayType"})
    public static void bindOperation(RankInfoView view, boolean isOperation, int displayType)
    {
        view.setStyle(isOperation, displayType);
    }

    /**
     * With requireAll false, a missing rankPosition arrives as 0 and a missing rankInfo as null.
     */
    @BindingAdapter(value = {"rankPosition", "rankInfo"}, requireAll = false)
    public static void bindRankPosition(RankInfoView view, int rankPosition, RankInfo rankInfo)
    {
        view.bindRank(rankPosition, rankInfo);
    }

    @BindingAdapter("rankNumText")
    public static void bindRankNumText(RankInfoView view, String rankNumText)
    {
        view.setRankNumString(rankNumText);
    }
}
