package zalrenix;

import EVBEBEX.GetShowGroupListRsp;
import EVBEBEX.GetShowListByGroupIdRsp;
import EVBEBEX.ItemStatus;
import EVBEBEX.ShowGroup;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.albumdetail.util.AlbumPurchaseTypeUtil;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Selects the shows of an album by group. The group list loads first, and each group's shows load
 * when it is first expanded. pinTopItem mirrors the expanded group as a header pinned over the
 * list.
 */
public class AlbumDownloadSelectorViewModel extends BaseViewModel
        implements View.OnClickListener,
        BaseShowExpandableListAdapter.SelectionListener {
    public ObservableField<CharSequence> selectedText;
    public ObservableInt selectedCount;
    public ShowExpandableListAdapter selectionManager;
    public ObservableBoolean isLoading; // 用于请求数据切换进度条
    private String albumId;
    private int price;
    private int originalPrice;
    private AlbumDownloadSelectorViewModel.SummaryListener summaryListener;
    private AlbumDownloadSelectorViewModel.GroupIdListener groupIdListener;
    private AlbumDownloadSelectorViewModel.CollapseListener collapseListener;
    public ShowGroupViewModel pinTopItem;
    /**
     * -1 means no group is expanded, and onScroll then leaves the pinned header alone.
     */
    private int pinnedGroupPosition;
    public AbsListView.OnScrollListener scrollListener;

    private void initPinTopItem() {
        this.pinTopItem = new ShowGroupViewModel(this.fragment, this.selectionManager);
        this.pinTopItem.iconDrawable.set(new ColorDrawable(ThemeUtils.getAttrColor(this.getContext(), R.attr.skinB1)));
        this.pinTopItem.setClickListener(view -> {
            // Clicking the pinned header collapses its group, but only if a collapse listener is
            // set. onPinnedChanged receives the same position as both old and new.
            if(AlbumDownloadSelectorViewModel.this.pinnedGroupPosition != -1) {
                if(AlbumDownloadSelectorViewModel.this.collapseListener != null) {
                    AlbumDownloadSelectorViewModel.this.collapseListener.onCollapsed(AlbumDownloadSelectorViewModel.this.pinnedGroupPosition);
                    AlbumDownloadSelectorViewModel.this.collapseListener.onPinnedChanged(AlbumDownloadSelectorViewModel.this.pinnedGroupPosition, AlbumDownloadSelectorViewModel.this.pinnedGroupPosition);
                    AlbumDownloadSelectorViewModel.this.onGroupCollapse(AlbumDownloadSelectorViewModel.this.pinnedGroupPosition);
                }
            }
        });
        this.pinTopItem.visible.set(false);
        AbstractSelectItemBinding pinBind = DataBindingUtil.inflate(LayoutInflater.from(this.getContext()),R.layout.radio_select_show_in_bulk_item_pin_top,null,false);
        pinBind.setItem(this.pinTopItem);
        this.pinnedGroupPosition = -1;
    }

    private void initScrollListener() {
        this.scrollListener = new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if(AlbumDownloadSelectorViewModel.this.pinnedGroupPosition != -1) {
                    // The pinned item's position holds the expanded group's show count. Example: a
                    // group at 3 with 5 shows keeps the header visible while the first visible
                    // item is 3 to 7.
                    int endPosition = AlbumDownloadSelectorViewModel.this.pinnedGroupPosition + AlbumDownloadSelectorViewModel.this.pinTopItem.getPosition();
                    if((AlbumDownloadSelectorViewModel.this.pinnedGroupPosition <= firstVisibleItem) && (firstVisibleItem < endPosition)) {
                        AlbumDownloadSelectorViewModel.this.pinTopItem.visible.set(true);
                    } else {
                        AlbumDownloadSelectorViewModel.this.pinTopItem.visible.set(false);
                        Logger3.info("AlbumDownloadSelectorViewModel", "pinTopVisible set false by onScroll");
                    }
                }

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }
        };
    }

    public AlbumDownloadSelectorViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
        this.selectedText = new ObservableField<>();
        this.selectedCount = new ObservableInt();
        this.isLoading = new ObservableBoolean(false);
        // The adapter must exist before initPinTopItem, which passes it to the pinned item.
        this.selectionManager = new ShowExpandableListAdapter(fragment, this);
        this.initPinTopItem();
        this.initScrollListener();
    }

    /**
     * Setting the id immediately starts a new group-list request.
     */
    public void setAlbumId(@NonNull String albumId){
        this.albumId = albumId;
        this.startLoading();
    }

    private void startLoading(){
        this.isLoading.set(true);
        this.requestShowGroups();
    }

    private void requestShowGroups() {
        PayService mPayService = (PayService) RadioContext.getInstance().getService(PayService.class);
        // If no PayService is available, no request is made and isLoading stays true.
        if(mPayService != null) {
            mPayService.getShowGroupList(null, this.albumId, this);
        }
    }

    public void setSummaryListener(SummaryListener summaryListener) {
        this.summaryListener = summaryListener;
    }

    public void setGroupIdListener(AlbumDownloadSelectorViewModel.GroupIdListener groupIdListener){
        this.groupIdListener = groupIdListener;
    }

    public void setCollapseListener(AlbumDownloadSelectorViewModel.CollapseListener collapseListener){
        this.collapseListener = collapseListener;
    }

    @Override
    public void handleResult(@NonNull BizResult result){
        boolean autoSelect = AlbumPurchaseTypeUtil.needsAutoSelect(this.albumId);
        switch(result.getId()) {
            case 27023: {
                // Only the group-list result clears isLoading, and it does so even when the data
                // is null.
                this.isLoading.set(false);
                GetShowGroupListRsp groupListRsp = (GetShowGroupListRsp) result.getData();
                if (groupListRsp == null) {
                    BannerTips.showInfoTip(this.getContext(), R.string.error_default_tip);
                } else {
                    // Both prices are kept so that onCheckedGroupsChanged can pass them to the
                    // summary listener.
                    this.price = groupListRsp.price;
                    this.originalPrice = groupListRsp.originalPrice;
                    this.selectionManager.setGroupData(groupListRsp.vecShowGroup, groupListRsp.price, false);
                    // At most one group request is sent. Null groups are skipped, and if no group
                    // has unpaid shows, nothing is requested.
                    if(autoSelect && RadioUtil.getCollectionSize(groupListRsp.vecShowGroup) > 0) {
                        // request the shows of the first group that still has unpaid shows
                        for (ShowGroup group : groupListRsp.vecShowGroup) {
                            if ((group != null) && (group.noPayNum > 0)) {
                                this.requestGroupShows(group);
                                break;
                            }
                        }
                    }
                }

                break;
            }
            case 27024: {
                GetShowListByGroupIdRsp data = (GetShowListByGroupIdRsp) result.getData();
                if (data == null) {
                    BannerTips.showInfoTip(this.getContext(), R.string.error_default_tip);
                } else {
                    String groupId = result.getString("bizGroupId");
                    // The key reported is whichever entry the map iterates first. An empty key is
                    // not reported but still ends the loop.
                    if (autoSelect && data.itemUserInfo != null
                            && data.itemUserInfo.showChargeStatus != null) {
                        // only the first entry is reported
                        for(Map.Entry<String, ItemStatus> showChargeStatusEntry
                                : data.itemUserInfo.showChargeStatus.entrySet()){
                            String newGroupId = showChargeStatusEntry.getKey();
                            if(!TextUtils.isEmpty(newGroupId) && this.groupIdListener != null){
                                this.groupIdListener.onGroupIdChanged(newGroupId);
                            }
                            break;
                        }
                    }

                    this.selectionManager.putGroupShows(groupId, data.vecShow, data.itemUserInfo);
                    // The pinned range length is the number of shows loaded, or 0 when the list is
                    // null.
                    this.pinTopItem.setPosition(data.vecShow == null ? 0 : data.vecShow.size());
                }

                break;
            }
            default:
                break;
        }
    }

    private void requestGroupShows(@Nullable ShowGroup showGroup){
        if(showGroup != null){
            PayService mPayService = (PayService) RadioContext.getInstance().getService(PayService.class);
            if(mPayService != null){
                mPayService.getShowListByGroupId(null,this.albumId,showGroup.strGroupId,this);
            }

        }
    }

    @Override
    public void onGroupExpand(int oldIndex, int newIndex, ShowGroup group, ShowGroupData groupData){
        if(groupData == null){
            this.requestGroupShows(group);
        }

        this.pinnedGroupPosition = newIndex;
        // -1 means no group was open before, so there is no collapse to report.
        if(oldIndex != -1 && this.collapseListener != null){
            this.collapseListener.onCollapsed(oldIndex);
        }

        this.pinTopItem.bind(group, true, this.selectionManager.isGroupChecked(group));
        if(group.status != 2){
            this.pinTopItem.setStatus(2);
        }

        int showCount = 0;
        if((groupData != null) && (groupData.shows != null)){
            showCount = groupData.shows.size();
        }

        // This is 0 until the shows arrive. The show-list result then sets it again.
        this.pinTopItem.setPosition(showCount);
    }

    @Override
    public void onGroupCollapse(int newIndex){
        // Resetting to -1 stops onScroll from showing the header again.
        this.pinnedGroupPosition = -1;
        this.pinTopItem.visible.set(false);
        Logger3.info("AlbumDownloadSelectorViewModel", "pinTopVisible set false by onCollapsedGroup");
    }

    /**
     * totalSelected sums every group's selection, and the unpaid count comes from countSelected.
     * Example: a fully checked group with 10 selected and noPayNum 4, plus a group with 3 selected
     * of which 1 is unpaid, gives 13 and 5.
     */
    @Override
    public void onCheckedGroupsChanged(HashMap<String, ShowGroupSelection> checkedGroups){
        boolean groupChecked = false;
        int totalSelected;
        if((checkedGroups != null) && !checkedGroups.isEmpty()){
            totalSelected = 0;
            for (ShowGroupSelection selection : checkedGroups.values()) {
                totalSelected += selection.getSelectedCount();
            }

            this.updateSelectedText(totalSelected, countSelected(checkedGroups.values()));
        } else {
            this.updateSelectedText(0, 0);
            totalSelected = 0;
        }

        if(checkedGroups != null) {
            ShowGroup pinnedGroup = this.pinTopItem.getShowGroup();
            if(pinnedGroup != null) {
                ShowGroupSelection pinnedSelection = checkedGroups.get(pinnedGroup.strGroupId);
                if(pinnedSelection != null) {
                    groupChecked = pinnedSelection.checked;
                }
            }
        }

        // The pinned header shows as checked only when its own group is fully checked.
        this.pinTopItem.expanded.set(groupChecked);
        int unpaidCount = checkedGroups == null ? 0 : countSelected(checkedGroups.values());
        if(this.summaryListener != null) {
            this.summaryListener.onSummaryChanged(this.selectionManager.getCheckedGroups(), totalSelected, unpaidCount, this.price, this.originalPrice);
        }
    }

    /**
     * A fully checked group counts all of its unpaid shows (noPayNum). Any other group counts only
     * its unpaid selected shows. The collection must contain no null entries.
     */
    private int countSelected(Collection<ShowGroupSelection> groups){
        int selectedCount = 0;
        for (ShowGroupSelection selectedGroup : groups) {
            if(selectedGroup.checked){
                selectedCount += selectedGroup.group.noPayNum;
            }else if(selectedGroup.getSelectedCount2() > 0){
                selectedCount += selectedGroup.getSelectedCount2();
            }
        }
        return selectedCount;
    }

    private void updateSelectedText(int selectedNum, int noPayNum) {
        this.selectedCount.set(selectedNum);
        // When nothing unpaid is selected, only the plain count is shown.
        if(noPayNum <= 0) {
            this.selectedText.set(RadioUtil.getFormattedString(R.string.buy_show_selected_num, new Object[]{Integer.valueOf(selectedNum)}));
        } else {
            SpannableString span = new SpannableString(RadioUtil.getFormattedString(R.string.buy_show_in_download, new Object[]{Integer.valueOf(selectedNum), Integer.valueOf(noPayNum)}));
            // Colour runs from the first "(" to the end, so the formatted text must contain "("
            // for the span start to be valid.
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFDFB55E")), span.toString().indexOf("("), span.length(), 33);
            this.selectedText.set(span);
        }
    }
    public boolean hasSelection(){
        return this.selectionManager.getCheckedGroups().size() > 0;
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Reloads the album's groups and then resets the checked groups.
     */
    public void selectGroup(@NonNull String albumId)
    {
        this.setAlbumId(albumId);
        this.selectionManager.resetCheckedGroups(true);
    }

    public static interface SummaryListener {
        void onSummaryChanged(Collection<ShowGroupSelection> checkedGroups, int totalSelected, int selectedCnt, int price, int originalPrice);
    }

    public static interface CollapseListener {
        void onCollapsed(int groupPosition);

        void onPinnedChanged(int oldPosition, int newPosition);
    }

    public static interface GroupIdListener {
        void onGroupIdChanged(@NonNull String groupId);
    }
}
