/*
 * Feeds a list view from one list of SpecialAnchorItem, where each item's itemType (0 to 3) picks
 * one of four row layouts: a title row, a single user card, a grid of users, or a header pager.
 * Rows reuse views through the tag on convertView, which holds a binding or a view model depending
 * on the layout. The user card and grid rows send exposure reports through one AdapterViewChecker
 * that is created lazily from the first parent view and then shared by every later report.
 */
package zalrenix;

import EVBEBEX.User;
import EVBEBEX.UserWithUpdateInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class IssueAdapter2 extends BaseAdapter {

    private RadioBaseFragment fragment;
    private ArrayList<SpecialAnchorItem> items;
    /**
     * Built once by getAdapterHelper from the first parent passed in, and reused for the adapter's
     * lifetime.
     */
    private ViewExposureReporter.AdapterViewChecker listHelper;

    public IssueAdapter2(RadioBaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A null or empty list is ignored and the current items are kept, so this cannot clear the
     * adapter. The list is stored by reference, not copied.
     */
    public void setData11(ArrayList<SpecialAnchorItem> itemDataList) {
        if (RadioUtil.isCollectionEmpty(itemDataList)) {
            return;
        }

        Logger3.debug("issue.IssueAdapter", "setData() is executing, mItemDataList=" + itemDataList.size());
        this.items = itemDataList;
        notifyDataSetChanged();
    }

    /**
     * Appending works only after setData11 has stored a non-empty list; if items is unset or empty
     * the call does nothing. New items are added to the stored list in place, so the caller's list
     * from setData11 grows too.
     */
    public void addData7(ArrayList<SpecialAnchorItem> itemDataList) {
        if (RadioUtil.isCollectionEmpty(itemDataList) || RadioUtil.isCollectionEmpty(items)) {
            return;
        }

        Logger3.debug("issue.IssueAdapter", "addData() is executing, mItemDataList=" + itemDataList.size());
        items.addAll(itemDataList);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Any other value, including -1 for an out-of-range position, returns convertView exactly
        // as it was passed in.
        switch (getItemViewType(position)) {
            case 0:
                convertView = getIssueItemView(getItemData(position), convertView, position, parent);
                break;
            case 1:
                convertView = getUserItemView(getItemData(position), convertView, parent, position);
                break;
            case 2:
                convertView = getAnchorGridView(getItemData(position), convertView, parent, position);
                break;
            case 3:
                convertView = getSpecialHeaderView(getItemData(position), convertView, parent, position);
                break;
        }
        return convertView;
    }

    private View getIssueItemView(SpecialAnchorItem issueItem, View convertView, int position,
            ViewGroup parent) {
        IconTextBaseBinding binding;
        // The tag check keeps a recycled view from another row type from being cast to the wrong
        // binding; such a view is replaced by a freshly inflated title view.
        if (convertView == null || !(convertView.getTag() instanceof IconTextBaseBinding)) {
            binding = CommonViewInflater.getTitleView(fragment, parent);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (IconTextBaseBinding) convertView.getTag();
        }
        binding.getViewModel().clickable.set(false);
        binding.getViewModel().bindStyle(AlbumStyleMapper.convertSpecialAnchorToTitleStyle(issueItem));
        binding.executePendingBindings();
        return convertView;
    }

    private View getUserItemView(SpecialAnchorItem item, View convertView, ViewGroup parent, int position) {
        AnchorCardBaseBinding binding;
        if (convertView == null || !(convertView.getTag() instanceof AnchorCardBaseBinding)) {
            binding = CommonViewInflater.createSingerVerticalView(fragment, null);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (AnchorCardBaseBinding) convertView.getTag();
        }
        // The cast assumes createSingerVerticalView always installs an
        // AnchorStyleSingerVerticalViewModel on the binding.
        AnchorStyleSingerVerticalViewModel holder = (AnchorStyleSingerVerticalViewModel) binding.getViewModel();
        if (item != null) {
            UserWithUpdateInfo model = (UserWithUpdateInfo) item.itemData;
            // A missing UserWithUpdateInfo still binds the card, with a play count of 0 and no
            // exposure report.
            long playNum = model != null ? model.lPlayNum : 0L;
            holder.bindUserWithCount(AlbumStyleMapper.buildUserWithUpdateInfo(model), "52", playNum);
            //上报：列表item的曝光
            if (model != null && model.user != null) {
                ReportHelper3.reportShowExposureWithCallback(model.user.uid, model.user.hashCode(),
                        getAdapterHelper(parent), position);
            }
        }

        return convertView;
    }

    private View getAnchorGridView(SpecialAnchorItem item, View convertView, ViewGroup parent, int position) {
        RecommendUsersViewModel anchorListView;
        // Only null is checked here, not the tag type, so reuse depends on the list recycling
        // views by getItemViewType. The tag holds the view model rather than the binding.
        if (convertView == null) {
            AnchorListGridBinding binding;
            LayoutInflater inflater = LayoutInflater.from(fragment.getContext());
            binding = DataBindingUtil.inflate(inflater, R.layout.radio_anchor_list_grid, parent, false);
            anchorListView = new RecommendUsersViewModel(fragment, binding);
            binding.setViewModel(anchorListView);
            convertView = binding.getRoot();
            convertView.setTag(anchorListView);
        } else {
            anchorListView = (RecommendUsersViewModel) convertView.getTag();
        }
        if (item != null) {
            ArrayList<User> users = (ArrayList<User>) item.itemData;
            anchorListView.bindUsers(users);
            if (!RadioUtil.isCollectionEmpty(users)) {
                // One exposure report is sent per user in the grid, all under the same row
                // position.
                for (User user : users) {
                    ReportHelper3.reportShowClickWithCallback(user.uid, user.hashCode(), getAdapterHelper(parent),
                            position);
                }
            }
        }
        return convertView;
    }

    /**
     * Overwritten on every header bind, so it always points to the view model of the header that
     * was bound most recently.
     */
    private AnchorPagerViewModel specialHeaderHolder;

    private View getSpecialHeaderView(SpecialAnchorItem item, View convertView, ViewGroup parent, int position) {
        IndicatorGalleryBinding binding;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(fragment.getContext());
            binding = DataBindingUtil.inflate(inflater, R.layout.radio_special_anchor_header, parent, false);
            specialHeaderHolder = new AnchorPagerViewModel(fragment, binding);
            binding.setViewModel(specialHeaderHolder);
            convertView = binding.getRoot();
            convertView.setTag(specialHeaderHolder);
        } else {
            specialHeaderHolder = (AnchorPagerViewModel) convertView.getTag();
        }
        // itemData is passed to updateList as a raw List without checking its element type.
        List data = (List) item.itemData;
        specialHeaderHolder.updateList(data);
        specialHeaderHolder.binding.executePendingBindings();
        return convertView;
    }

    @Override
    public int getCount() {
        // A null or empty item list counts as zero rows.
        return RadioUtil.isCollectionEmpty(items) ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemData(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns null for a negative position, a position past the end, or an unset list, rather than
     * throwing.
     */
    public SpecialAnchorItem getItemData(int position) {
        return position >= 0 && !RadioUtil.isCollectionEmpty(items) && position < items.size() ?
                items.get(position) :
                null;
    }

    /**
     * Returns -1 out of range. getView has no case for -1.
     */
    public int getItemViewType(int position) {
        return position >= 0 && !RadioUtil.isCollectionEmpty(items) && position < items.size() ?
                items.get(position).itemType :
                -1;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every itemType value from 0 to 3, so the list keeps one recycling pool for
        // each layout.
        return 4;
    }

    /**
     * The parent is cast to AdapterView and kept from the first call. Parents passed on later
     * calls are ignored.
     */
    public ViewExposureReporter.AdapterViewChecker getAdapterHelper(ViewGroup parent) {
        if (listHelper == null) {
            listHelper = new ViewExposureReporter.AdapterViewChecker((AdapterView) parent);
        }
        return listHelper;
    }
}
