/*
 * Drives an expandable list of show groups where whole groups or single shows can be selected for
 * download. Groups come from setGroupData, but each group's shows arrive later through
 * putGroupShows into groupShowCache, so a group has no children until its shows are cached.
 * checkedGroups maps a group id to its ShowGroupSelection and is the shared selection state that
 * subclasses read when binding rows. The methods here that change it redraw the list and hand the
 * map to the SelectionListener. Toggle events from group rows come in through onToggle, which caps
 * the total of selected shows at 200.
 */
package zalrenix;

import EVBEBEX.ItemUserInfo;
import EVBEBEX.Show;
import EVBEBEX.ShowGroup;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseExpandableListAdapter;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public abstract class BaseShowExpandableListAdapter extends BaseExpandableListAdapter implements ShowGroupViewModel.ToggleListener2 {
    protected final RadioBaseFragment fragment;
    /**
     * Null until setGroupData is called; getGroupCount treats null as zero groups.
     */
    private ArrayList<ShowGroup> groups;
    /**
     * Set by setGroupData; the subclass passes it as the value when building per-show maps for a
     * group.
     */
    protected int groupIndex;
    /**
     * Group id to loaded show list; groups not present here have no shows to return and a child
     * count of zero.
     */
    protected LruCache2<String, ShowGroupData> groupShowCache;
    protected final Context context;
    /**
     * Group id to selection; a group with no entry is unchecked and has no selected shows.
     */
    protected HashMap<String, ShowGroupSelection> checkedGroups = new HashMap();
    /**
     * Position of the group last expanded, or -1 when no group is tracked.
     */
    protected int expandedGroupPosition = -1;
    protected final LayoutInflater inflater;
    protected final SelectionListener listener;
    /**
     * Written only by resetCheckedGroups, which sums each selection's available count into it.
     */
    protected int selectedCount = 0;

    /**
     * onGroupExpand receives the previously tracked position (-1 for none), the new position, the
     * group and its cached shows, which are null when not loaded yet.
     */
    public interface SelectionListener {
        void onCheckedGroupsChanged(HashMap<String, ShowGroupSelection> hashMap);

        void onGroupCollapse(int i);

        void onGroupExpand(int i, int i2, ShowGroup showGroup, ShowGroupData cachedShowList);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getShowAt(groupPosition, childPosition);
    }

    @Override
    public Object getGroup(int i) {
        return getGroupItem(i);
    }

    public BaseShowExpandableListAdapter(RadioBaseFragment radioBaseFragment, SelectionListener selectionListener) {
        this.fragment = radioBaseFragment;
        this.context = radioBaseFragment.getActivity();
        this.inflater = LayoutInflater.from(this.context);
        this.listener = selectionListener;
        this.groupShowCache = new LruCache2<>(5L);
    }

    /**
     * With z true every group becomes checked through resetCheckedGroups, which does its own
     * redraw and listener call; with z false the existing checkedGroups entries are kept, even for
     * ids absent from the new list.
     */
    public void setGroupData(ArrayList<ShowGroup> arrayList, int i, boolean z) {
        this.groups = arrayList;
        this.groupIndex = i;
        if (z) {
            resetCheckedGroups(true);
            return;
        }
        notifyDataSetChanged();
        this.listener.onCheckedGroupsChanged(this.checkedGroups);
    }

    public void putGroupShows(String str, ArrayList<Show> arrayList, ItemUserInfo itemUserInfo) {
        this.groupShowCache.put(str, new ShowGroupData(str, arrayList, itemUserInfo));
        notifyDataSetChanged();
    }

    /**
     * Clears the selection and, with z true, adds one fully checked selection per group; groups
     * sharing an id collapse into one entry. With z false the map stays empty, so the summing loop
     * adds nothing. Example: two groups with 4 and 6 available shows give selectedCount 10.
     */
    public void resetCheckedGroups(boolean z) {
        this.checkedGroups.clear();
        if (z && this.groups != null) {
            Iterator it = this.groups.iterator();
            while (it.hasNext()) {
                ShowGroup showGroup = (ShowGroup) it.next();
                this.checkedGroups.put(showGroup.strGroupId, new ShowGroupSelection(showGroup, true));
            }
            this.selectedCount = 0;
        }
        for (ShowGroupSelection showGroupSelection : getCheckedGroups()) {
            this.selectedCount += showGroupSelection.getAvailableCount();
        }
        notifyDataSetChanged();
        this.listener.onCheckedGroupsChanged(this.checkedGroups);
    }

    public Collection<ShowGroupSelection> getCheckedGroups() {
        return this.checkedGroups.values();
    }

    /** True when every group is checked as a whole. */
    public boolean isSelectAll() {
        // Comparing sizes catches groups with no entry; duplicate group ids make the map smaller
        // than the list, so the result is then false.
        if (this.groups == null || this.groups.isEmpty() || this.checkedGroups.size() != this.groups.size()) {
            return false;
        }
        for (ShowGroupSelection showGroupSelection : getCheckedGroups()) {
            if (!showGroupSelection.checked) {
                return false;
            }
        }
        return true;
    }

    public void setSelectAll(boolean selectAll) {
        resetCheckedGroups(selectAll);
    }

    /**
     * Needs every group present and checked, then sums each selection's selectedItems; the total
     * must stay below 200, e.g. 120 + 79 = 199 passes while 120 + 80 = 200 fails.
     */
    public boolean canSelectAll() {
        boolean z = false;
        if (getGroupCount() != 0 && this.checkedGroups.size() == this.groups.size()) {
            int i = 0;
            for (ShowGroupSelection showGroupSelection : getCheckedGroups()) {
                if (showGroupSelection.checked) {
                    i += showGroupSelection.selectedItems.size();
                } else {
                    return false;
                }
            }
            if (i < 200) {
                z = true;
            }
            return z;
        }
        return false;
    }

    /**
     * Builds fresh BuyGroup objects marked true for every group, independent of checkedGroups;
     * repeated ids keep the last group. The group list must be non-null.
     */
    public Collection<BuyGroup> getGroupStates() {
        HashMap hashMap = new HashMap();
        for (ShowGroup showGroup : this.groups) {
            hashMap.put(showGroup.strGroupId, new BuyGroup(showGroup, true));
        }
        return hashMap.values();
    }

    @Override
    public int getGroupCount() {
        return this.groups == null ? 0 : this.groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ShowGroupData groupShows = getGroupShows(groupPosition);
        return groupShows != null ? groupShows.getShowCount() : 0;
    }

    public ShowGroup getGroupItem(int groupPosition) {
        // Positions past the end, and any position when no groups are set, give null; negative
        // positions reach ArrayList.get and throw.
        return groupPosition < getGroupCount() ? this.groups.get(groupPosition) : null;
    }

    public Show getShowAt(int groupPosition, int childPosition) {
        ShowGroupData groupShows = getGroupShows(groupPosition);
        return groupShows != null ? groupShows.getShow(childPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Packs both positions into one id, e.g. group 3, child 42 gives 30042; ids stay distinct
        // only while child positions stay below 10000.
        return (((long) groupPosition) * 10000) + ((long) childPosition);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * True only when the group's id has a selection checked as a whole; a partial selection reads
     * false.
     */
    public boolean isGroupChecked(ShowGroup showGroup) {
        if (showGroup == null) {
            Logger3.warn("ShowExpandableListAdapter", "isGroupCheck, getGroup is null");
            return false;
        }
        ShowGroupSelection showGroupSelection = this.checkedGroups.get(showGroup.strGroupId);
        return showGroupSelection != null && showGroupSelection.checked;
    }

    @Override
    public boolean isChildSelectable(int i, int i2) {
        return true;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // The previous position is captured before it is overwritten so the listener can tell
        // which group was open before. The shows passed on are null when not cached. The report
        // record is added on every expansion, even when the group lookup fails.
        int previous = this.expandedGroupPosition;
        this.expandedGroupPosition = groupPosition;
        ShowGroup groupItem = getGroupItem(groupPosition);
        if (groupItem != null) {
            ShowGroupData groupShows = getGroupShows(groupPosition);
            this.listener.onGroupExpand(previous, groupPosition, groupItem, groupShows);
        } else {
            Logger3.warn("ShowExpandableListAdapter", "onGroupExpanded, getGroup is null, server data error, groupPosition = " + groupPosition + ", groupCount = " + getGroupCount());
        }
        BizReportManager.getInstance().addRecord(ReportRecordFactory.buildRecord("326", "1"));
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        // Only the tracked group clears the state and reaches the listener; collapsing a group
        // superseded by a later expansion is ignored.
        if (groupPosition == this.expandedGroupPosition) {
            this.expandedGroupPosition = -1;
            this.listener.onGroupCollapse(groupPosition);
        }
    }

    /**
     * Null when the position has no group, the group has no id, or its shows are not in the cache.
     */
    private ShowGroupData getGroupShows(int groupPosition) {
        ShowGroup groupItem = getGroupItem(groupPosition);
        if (groupItem == null || groupItem.strGroupId == null) {
            return null;
        }
        return this.groupShowCache.get(groupItem.strGroupId);
    }

    /**
     * Checking a group either creates a selection or completes an existing partial one, after
     * checking that the total stays within 200 shows; unchecking drops the whole selection. Redraw
     * and listener call happen only when the map changed, or when a check is refused.
     */
    @Override
    public void onToggle(boolean z, ShowGroup showGroup) {
        if (showGroup != null) {
            boolean z3;
            if (z) {
                ShowGroupSelection showGroupSelection = this.checkedGroups.get(showGroup.strGroupId);
                if (showGroupSelection == null) {
                    ShowGroupSelection showGroupSelection2 = new ShowGroupSelection(showGroup);
                    showGroupSelection2.setChecked(true);
                    // A new selection has no prior share of the total, so its whole count after
                    // setChecked(true) is added to the current total.
                    if (getSelectedShowCount() + showGroupSelection2.getSelectedCount() > 200) {
                        // On refusal the new selection is not stored, and the redraw rebinds rows
                        // from the unchanged map.
                        ToastUtils.showInfoTip(this.context, R.string.album_detail_download_limit);
                        Logger3.warn("ShowExpandableListAdapter", "number of selected shows is too large");
                        notifyDataSetChanged();
                        this.listener.onCheckedGroupsChanged(this.checkedGroups);
                        return;
                    }
                    this.checkedGroups.put(showGroup.strGroupId, showGroupSelection2);
                    z3 = true;
                } else if (getSelectedShowCount() + (showGroupSelection.getAvailableCount() - showGroupSelection.getPendingCount()) > 200) {
                    notifyDataSetChanged();
                    this.listener.onCheckedGroupsChanged(this.checkedGroups);
                    ToastUtils.showInfoTip(this.context, R.string.album_detail_download_limit);
                    Logger3.warn("ShowExpandableListAdapter", "number of selected shows is too large");
                    return;
                } else {
                    // The value returned by setChecked decides whether the list is redrawn below.
                    z3 = showGroupSelection.setChecked(true);
                }
            } else {
                // Removing the entry also drops any shows of that group chosen one by one.
                z3 = this.checkedGroups.remove(showGroup.strGroupId) != null;
            }
            if (z3) {
                notifyDataSetChanged();
                this.listener.onCheckedGroupsChanged(this.checkedGroups);
            }
        }
    }

    /**
     * Sums each selection's getSelectedCount, which counts all available shows of a checked group
     * and only pending shows otherwise.
     */
    public int getSelectedShowCount() {
        int i = 0;
        for (ShowGroupSelection showGroupSelection : getCheckedGroups()) {
            i += showGroupSelection.getSelectedCount();
        }
        return i;
    }
}
