/*
 * Binds show groups and their shows to data-bound rows and turns per-show checkbox changes into
 * updates of the shared checkedGroups map. A recycled view is reused only when its binding has the
 * expected type; otherwise a new layout and view model are inflated. Per-show checks go through
 * onSelectionChanged, capped by maxSelectCount, while whole-group toggles reach the base class's
 * onToggle from each group's view model. The selectable and highQuality flags are pushed into
 * every child view model on each bind.
 */
package zalrenix;

import EVBEBEX.Show;
import EVBEBEX.ShowGroup;
import EVBEBEX.ShowInfo;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class ShowExpandableListAdapter extends BaseShowExpandableListAdapter implements ShowItemViewModel.SelectionListener {
    private boolean selectable = true;
    private boolean highQuality = true;
    /**
     * Applies only to per-show checks in onSelectionChanged; group toggles in the base class
     * compare against a fixed 200.
     */
    private int maxSelectCount = 200;

    public ShowExpandableListAdapter(RadioBaseFragment radioBaseFragment, BaseShowExpandableListAdapter.SelectionListener selectionListener) {
        super(radioBaseFragment, selectionListener);
    }

    @Override
    public View getChildView(int i, int i2, boolean z, View view, ViewGroup viewGroup) {
        ViewDataBinding viewDataBinding = null;
        // A recycled row is reused only if it carries a RadioAlbumDownloadItemBinding; any other
        // view is replaced by a new inflation.
        if (view != null) {
            viewDataBinding = DataBindingUtil.getBinding(view);
        }
        ShowItemViewModel showItemViewModel;
        RadioAlbumDownloadItemBinding itemBinding;
        if (!(viewDataBinding instanceof RadioAlbumDownloadItemBinding)) {
            itemBinding = (RadioAlbumDownloadItemBinding) DataBindingUtil.inflate(this.inflater, R.layout.radio_album_download_item, viewGroup, false);
            view = itemBinding.getRoot();
            showItemViewModel = new ShowItemViewModel(this.context);
            itemBinding.setViewModel(showItemViewModel);
        } else {
            itemBinding = (RadioAlbumDownloadItemBinding) viewDataBinding;
            showItemViewModel = itemBinding.getViewModel();
        }
        ShowGroup groupItem = getGroupItem(i);
        // With no group at this position the row is returned without rebinding, so a recycled row
        // keeps its earlier contents.
        if (groupItem != null) {
            Show show = getShowAt(i, i2);
            ShowGroupSelection showGroupSelection = this.checkedGroups.get(groupItem.strGroupId);
            // A show reads as checked when its whole group is checked or the group's selection
            // contains its id.
            boolean isChecked = showGroupSelection != null
                    && (showGroupSelection.containsItem(ResourceUtils.getShowIdOf(show)) || showGroupSelection.checked);
            showItemViewModel.setSelectionListener(this);
            showItemViewModel.setSelectable(this.selectable);
            showItemViewModel.setShowDuration(this.highQuality);
            // The group position, not the child position, is passed to bindShow along with the
            // group id and status.
            showItemViewModel.bindShow(new ShowInfo(show), isChecked, i, groupItem.strGroupId, groupItem.status);
        }
        // Applies the bindings now so the returned view shows the new values at once rather than
        // on a later frame.
        itemBinding.executePendingBindings();
        return view;
    }

    @Override
    public View getGroupView(int i, boolean z, View view, ViewGroup viewGroup) {
        ShowGroupViewModel showGroupViewModel;
        AbstractSelectShowBinding selectShowInBulkBinding;
        ViewDataBinding viewDataBinding = null;
        if (view != null) {
            viewDataBinding = DataBindingUtil.getBinding(view);
        }
        if (viewDataBinding instanceof AbstractSelectShowBinding) {
            AbstractSelectShowBinding selectShowInBulkBinding2 = (AbstractSelectShowBinding) viewDataBinding;
            showGroupViewModel = selectShowInBulkBinding2.getItem();
            selectShowInBulkBinding = selectShowInBulkBinding2;
        } else {
            selectShowInBulkBinding = (AbstractSelectShowBinding) DataBindingUtil.inflate(this.inflater, R.layout.radio_select_show_in_bulk_item, viewGroup, false);
            View root = selectShowInBulkBinding.getRoot();
            showGroupViewModel = new ShowGroupViewModel(this.fragment, this);
            selectShowInBulkBinding.setItem(showGroupViewModel);
            view = root;
        }
        ShowGroup groupItem = getGroupItem(i);
        boolean isGroupChecked = isGroupChecked(groupItem);
        // Both branches bind the same way; a group whose status is not 2 also has its view model's
        // status set to 2.
        if (groupItem.status == 2) {
            showGroupViewModel.bind(groupItem, this.expandedGroupPosition == i, isGroupChecked);
        } else {
            showGroupViewModel.bind(groupItem, this.expandedGroupPosition == i, isGroupChecked);
            showGroupViewModel.setStatus(2);
        }
        selectShowInBulkBinding.executePendingBindings();
        return view;
    }

    /**
     * z is the new checked state, i the group position, str the group id, str2 the show id, i2 the
     * priority passed to addItem and z2 whether the id is also recorded through addSelectedId.
     */
    @Override
    public void onSelectionChanged(boolean z, int i, String str, String str2, int i2, boolean z2) {
        // Events without a show id are ignored entirely, with no listener call.
        if (!TextUtils.isEmpty(str2)) {
            ShowGroupSelection showGroupSelection = this.checkedGroups.get(str);
            ShowGroupData cachedShowList = this.groupShowCache.get(str);
            boolean z3 = false;
            if (z) {
                // Each check adds one show, so with maxSelectCount 200 a check at 200 selected is
                // refused (201 > 200) while one at 199 goes through. A refusal only reports the
                // unchanged map to the listener; no redraw happens here.
                if (getSelectedShowCount() + 1 > maxSelectCount) {
                    this.listener.onCheckedGroupsChanged(this.checkedGroups);
                    ToastUtils.showInfoTip(this.context, R.string.album_detail_download_limit);
                    Logger3.warn("ShowExpandableListAdapter", "number of selected shows is too large");
                    return;
                }
                // The first show checked in a group creates its selection from the group at
                // position i; if that position has no group the event is dropped.
                if (showGroupSelection == null) {
                    ShowGroup groupItem = getGroupItem(i);
                    if (groupItem == null) {
                        Logger3.warn("ShowExpandableListAdapter", "onChildCheckStateChange, getGroup is null, groupPosition = " + i + ", groupCount = " + getGroupCount());
                        return;
                    } else {
                        showGroupSelection = new ShowGroupSelection(groupItem);
                        this.checkedGroups.put(str, showGroupSelection);
                    }
                }
                z3 = showGroupSelection.addItem(str2, i2);
                if (z2) {
                    showGroupSelection.addSelectedId(str2);
                }
            } else if (showGroupSelection != null) {
                // Unchecking rebuilds the checked map from the cached show list and groupIndex, so
                // the group's shows must already be in groupShowCache.
                z3 = showGroupSelection.updateItems(str2, showGroupSelection.buildCheckedMap(cachedShowList.shows, this.groupIndex));
                showGroupSelection.syncSelectedIds(str2, cachedShowList.buildSelectionMap(this.groupIndex).keySet());
            }
            if (z3) {
                notifyDataSetChanged();
            }
            // The listener hears about every handled event, even when the selection did not
            // change.
            this.listener.onCheckedGroupsChanged(this.checkedGroups);
        }
    }

    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    /**
     * Rows show the file size of this quality, so all rows are redrawn.
     */
    public void setHighQuality(boolean highQuality) {
        this.highQuality = highQuality;
        notifyDataSetChanged();
    }

    public void setSelectable(boolean z) {
        // Every child row reads this flag on bind, so the whole list is redrawn.
        this.selectable = z;
        notifyDataSetChanged();
    }
}
