/*
 * Backs a pager of anchors that carry update info. updateList loads the adapter and then refreshes
 * the observable item count and indicator visibility. selectItem records the selected index and
 * reports an exposure for the anchor now shown. Pager positions go through the adapter's getItemId
 * to become the index used for both selection and item lookup.
 */
package zalrenix;

import EVBEBEX.UserWithUpdateInfo;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.List;

public class AnchorPagerViewModel extends BaseViewModel {
    public final ViewDataBinding binding;
    private SpecialAnchorAdapter listAdapter;
    private ObservableInt selectedPosition;
    private ObservableInt indicatorVisibility;
    private ObservableInt itemCount;

    public AnchorPagerViewModel(RadioBaseFragment fragment, ViewDataBinding binding) {
        super(fragment);
        this.binding = binding;
        selectedPosition = new ObservableInt();
        indicatorVisibility = new ObservableInt();
        itemCount = new ObservableInt();
        listAdapter = new SpecialAnchorAdapter(fragment);
    }

    public SpecialAnchorAdapter getListAdapter() {
        return listAdapter;
    }

    public ObservableInt getSelectedPosition() {
        return selectedPosition;
    }

    public ObservableInt getIndicatorVisibility() {
        return indicatorVisibility;
    }

    public ObservableInt getItemCount() {
        return itemCount;
    }

    public void updateList(@NonNull List<UserWithUpdateInfo> list) {
        listAdapter.setItems(list);
        // The indicator shows only when there are at least two real items; with one or zero items
        // it is GONE.
        indicatorVisibility.set(listAdapter.getRealCount() > 1 ? View.VISIBLE : View.GONE);
        itemCount.set(listAdapter.getRealCount());
    }

    private UserWithUpdateInfo getItemInfo(int position) {
        // The pager position is mapped with getItemId and narrowed to int, and that value is then
        // used as the index for getItem.
        return (UserWithUpdateInfo) listAdapter.getItem((int) listAdapter.getItemId(position));
    }

    public void selectItem(int position) {
        selectedPosition.set((int) listAdapter.getItemId(position));

        UserWithUpdateInfo item = getItemInfo(position);
        // The exposure is reported only when both the item and its user are present.
        if (item != null && item.user != null) {
            ReportHelper3.reportShowExposure(item.user.uid);
        }
    }
}
