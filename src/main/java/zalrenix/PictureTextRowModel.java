/*
 * Turns a three-slot picture-above-text group into a text-only row of up to three shows, each of
 * which opens the show player when tapped. The constructor hides all three pictures and installs
 * one shared interceptor on every item. bindData later stores the group data and show list that
 * the interceptor reads, so it must run before any tap. A slot whose show is missing is set
 * INVISIBLE, which keeps its space in the layout instead of collapsing the row.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.pay.logic.PayStatus;
import com.tencent.radio.playback.model.intelli.ShowListID;

public class PictureTextRowModel extends PictureUponTextBelowGroupViewModel
{
    private ChargeInfo groupData;
    private ShowListID showList;

    public PictureTextRowModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
        firstItem.isPictureVisible.set(false);
        secondItem.isPictureVisible.set(false);
        thirdItem.isPictureVisible.set(false);

        // payStatusFilter is an instance field, so its initializer runs before this constructor
        // body even though it is declared below; it is already non-null here.
        firstItem.setViewInterceptor(payStatusFilter);
        secondItem.setViewInterceptor(payStatusFilter);
        thirdItem.setViewInterceptor(payStatusFilter);
    }

    private ReportPredicates.ValuePredicate<StylePictureUponTextBelowViewModel> payStatusFilter = new ReportPredicates.ValuePredicate<StylePictureUponTextBelowViewModel>() {
        @Override
        public boolean test(StylePictureUponTextBelowViewModel value)
        {
            PayStatus status = value.getPayStatus();
            // Identity comparison picks which of the three stored shows matches the tapped item,
            // and that item's pay status goes with it to the player.
            if (value == firstItem)
            {
                CommonViewUtils.openShowPlayer(fragment, status, groupData.firstShow, showList);
            }
            else if (value == secondItem)
            {
                CommonViewUtils.openShowPlayer(fragment, status, groupData.secondShow, showList);
            }
            else if (value == thirdItem)
            {
                CommonViewUtils.openShowPlayer(fragment, status, groupData.thirdShow, showList);
            }
            // Returns true for every item, including one that matches none of the three slots.
            return true;
        }
    };

    public void bindData(ChargeInfo groupData, ShowListID showList)
    {
        if (groupData == null)
        {
            return;
        }
        // A null showList keeps whatever list was stored before; a non-null one replaces it and is
        // refilled with the group's full show list.
        if (showList != null)
        {
            this.showList = showList;
            this.showList.updateShowList(groupData.showList);
        }

        // Stored before the slots are styled, so the interceptor sees this group on the next tap.
        this.groupData = groupData;
        if (groupData.firstShow != null)
        {
            firstItem.bindStyle(AlbumStyleMapper.convertShowInfoToUponTextBelowStyle(groupData.firstShow, false));
        }
        else
        {
            firstItem.visibility.set(View.INVISIBLE);
        }
        if (groupData.secondShow != null)
        {
            secondItem.bindStyle(AlbumStyleMapper.convertShowInfoToUponTextBelowStyle(groupData.secondShow, false));
        }
        else
        {
            secondItem.visibility.set(View.INVISIBLE);
        }
        if (groupData.thirdShow != null)
        {
            thirdItem.bindStyle(AlbumStyleMapper.convertShowInfoToUponTextBelowStyle(groupData.thirdShow, false));
        }
        else
        {
            thirdItem.visibility.set(View.INVISIBLE);
        }
    }
}
