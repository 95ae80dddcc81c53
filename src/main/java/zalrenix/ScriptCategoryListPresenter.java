/*
 * Backs one page of script categories with a list adapter and a hasMore flag. The adapter is
 * filled either from scripts the parent fragment already holds or from a server request. The first
 * page (position 0) under ScriptSecondaryCategoryFragment reuses the parent's scripts and paging
 * info, and any page still empty after that requests its category's scripts. Load-more events call
 * the same request, and results with id 3013 append to the adapter and update hasMore from the
 * stored paging info.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetCategoryRecordScriptRsp;

import android.os.Bundle;
import android.widget.ListAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.tencent.app.base.business.BizResult;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;
import com.tencent.radio.ugc.script.ui.ScriptSecondaryCategoryFragment;

public class ScriptCategoryListPresenter extends FragmentViewModel {
    /**
     * Paging state sent with each request and replaced by the one in each successful response. It
     * is null until the first request or until it is reused from the parent.
     */
    private CommonInfo commonInfo;
    private ScriptListAdapter adapter;
    private String categoryId;
    public ObservableBoolean hasMore = new ObservableBoolean(true);

    public ScriptCategoryListPresenter(@NonNull RadioBaseFragment fragment, int position) {
        super(fragment);
        this.adapter = new ScriptListAdapter(fragment, false, false);
        Bundle arguments = fragment.getArguments();
        // Without arguments there is no category id, so nothing is loaded at all.
        if (arguments != null) {
            this.categoryId = arguments.getString("KEY_CATEGORY_ID");
            if (position == 0 && (fragment.getParentFragment() instanceof ScriptSecondaryCategoryFragment)) {
                ScriptSecondaryCategoryFragment parentFragment = (ScriptSecondaryCategoryFragment) fragment.getParentFragment();
                this.adapter.setData(parentFragment.getScripts());
                this.commonInfo = parentFragment.getCommonInfo();
                // Missing paging info counts as more to load.
                this.hasMore.set(this.commonInfo == null || this.commonInfo.hasMore == 1);
            }
            // Also covers a parent that returned no scripts, so an empty first page still fetches.
            if (this.adapter.getCount() <= 0) {
                requestScripts(false);
            }
        }
    }

    public ListAdapter getAdapter() {
        return this.adapter;
    }

    public RadioPullToRefreshListView.OnLoadMoreListener createRefreshListener() {
        return new RadioPullToRefreshListView.OnLoadMoreListener() {
            @Override // com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView.OnLoadMoreListener
            public boolean onLoadMoreRequested(RadioPullToRefreshListView refreshListView, RadioPullToRefreshListView.EventSource eventSource) {
                ScriptCategoryListPresenter.this.requestScripts(true);
                return false;
            }

            @Override // com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView.OnLoadMoreListener
            public void onLoadMoreFinished(RadioPullToRefreshListView refreshListView) {
            }
        };
    }

    @Override
    protected void handleResult(@NonNull BizResult bizResult) {
        switch (bizResult.getId()) {
            case 3013:
                handleResult((RequestResult) bizResult);
                return;
            default:
                return;
        }
    }

    /**
     * A failed request or a null body leaves the list unchanged, but hasMore is still recomputed
     * from the last known paging info.
     */
    private void handleResult(RequestResult result) {
        if (result.getSucceed()) {
            GetCategoryRecordScriptRsp rsp = (GetCategoryRecordScriptRsp) result.getResponse().getBusiRsp();
            if (rsp != null) {
                this.commonInfo = rsp.commonInfo;
                this.adapter.addData(rsp.script, true, null);
            }
        }
        this.hasMore.set(this.commonInfo == null || this.commonInfo.hasMore == 1);
    }

    private void requestScripts(boolean isRefresh) {
        AlbumSelector requester = getScriptRequester();
        if (requester != null) {
            if (this.commonInfo == null) {
                this.commonInfo = new CommonInfo();
            }
            // A load-more call (isRefresh true) sends 0, and the initial load from the constructor
            // sends 1.
            this.commonInfo.isRefresh = isRefresh ? (byte) 0 : (byte) 1;
            // This presenter is passed as the listener for the result.
            requester.getScriptSecondaryCategory2(this.commonInfo, this.categoryId, true, this);
        }
    }

    private AlbumSelector getScriptRequester() {
        return RadioContext.getInstance().getManager(AlbumSelector.class);
    }
}
