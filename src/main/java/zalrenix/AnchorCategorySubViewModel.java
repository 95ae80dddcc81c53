/*
 * Drives one category's paged list. loadData sends a refresh request with isRefresh 1, and the
 * load-more listener built in bindView sends further pages with isRefresh 0, reusing the
 * CommonInfo the server last returned. Replies come back through handleResult under id 34002. A
 * reply with items replaces or extends the adapter data, depending on the echoed isRefresh flag.
 * An empty or failed reply shows a retry error view when nothing is listed yet, and otherwise only
 * ends the load-more state. bindView must run before any reply arrives, because the reply paths
 * use listView and view.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetAnchorCategoryRsp;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;

/**
 * 精选-分类列表viewmodel
 */
public class AnchorCategorySubViewModel extends BaseViewModel
{

    private String categoryId; // 分类Id
    private CommonInfo commonInfo; // 通用请求参数
    private AnchorCategoryListAdapter adapter; // 列表接口
    private RadioPullToRefreshListView.OnLoadMoreListener refreshListener; // 加载更多监听
    /**
     * Found by bindView; setLoadMoreState and the failure path call into it.
     */
    private RadioPullToRefreshListView listView;
    /**
     * Root view from bindView, used as the container the error view is shown in and hidden from.
     */
    private View view;

    public AnchorCategorySubViewModel(@NonNull RadioBaseFragment fragment, String categoryId)
    {
        super(fragment);
        adapter = new AnchorCategoryListAdapter(fragment);
        this.categoryId = categoryId;
    }

    public void bindView(View view)
    {
        this.view = view;
        listView = (RadioPullToRefreshListView) view.findViewById(R.id.anchor_category_list);
        refreshListener = new RadioPullToRefreshListView.OnLoadMoreListener()
        {
            @Override
            public boolean onLoadMoreRequested(RadioPullToRefreshListView view, RadioPullToRefreshListView.EventSource source)
            {
                // With no CommonInfo from loadData or an earlier reply there is no paging state to
                // send, so the list is told that no load started.
                if (commonInfo == null)
                {
                    return false;
                }

                // Marks the request as an append; onCategoryLoaded reads the echoed flag to choose
                // addData over setData.
                commonInfo.isRefresh = 0;
                AnchorDataService service = RadioContext.getInstance().getService(AnchorDataService.class);
                if (service == null)
                {
                    return false;
                }
                // Returning true tells the list that a load is in flight; setLoadMoreState ends it
                // when the reply is handled.
                service.requestAnchorCategory(commonInfo, categoryId, 0, AnchorCategorySubViewModel.this);
                return true;
            }

            @Override
            public void onLoadMoreFinished(RadioPullToRefreshListView view)
            {

            }
        };
    }

    public void loadData()
    {
        AnchorDataService service = RadioContext.getInstance().getService(AnchorDataService.class);
        if (service == null)
        {
            return;
        }
        if (commonInfo == null)
        {
            commonInfo = new CommonInfo();
        }
        // A refresh reuses any CommonInfo already held but always flags the request as a refresh.
        commonInfo.isRefresh = 1;
        service.requestAnchorCategory(commonInfo, categoryId, 0, this);
    }

    @Override
    public void handleResult(@NonNull BizResult result)
    {
        switch (result.getId())
        {
            // 34002 is the task id requestAnchorCategory gives its requests; results with other
            // ids are ignored.
            case 34002:
                handleResult2(result);
                break;
            default:
                break;
        }
    }

    private void handleResult2(BizResult result)
    {
        GetAnchorCategoryRsp rsp = (GetAnchorCategoryRsp) result.getData();
        // An empty itemList counts as failure even when the request succeeded, so an empty page
        // goes down the else branch.
        if (rsp != null && !RadioUtil.isCollectionEmpty(rsp.itemList))
        {
            onCategoryLoaded(rsp);
        }
        else
        {
            Logger3.warn("AnchorCategorySubViewModel",
                    "GetAnchorCategoryRsp() failed, errorCode=" + result.getResultCode() + " errorMsg=" + result.getResultMsg());
            // A failure whose reply carries no CommonInfo, or one echoing a refresh, is handled as
            // a refresh failure. A failed load-more that echoes paging state only updates
            // load-more from hasMore.
            if (rsp == null || rsp.commonInfo == null || rsp.commonInfo.isRefresh != 0)
            {
                // The full-page retry error only appears when the list has no rows; otherwise the
                // rows stay and the load-more spinner is stopped.
                if (adapter.getCount() <= 0)
                {
                    fragment.showErrorTipWithAction(0, result.getResultMsg(), null, true,
                            true, RadioUtil.getString3(R.string.show_click_retry), new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View view)
                                {
                                    // The click can come after the fragment has gone, so the retry
                                    // runs only while it is still active.
                                    if (fragment != null && fragment.isActive())
                                    {
                                        fragment.hideErrorView((ViewGroup) AnchorCategorySubViewModel.this.view);
                                        loadData();
                                    }
                                }
                            });
                    fragment.showErrorView((ViewGroup) view);
                }
                else
                {
                    listView.setLoadMoreComplete(true);
                }
                // The warning tip is shown on every refresh failure, whether or not the error view
                // replaced the list.
                BannerTips.showWarningTip(fragment.getActivity(), result.getResultMsg());
            }
            else
            {
                setLoadMoreState(rsp.commonInfo.hasMore == 1);
            }
        }
    }

    public void onCategoryLoaded(@NonNull GetAnchorCategoryRsp rsp)
    {
        commonInfo = rsp.commonInfo;
        // A missing CommonInfo is treated as a refresh, so the list is replaced rather than
        // extended.
        if (commonInfo == null || commonInfo.isRefresh != 0)
        {
            adapter.setData(rsp.itemList);
        }
        else
        {
            adapter.addData(rsp.itemList);
        }
        // Load-more stays enabled only while the server reports hasMore == 1. With a null
        // CommonInfo it is disabled, and onLoadMoreRequested would refuse anyway.
        setLoadMoreState(commonInfo != null && commonInfo.hasMore == 1);
    }

    public void setLoadMoreState(boolean enabled)
    {
        // Any pending load-more is ended first, then further load-more requests are enabled or
        // disabled.
        listView.setLoadMoreComplete(true);
        listView.setLoadMoreEnabled(enabled);
    }

    public AnchorCategoryListAdapter getAdapter()
    {
        return adapter;
    }

    public RadioPullToRefreshListView.OnLoadMoreListener getRefreshListener()
    {
        return refreshListener;
    }


}
