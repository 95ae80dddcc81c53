/*
 * Loads a paid item's show groups through PayService and hands them to SelectShowAdapter. It turns
 * the adapter's check changes into a selected count, a select-all flag and a SelectionListener
 * callback carrying the group prices. handleResult receives both asynchronous replies: the group
 * list, which marks every group checked, and one group's show list, which is cached in the
 * adapter. It also keeps a pinned header for the expanded group. expandedPosition and the header's
 * show count, set on unfold and when a show list arrives, decide in onScroll whether the header is
 * visible, and clicking the header collapses that group.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetShowGroupListRsp;
import EVBEBEX.GetShowListByGroupIdRsp;
import EVBEBEX.ItemStatus;
import EVBEBEX.ShowGroup;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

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
import com.tencent.radio.pay.model.PayItemInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class BuyBulkViewModel extends FragmentViewModel implements View.OnClickListener,
        SelectShowAdapter.AdapterListener
{
    private static final String TAG = "BuyBulkViewModel";
    private String itemId;
    public final SelectShowAdapter adapter;
    private BulkSelectorBaseBinding listHolder;
    public AbsListView.OnScrollListener scrollListener;

    /**
     * Group position of the single expanded group, or INVALID_POSITION when none is; the scroll
     * listener and the header click act only while it is valid.
     */
    private int expandedPosition;
    public ShowGroupViewModel pinTopModel;

    private SelectionListener selectionListener;
    /**
     * Per-show price and original price from the group list reply, passed on unchanged with every
     * selection change.
     */
    private int price;
    private int originalPrice;

    public final ObservableField<String> selectedText = new ObservableField<>();
    public final ObservableInt selectedCount = new ObservableInt();
    public final ObservableBoolean selectAll = new ObservableBoolean(false);
    public final ObservableBoolean hasNoPay = new ObservableBoolean(true);
    public final ObservableBoolean loading = new ObservableBoolean(false);

    /**
     * Sum of noPayNum over all groups; select-all is on when the selected count equals it.
     */
    private int noPayTotal;
    private ChargeKeyListener chargeKeyListener;
    private String reportId;

    public BuyBulkViewModel(@NonNull RadioBaseFragment fragment, BulkSelectorBaseBinding binding)
    {
        super(fragment);
        listHolder = binding;
        adapter = new SelectShowAdapter(fragment, this);
        initPinTop();
        initScrollListener();
    }

    private void initPinTop()
    {
        pinTopModel = new ShowGroupViewModel(fragment, adapter);
        pinTopModel.iconDrawable.set(new ColorDrawable(ThemeUtils.getAttrColor(getContext2(), R.attr.skinB1)));
        // Collapses the expanded group, scrolls back to it and resets the header state directly,
        // so the header hides at once.
        pinTopModel.setClickListener(v -> {
            if (expandedPosition != AdapterView.INVALID_POSITION)
            {
                listHolder.listView.collapseGroup(expandedPosition);
                listHolder.listView.smoothScrollToPosition(expandedPosition, expandedPosition);
                onGroupFolded(expandedPosition);
            }
        });
        pinTopModel.visible.set(false);
        AbstractSelectItemBinding binder = DataBindingUtil.inflate(LayoutInflater.from(getContext2()),
                R.layout.radio_select_show_in_bulk_item_pin_top, null, false);
        binder.setItem(pinTopModel);
        // No group is expanded until the adapter reports one.
        expandedPosition = AdapterView.INVALID_POSITION;
    }

    private void initScrollListener()
    {
        scrollListener = new AbsListView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState)
            {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
            {
                Logger3.debug(TAG, "onScroll, firstVisibleItem = " + firstVisibleItem + ", visibleItemCount = "
                        + visibleItemCount + ", totalItemCount = " + totalItemCount);
                // Visibility is recalculated only while a group is expanded; otherwise the header
                // keeps whatever onGroupFolded set.
                if (expandedPosition != AdapterView.INVALID_POSITION)
                {
                    // Example: group 3 expanded with 4 shows gives 7, so the header shows while
                    // the first visible row is 3 to 6, and hides from row 7 on or above row 3.
                    int canVisibleLength = expandedPosition + pinTopModel.getPosition();
                    if (expandedPosition <= firstVisibleItem && firstVisibleItem < canVisibleLength)
                    {
                        pinTopModel.visible.set(true);
                        Logger3.info(TAG, "pinTopVisible set true by onScroll, " +
                                        "mExpandedPosition = " + expandedPosition + ", canVisibleLength + " + canVisibleLength);
                    } else
                    {
                        pinTopModel.visible.set(false);
                        Logger3.info(TAG, "pinTopVisible set false by onScroll");
                    }
                }

            }
        };
    }

    /**
     * reportId only tags the select-all report; itemId drives both server requests and the
     * album-purchase check.
     */
    public void load(String itemId, String reportId)
    {
        this.itemId = itemId;
        this.reportId = reportId;
        requestGroups();
    }

    private void requestGroups()
    {
        // loading is cleared when the group list reply arrives; if the service is missing, it
        // stays set.
        loading.set(true);
        PayService payModuleService = (PayService) RadioContext.getInstance().getService(PayService.class);
        if (payModuleService != null)
        {
            // This object is passed as the result handler, so the reply comes back through
            // handleResult.
            payModuleService.getShowGroupList((CommonInfo) null, itemId, this);
        }
    }

    public void setSelectionListener(SelectionListener l)
    {
        selectionListener = l;
    }

    public void setChargeKeyListener(ChargeKeyListener l)
    {
        chargeKeyListener = l;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.buy_bulk_select_all:
                // The current selectAll value is applied to every group at once; only turning it
                // on is reported.
                boolean checked = selectAll.get();
                adapter.refreshChecked(checked);
                if (checked)
                {
                    PayReportHelper.reportRecord(ReportRecordFactory2.buildRecord("326", "3"), reportId);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void handleResult(@NonNull BizResult result)
    {
        switch (result.getId())
        {
            // Group list reply: a null body shows an error tip and leaves the list unchanged.
            case 27023:
                loading.set(false);
                GetShowGroupListRsp rsp = (GetShowGroupListRsp)result.getData();
                if (rsp == null)
                {
                    BannerTips.showInfoTip(getContext2(), R.string.error_default_tip);
                    return;
                }
                price = rsp.price;
                originalPrice = rsp.originalPrice;
                updateNoPayTotal(rsp.vecShowGroup);
                // Passing true marks every group checked, which runs onCheckedGroupsChanged and
                // the selection listener straight away.
                adapter.setData(rsp.vecShowGroup, rsp.price, true);
                // For album purchases, the shows of the first group with unpaid shows are fetched
                // up front, so its charge status can reach the charge key listener.
                if (isAlbumPurchase() && RadioUtil.getCollectionSize(rsp.vecShowGroup) > 0)
                {
                    for (ShowGroup show : rsp.vecShowGroup)
                    {
                        if (show != null && show.noPayNum > 0)
                        {
                            requestPurchase(show);
                            break;
                        }
                    }
                }
                break;
            case 27024:
                // Show list reply for one group; the group id comes back as a result extra.
                GetShowListByGroupIdRsp groupIdRsp = (GetShowListByGroupIdRsp)result.getData();
                if (groupIdRsp == null)
                {
                    BannerTips.showInfoTip(getContext2(), R.string.error_default_tip);
                    return;
                }
                String groupId = result.getString("bizGroupId");
                if (isAlbumPurchase() && groupIdRsp.itemUserInfo != null
                        && groupIdRsp.itemUserInfo.showChargeStatus != null)
                {
                    // Only the first key the map's iteration yields is passed on; an empty map or
                    // an empty key sends nothing.
                    String showKey = null;
                    for (Map.Entry<String, ItemStatus> entry : groupIdRsp.itemUserInfo.showChargeStatus.entrySet())
                    {
                        showKey = entry.getKey();
                        break;
                    }
                    if (!TextUtils.isEmpty(showKey) && chargeKeyListener != null)
                    {
                        chargeKeyListener.onChargeKey(showKey);
                    }
                }
                // Caching the list lets the adapter show children and build the unpurchased map
                // used when a show is unchecked.
                adapter.putShowList(groupId, groupIdRsp.vecShow, groupIdRsp.itemUserInfo);
                // Sets the header's scroll range to the number of shows just loaded for the pinned group.
                ShowGroup pinned = pinTopModel.getShowGroup();
                // Replies also come from the album prefetch, so only a reply for the pinned group,
                // while it is still expanded, changes its range.
                if (expandedPosition != AdapterView.INVALID_POSITION && pinned != null
                        && TextUtils.equals(pinned.strGroupId, groupId))
                {
                    pinTopModel.setPosition(groupIdRsp.vecShow == null ? 0 : groupIdRsp.vecShow.size());
                }
                break;
            default:
                break;
        }
    }

    /**
     * True only when the cached info for itemId has purchase type 1004; an empty itemId or a cache
     * miss gives false.
     */
    private boolean isAlbumPurchase()
    {
        boolean isAlbumPurchase = false;
        if (!TextUtils.isEmpty(itemId))
        {
            PayCacheManager cache = PayCacheManager.getInstance();
            PayItemInfo info = cache.getItem(0, itemId);
            if (info != null)
            {
                int type = AlbumPurchaseTypeUtil.getPurchaseType(info.itemStatus);
                if (1004 == type)
                {
                    isAlbumPurchase = true;
                }
            }
        }
        return isAlbumPurchase;
    }

    private void updateNoPayTotal(ArrayList<ShowGroup> groups)
    {
        // Example: groups with 3, null and 2 unpaid shows give noPayTotal 5 and hasNoPay true; a
        // null or empty list gives 0 and false.
        if (groups != null && !groups.isEmpty())
        {
            int total = 0;
            for (ShowGroup group : groups)
            {
                if (group != null)
                {
                    total += group.noPayNum;
                }
            }
            noPayTotal = total;
            hasNoPay.set(noPayTotal != 0);
        } else
        {
            hasNoPay.set(false);
            noPayTotal = 0;
        }
    }

    private void requestPurchase(@Nullable ShowGroup group)
    {
        // A null group is ignored; the reply goes to handleResult.
        if (group != null)
        {
            PayService payModuleService = (PayService) RadioContext.getInstance().getService(PayService.class);
            if (payModuleService != null)
            {
                payModuleService.getShowListByGroupId(null, itemId, group.strGroupId, this);
            }
        }
    }

    /**
     * Fetches shows only when none are cached, and the header range is then 0 until the reply sets
     * it. Only one group stays expanded, because the previous one is collapsed here.
     */
    @Override
    public void onGroupUnfolded(int oldGroupPosition, int groupPosition, ShowGroup group, ShowGroupData data)
    {
        // 当前展开item未加载节目信息
        if (null == data)
        {
            requestPurchase(group);
        }
        this.expandedPosition = groupPosition;
        // 折叠上次展开的group
        if (AdapterView.INVALID_POSITION != oldGroupPosition)
        {
            listHolder.listView.collapseGroup(oldGroupPosition);
        }
        // The header is bound to the new group together with that group's checked state.
        pinTopModel.bind(group, true, adapter.isGroupChecked(group));
        pinTopModel.setPosition(null == data || null == data.shows ? 0 : data.shows.size());
    }

    @Override
    public void onGroupFolded(int groupPosition)
    {
        this.expandedPosition = AdapterView.INVALID_POSITION;
        pinTopModel.visible.set(false);
        Logger3.info(TAG, "pinTopVisible set false by onCollapsedGroup");
    }

    @Override
    public void onCheckedGroupsChanged(HashMap<String, BuyGroup> checkedGroups)
    {
        // 处理选中节目的数量
        if (checkedGroups != null && !checkedGroups.isEmpty())
        {
            // Example: a checked group with 5 unpaid shows and an unchecked one with 2 picked
            // shows give 7.
            int count = 0;
            for (BuyGroup group : checkedGroups.values())
            {
                count += group.getSelectedCount();
            }
            updateSelectedCount(count);
        } else
        {
            updateSelectedCount(0);
        }
        // 处理分组选中状态
        boolean newState = false;
        if (checkedGroups != null)
        {
            ShowGroup pinTopData = pinTopModel.getShowGroup();
            if (pinTopData != null)
            {
                BuyGroup buyGroup = checkedGroups.get(pinTopData.strGroupId);
                if (buyGroup != null)
                {
                    newState = buyGroup.checked;
                }
            }
        }
        // The header's expanded flag is set from whether the pinned group is fully checked. It is
        // false when there is no pinned group or the group is only partly picked.
        pinTopModel.expanded.set(newState);

        final int numSelected = selectedCount.get();
        if (selectionListener != null)
        {
            // The adapter's checked groups are the same map passed in here, so the listener sees
            // the selection just counted.
            selectionListener.onSelectionChanged(adapter.getCheckedGroups(), numSelected, price, originalPrice);
        }
    }

    /**
     * With no groups, noPayTotal is 0, so a selection of 0 also sets selectAll to true.
     */
    private void updateSelectedCount(int selected)
    {
        selectedCount.set(selected);
        selectAll.set(noPayTotal == selected);
        selectedText.set(RadioUtil.getFormattedString(R.string.buy_show_selected_num, selected));
    }

    public interface SelectionListener
    {
        void onSelectionChanged(Collection<BuyGroup> groups, int numSelected, int price, int originalPrice);
    }

    public interface ChargeKeyListener
    {
        void onChargeKey(@NonNull String showId);
    }
}
