/*
 * Shows up to three charged shows as text-only tiles and opens the player for the tile that is
 * tapped. bindData stores the charge info, pushes its show list into the given ShowListID, and
 * either styles each tile from its show or hides it. One interceptor is shared by all three tiles;
 * it finds the tapped tile by reference and opens that tile's show with its pay status. bindData
 * must run with non-null charge info before any tap, because the interceptor reads chargeInfo.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.pay.logic.PayStatus;
import com.tencent.radio.playback.model.intelli.ShowListID;
import zalrenix.ReportPredicates.ValuePredicate;

public class PayItemsViewModel extends PictureUponTextBelowGroupViewModel
{
    private ChargeInfo chargeInfo;
    private ShowListID showListId;

    /**
     * Compares the tapped tile against each field by reference, and a tile that matches none opens
     * nothing. It returns true in every case.
     */
    private ValuePredicate<StylePictureUponTextBelowViewModel> itemListener = new ValuePredicate<StylePictureUponTextBelowViewModel>()
    {
        @Override
        public boolean test(StylePictureUponTextBelowViewModel item)
        {
            PayStatus status = item.getPayStatus();
            if (item == firstItem)
            {
                CommonViewUtils.openShowPlayer(fragment, status, chargeInfo.firstShow, showListId);
            }
            else if (item == secondItem)
            {
                CommonViewUtils.openShowPlayer(fragment, status, chargeInfo.secondShow, showListId);
            }
            else if (item == thirdItem)
            {
                CommonViewUtils.openShowPlayer(fragment, status, chargeInfo.thirdShow, showListId);
            }

            return true;
        }
    };

    public PayItemsViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
        // The pictures are hidden on all three tiles so that each shows text only.
        firstItem.isPictureVisible.set(false);
        secondItem.isPictureVisible.set(false);
        thirdItem.isPictureVisible.set(false);
        firstItem.setViewInterceptor(itemListener);
        secondItem.setViewInterceptor(itemListener);
        thirdItem.setViewInterceptor(itemListener);
    }

    public void bindData(@Nullable ChargeInfo chargeInfo, @Nullable ShowListID showListId)
    {
        // Null charge info leaves the tiles, chargeInfo and showListId exactly as they were.
        if (chargeInfo != null)
        {
            // A null showListId keeps the previously stored one, so the player keeps getting the
            // older list.
            if (showListId != null)
            {
                this.showListId = showListId;
                // The caller's ShowListID object is updated in place with the charge's show list,
                // and this model keeps a reference to that same object.
                this.showListId.updateShowList(chargeInfo.showList);
            }

            this.chargeInfo = chargeInfo;
            if (chargeInfo.firstShow != null)
            {
                firstItem.bindStyle(AlbumStyleMapper.convertShowInfoToUponTextBelowStyle(chargeInfo.firstShow, false));
            }
            else
            {
                // INVISIBLE rather than GONE keeps the tile's space, so the remaining tiles stay
                // in their own slots.
                firstItem.visibility.set(View.INVISIBLE);
            }
            if (chargeInfo.secondShow != null)
            {
                secondItem.bindStyle(AlbumStyleMapper.convertShowInfoToUponTextBelowStyle(chargeInfo.secondShow, false));
            }
            else
            {
                secondItem.visibility.set(View.INVISIBLE);
            }
            if (chargeInfo.thirdShow != null)
            {
                thirdItem.bindStyle(AlbumStyleMapper.convertShowInfoToUponTextBelowStyle(chargeInfo.thirdShow, false));
            }
            else
            {
                thirdItem.visibility.set(View.INVISIBLE);
            }
        }
    }
}
