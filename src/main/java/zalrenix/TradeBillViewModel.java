/*
 * Loads the user's trade bill history page by page into a TradeBillAdapter. loadFirstPage sends a
 * refresh request and onLoadMore a follow-up one, both answered through handleResult, which
 * dispatches by result id to the first-page or next-page handler. The CommonInfo returned with
 * each page replaces the stored one and is sent with the next request, while hasMore tracks
 * whether more pages exist.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetTradeBillRecordRsp;
import EVBEBEX.TradeBillRecord;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView;

import java.util.ArrayList;
import java.util.Iterator;

public class TradeBillViewModel extends BaseViewModel implements RadioPullToRefreshRecycleView.OnLoadMoreListener {
    private CommonInfo commonInfo;

    public ObservableBoolean hasMore = new ObservableBoolean();
    public TradeBillAdapter adapter = new TradeBillAdapter();
    public ObservableBoolean isLoading = new ObservableBoolean(true);

    public TradeBillViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
    }

    public void loadFirstPage() {
        // A fresh CommonInfo with isRefresh 1 starts paging over; without the service nothing is
        // requested and isLoading stays true.
        commonInfo = new CommonInfo();
        commonInfo.isRefresh = 1;

        AutoPurchaseService service = AppRuntime.getInstance().getService(PayService.class);
        if (service != null) {
            service.getTradeBillRecordRefresh(commonInfo, null, this);
        }
    }

    private void requestRecords(CommonInfo commonInfo) {
        AutoPurchaseService service = AppRuntime.getInstance().getService(PayService.class);
        if (service != null) {
            service.getTradeBillRecord(commonInfo, null, this);
        }
    }

    @Override
    protected void handleResult(@NonNull BizResult result) {
        // Loading ends on any result, but a failure only shows a tip and returns before the base
        // class sees it.
        isLoading.set(false);

        if (!result.getSucceed()) {
            ToastUtils.showInfoTip(getContext(), R.string.error_default_tip);
            return;
        }

        // Id 27033 is handled as a first page and 27034 as a following page; other ids go straight
        // to the base class.
        switch (result.getId()) {
            case 27033:
                handleFirstPage((GetTradeBillRecordRsp) result.getData());
                break;
            case 27034:
                handleNextPage((GetTradeBillRecordRsp) result.getData());
                break;
        }

        super.handleResult(result);
    }

    private void handleFirstPage(GetTradeBillRecordRsp rsp) {
        if (rsp == null) {
            Logger2.info("TradeBillViewModel", "get data empty");
            ToastUtils.showInfoTip(getContext(), R.string.mine_trade_bill_empty);
            return;
        }

        ArrayList<TradeBillRecord> records = rsp.billRecordLists;
        removeInvalidRecords(records);

        CommonInfo info = rsp.commonInfo;
        if (info != null) {
            setHasMore(info.hasMore == 1);
            commonInfo = info;
        }

        // An empty first page leaves the existing rows in place; only a non-empty one replaces
        // them.
        if (!ResourceUtils.isCollectionEmpty(records)) {
            adapter.clearRecords();
            adapter.addRecords(records);
        } else {
            Logger2.info("TradeBillViewModel", "get data empty");
        }
        adapter.notifyDataSetChanged();
    }

    private void handleNextPage(GetTradeBillRecordRsp rsp) {
        if (rsp == null) {
            setHasMore(false);
            Logger2.info("TradeBillViewModel", "get more fail");
            return;
        }

        ArrayList<TradeBillRecord> records = rsp.billRecordLists;
        removeInvalidRecords(records);

        if (!ResourceUtils.isCollectionEmpty(records)) {
            // Rows are appended after the current count, so 20 rows plus 10 new ones notify an
            // insert of 10 at position 20; records.size() is read after filtering, matching what
            // was added.
            final int existingCount = adapter.getItemCount();
            adapter.addRecords(records);
            adapter.notifyItemRangeInserted(existingCount, records.size());
        } else {
            Logger2.info("TradeBillViewModel", "get more empty");
        }

        CommonInfo info = rsp.commonInfo;
        if (info != null) {
            setHasMore(info.hasMore == 1);
            commonInfo = info;
        }
    }

    /**
     * Filters the list in place, dropping null records and those with empty recordText, so callers
     * continue with the shortened list.
     */
    private void removeInvalidRecords(ArrayList<TradeBillRecord> records) {
        if (ResourceUtils.isCollectionEmpty(records)) return;

        Iterator<TradeBillRecord> iterator = records.iterator();
        while (iterator.hasNext()) {
            TradeBillRecord record = iterator.next();
            if (record == null || TextUtils.isEmpty(record.recordText)) {
                iterator.remove();
            }
        }
    }

    @Override
    public boolean onLoadMore(RadioPullToRefreshRecycleView.EventSource source) {
        // Returns true whatever happens to the request, including when no service is found.
        requestRecords(commonInfo);
        return true;
    }

    private void setHasMore(boolean value) {
        hasMore.set(value);
        // ObservableBoolean.set notifies only on a change, so notifyChange makes observers hear
        // every page's answer, even a repeated one.
        hasMore.notifyChange();
    }
}
