/*
 * Fills one of the three top slots of a rank card from a PictureLeftTextRightStyle, using the text
 * and image fields inherited from RankItemViewModel2. bind sets the title, description and
 * thumbnail URL, which goes into the description field, and stores the Action. It then applies the
 * slot's background and rank label and an arrow for the rank change. A null style resets
 * everything, including the stored Action. onItemClick runs that Action only when one is bound and
 * the fragment state check passes.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.PictureLeftTextRightStyle;

import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * RankListVM Item
 */

public class RankListItemWithStyleVM extends RankItemViewModel2 {


    private Action action;

    public RankListItemWithStyleVM(@NonNull RadioBaseFragment fragment) {
        super(fragment);
    }


    /**
     * 绑定数据
     *
     * @param isLast                    是否为热门列表的最后一项
     */
    public void bind(@Nullable PictureLeftTextRightStyle pictureLeftTextRightStyle, boolean isLast, @IntRange(from = 1, to = 3) int index) {
        if (null == pictureLeftTextRightStyle) {
            Logger3.info("RankListItemWithStyleDataVM", "data is null");
            reset();
            return;
        }
        visibility.set(View.VISIBLE);

        if (null != pictureLeftTextRightStyle.stTitleData) {
            primaryText.set(pictureLeftTextRightStyle.stTitleData.strText);
        } else {
            // A missing title data object shows an empty title instead of leaving the earlier one.
            primaryText.set("");
        }
        tertiaryText.set(pictureLeftTextRightStyle.strDesc);
        description.set(RadioUtil.getPictureUrlByType(pictureLeftTextRightStyle.stPicture,
                ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL));
        action = pictureLeftTextRightStyle.stAction;
        applyRankStyle(index);
        updateRankIcon(pictureLeftTextRightStyle.rankIndexChange);
        cornerInfo.set(defaultCorners);

    }

    /**
     * A negative change shows the down icon, zero the maintain icon and any positive value the up
     * icon; for example -2 gives down and 3 gives up.
     */
    private void updateRankIcon(int rankIndexChange) {
        //排名变化图标
        if (rankIndexChange < 0) {
            coverDrawable.set(RadioUtil.getDrawable2(R.drawable.ic_down_green2));
        } else if (rankIndexChange == 0) {
            coverDrawable.set(RadioUtil.getDrawable2(R.drawable.ic_maintain_gray1));
        } else {
            coverDrawable.set(RadioUtil.getDrawable2(R.drawable.ic_up_red2));
        }
    }

    @Override
    protected void applyRankStyle(@IntRange(from = 1, to = 3) int index) {
        // An index outside 1 to 3 falls to default and leaves the previous background and rank
        // text in place.
        switch (index) {
            case 1:
                topBackground.set(RadioUtil.getDrawable2(R.drawable.bg_top_1));
                rankText.set(RadioUtil.getFormattedString(R.string.book_rank, 1));
                break;
            case 2:
                topBackground.set(RadioUtil.getDrawable2(R.drawable.bg_top_2));
                rankText.set(RadioUtil.getFormattedString(R.string.book_rank, 2));
                break;
            case 3:
                topBackground.set(RadioUtil.getDrawable2(R.drawable.bg_top_3));
                rankText.set(RadioUtil.getFormattedString(R.string.book_rank, 3));
                break;
            default:
                break;
        }
    }

    /**
     * 点击条目
     */
    @Override
    public void onItemClick(View view) {
        if (action != null && RadioUtil.isProgramStateValid(fragment)) {
            RadioContext.getInstance().getFileManager().handleAction(getContext2(), action);
        } else {
            Logger3.info("RankListItemWithStyleDataVM", "action is null or fragment is inValid!");
        }
    }

    @Override
    public void reset() {
        // The Action is cleared along with the base fields, so a click after reset only logs.
        action = null;
        super.reset();
    }
}
