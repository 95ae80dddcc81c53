/*
 * Backs an expandable list of show groups whose children are each group's shows, and owns the
 * purchase selection as a map from group id to BuyGroup. Group rows come from setData; child rows
 * come from a cache filled by putShowList as each group's show list arrives. Group toggles,
 * single-show checks and select-all all change that map, then refresh the list and pass the same
 * map to AdapterListener.onCheckedGroupsChanged. Expand and collapse events are forwarded too,
 * while one expanded group is tracked.
 */
package zalrenix;

import EVBEBEX.ItemUserInfo;
import EVBEBEX.Show;
import EVBEBEX.ShowGroup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class SelectShowAdapter extends BaseExpandableListAdapter
        implements ShowItemViewModel2.ActionListener, ShowGroupViewModel.ToggleListener2
{
    protected final Context context;
    protected final LayoutInflater inflater;
    protected final RadioBaseFragment fragment;

    private ArrayList<ShowGroup> groupList;
    /**
     * Show lists keyed by group id; a group without an entry has no children.
     */
    private LruCache2<String, ShowGroupData> showCache;
    private int price;
    /**
     * 存放所有选中值
     */
    private HashMap<String, BuyGroup> checkedGroups = new HashMap<>();
    /**
     * Position of the group this adapter last saw expanded; getGroupView draws only that group as
     * expanded.
     */
    private int expandedGroup = AdapterView.INVALID_POSITION;

    private final AdapterListener listener;

    public SelectShowAdapter(RadioBaseFragment fragment, AdapterListener listener)
    {
        this.fragment = fragment;
        context = fragment.getActivity();
        this.inflater = LayoutInflater.from(this.context);
        this.listener = listener;
        showCache = new LruCache2<String, ShowGroupData>(5L);
    }

    public void setData(ArrayList<ShowGroup> groups, int price, boolean isChecked)
    {
        groupList = groups;
        this.price = price;
        // With isChecked, the whole selection is rebuilt with all groups checked, which also
        // notifies the listener. Otherwise only the rows refresh and the old selection stays.
        if (isChecked)
        {
            refreshChecked(true);
        } else
        {
            notifyDataSetChanged();
        }
    }

    public void putShowList(String groupId, ArrayList<Show> list, ItemUserInfo info)
    {
        showCache.put(groupId, new ShowGroupData(groupId, list, info));
        notifyDataSetChanged();
    }

    public void refreshChecked(boolean isChecked)
    {
        // 清除当前表中所有值
        checkedGroups.clear();
        //遍历group列表，检查所有bulk，将bulk列表添加至checkedgroup列表
        if (isChecked && groupList != null)
        {
            for (ShowGroup group : groupList)
            {
                BuyGroup buyGroup = new BuyGroup(group);
                buyGroup.setChecked(true);
                checkedGroups.put(group.strGroupId, buyGroup);
            }
        }
        notifyDataSetChanged();
        listener.onCheckedGroupsChanged(checkedGroups);
    }

    public Collection<BuyGroup> getCheckedGroups()
    {
        // A live view of the map's values, so it follows later changes.
        return checkedGroups.values();
    }

    @Override
    public int getGroupCount()
    {
        return null == groupList ? 0 : groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        ShowGroupData showListData = getShowData(groupPosition);
        return null != showListData ? showListData.getShowCount() : 0;
    }

    @Override
    public Object getGroup(int groupPosition)
    {
        return getShowGroup(groupPosition);
    }

    public ShowGroup getShowGroup(int groupPosition)
    {
        // Positions at or past the end give null rather than an exception.
        return (getGroupCount() > groupPosition) ? groupList.get(groupPosition) : null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
        return getShow(groupPosition, childPosition);
    }

    public Show getShow(int groupPosition, int childPosition)
    {
        ShowGroupData data = getShowData(groupPosition);
        return (null != data) ? data.getShow(childPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        // Example: group 2, child 5 gives 20005; ids stay distinct while every group has fewer
        // than 10000 children.
        return groupPosition * 10000L + childPosition;
    }

    @Override
    public boolean hasStableIds()
    {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        View retView = convertView;
        ViewDataBinding binder = null;
        // A recycled view is reused only when it carries a group binding; otherwise a new binding
        // and model are created.
        if (retView != null)
        {
            // 复用
            binder = DataBindingUtil.getBinding(retView);
        }
        AbstractSelectShowBinding holder;
        ShowGroupViewModel model;
        if (binder instanceof AbstractSelectShowBinding)
        {
            holder = (AbstractSelectShowBinding)binder;
            model = holder.getItem();
        } else
        {
            holder = (AbstractSelectShowBinding)DataBindingUtil.inflate(this.inflater,
                    R.layout.radio_select_show_in_bulk_item, parent, false);
            retView = holder.getRoot();
            model = new ShowGroupViewModel(fragment, this);
            holder.setItem(model);
        }

        ShowGroup group = getShowGroup(groupPosition);
        boolean isChecked = isGroupChecked(group);
        model.bind(group, expandedGroup == groupPosition, isChecked);

        // Bindings are flushed now so the recycled row shows this group before it is returned.
        holder.executePendingBindings();

        return retView;
    }

    public boolean isGroupChecked(ShowGroup group)
    {
        if (group == null)
        {
            Logger3.warn("SelectShowExpandableListAdapter", "isGroupCheck, getGroup is null");
            return false;
        } else
        {
            // Only a whole-group check counts; a group with some shows picked is not checked.
            BuyGroup buyGroup = checkedGroups.get(group.strGroupId);
            return buyGroup != null && buyGroup.checked;
        }
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean beLastChild, View convertView,
            ViewGroup parent)
    {
        ViewDataBinding binder = null;
        if (convertView != null)
        {
            binder = DataBindingUtil.getBinding(convertView);
        }
        ItemCheckBaseBinding holder;
        ShowItemViewModel2 viewModel;
        View retView;
        if (binder instanceof ItemCheckBaseBinding)
        {
            holder = (ItemCheckBaseBinding)binder;
            retView = convertView;
            viewModel = holder.getViewModel();
        } else
        {
            holder = (ItemCheckBaseBinding)DataBindingUtil.inflate(this.inflater,
                    R.layout.radio_select_show_in_bulk_child_item, parent, false);
            retView = holder.getRoot();
            viewModel = new ShowItemViewModel2(context, this);
            holder.setViewModel(viewModel);
        }

        ShowGroup gi = getShowGroup(groupPosition);
        if (gi != null)
        {
            Show show = getShow(groupPosition, childPosition);
            BuyGroup buyGroup = checkedGroups.get(gi.strGroupId);
            // A show appears selected when its group is wholly checked or its id is in the group's
            // picked map.
            boolean selected = buyGroup != null
                    && (buyGroup.containsItem(RadioUtil.getShowIdOf(show)) || buyGroup.checked);
            viewModel.bind(groupPosition, gi.strGroupId, show, gi.status, selected);
        }

        holder.executePendingBindings();
        return retView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return true;
    }

    @Override
    public void onGroupExpanded(int groupPosition)
    {
        // The previous position goes to the listener, which collapses that group.
        int groupPosOld = expandedGroup;
        expandedGroup = groupPosition;
        ShowGroup group = getShowGroup(groupPosition);
        if (null != group)
        {
            ShowGroupData showListData = getShowData(groupPosition);
            listener.onGroupUnfolded(groupPosOld, groupPosition, group, showListData);
        } else
        {
            Logger3.warn("SelectShowExpandableListAdapter", "onGroupExpanded, getGroup is null, " +
                    "server data error, groupPosition = " + groupPosition + ", groupCount = " + getGroupCount());
        }
        BizReportManager.getInstance().reportV2(ReportRecordFactory2.buildRecord("326", "1"));
    }

    @Override
    public void onGroupCollapsed(int groupPosition)
    {
        // A collapse of any group other than the tracked one is ignored.
        if (groupPosition == expandedGroup)
        {
            expandedGroup = AdapterView.INVALID_POSITION;
            listener.onGroupFolded(groupPosition);
        }
    }

    private ShowGroupData getShowData(int groupPosition)
    {
        ShowGroup group = getShowGroup(groupPosition);
        if (group != null && group.strGroupId != null)
        {
            String key = group.strGroupId;
            return showCache.get(key);
        }
        return null;
    }

    @Override
    public void onToggle(boolean checked, ShowGroup group)
    {
        // Checking creates or upgrades the group's entry to fully checked; unchecking drops the
        // entry and its picks. The views and listener are notified only when something changed.
        if (null != group)
        {
            boolean notify = false;
            if (checked)
            {
                BuyGroup buyGroup = checkedGroups.get(group.strGroupId);
                if (buyGroup == null)
                {
                    buyGroup = new BuyGroup(group);
                    buyGroup.setChecked(true);
                    checkedGroups.put(group.strGroupId, buyGroup);
                    notify = true;
                } else
                {
                    notify = buyGroup.setChecked(true);
                }
            } else
            {
                notify = (checkedGroups.remove(group.strGroupId) != null);
            }
            if (notify)
            {
                notifyDataSetChanged();
                listener.onCheckedGroupsChanged(checkedGroups);
            }
        }
    }

    /**
     * 单个节目选中情况
     */
    @Override
    public void onAction(boolean checked, int groupPosition, String groupId, String showId, int price)
    {
        // A null showId is ignored.
        if (null != showId)
        {
            boolean stateChanged = false;
            BuyGroup buyGroup = checkedGroups.get(groupId);
            ShowGroupData showData = showCache.get(groupId);
            if (checked) //上一次未选中
            {
                if (buyGroup == null)
                {
                    ShowGroup group = getShowGroup(groupPosition);
                    // An unknown group position ends the pick without notifying anyone.
                    if (group == null)
                    {
                        Logger3.warn("SelectShowExpandableListAdapter", "onChildCheckStateChange, getGroup is null, " +
                                "groupPosition = " + groupPosition + ", groupCount = " + getGroupCount());
                        return;
                    }
                    buyGroup = new BuyGroup(group);
                    checkedGroups.put(groupId, buyGroup);
                }
                stateChanged = buyGroup.addItem(showId, price);
            } else
            {
                // Unchecking passes every unpurchased show of the group at the adapter's price, so
                // a wholly checked group turns into an explicit list without this show.
                stateChanged = (buyGroup != null)
                        && buyGroup.updateItems(showId, showData.buildSelectionMap(this.price));
            }
            if (stateChanged)
            {
                notifyDataSetChanged();
            }
            // The listener is told even when the group's checked state did not change, because the
            // picked count did.
            listener.onCheckedGroupsChanged(checkedGroups);
        }
    }

    public interface AdapterListener
    {
        void onGroupFolded(int groupPosition);

        void onGroupUnfolded(int oldGroupPosition, int groupPosition, ShowGroup group, ShowGroupData data);

        void onCheckedGroupsChanged(HashMap<String, BuyGroup> checkedGroups);
    }
}
