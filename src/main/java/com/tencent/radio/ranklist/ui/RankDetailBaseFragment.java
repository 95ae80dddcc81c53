/*
 * Shared base for the rank detail pages. onCreate reads the column id, title, period, display type
 * and rank type from the arguments. onCreateView builds the action bar and list, asks the subclass
 * for its adapter, and then starts a stored-list load with a spinner. Results come back through
 * onBizResultReceived. Id 21013 fills the adapter from a RankListDetailBiz and then always
 * triggers a server fetch. Id 21002 fills it from a GetRankPageDetailRsp and saves the response
 * with saveCategoryListToDb. The CommonInfo from the latest response is kept and sent with the
 * next fetch. Subclasses supply the adapter, row clicks and extra refresh triggers.
 */
package com.tencent.radio.ranklist.ui;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetRankPageDetailRsp;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;
import com.tencent.radio.ranklist.model.RankListDetailBiz;

import zalrenix.BannerTips;
import zalrenix.LegacyLogger;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.RankListAdapter;
import zalrenix.RankListService;
import zalrenix.RankReportHelper;

public abstract class RankDetailBaseFragment extends RadioBaseFragment
{
    /**
     * This is public and used as the log tag by subclasses too.
     */
    public static final String logTag = RankDetailBaseFragment.class.getSimpleName();

    protected RadioPullToRefreshListView listView;
    /**
     * Reassigned from onFakeShowsEmpty before every load or fetch, so it holds whichever service
     * the last request used.
     */
    protected RankListService loader;
    private String columnId;
    protected int periodType;
    protected int displayType;
    /**
     * The Normal default is overwritten in onCreate whenever arguments exist; a missing
     * "KEY_RANK_TYPE" then leaves it null.
     */
    protected  RankDetailTabFragment.EnumRankType rankType = RankDetailTabFragment.EnumRankType.Normal;
    protected RankListAdapter adapter;

    private ViewGroup contentContainer;
    private String columnName;
    private FrameLoading loadingView;
    /**
     * Null until the first successful response arrives; it is then passed back unchanged in each
     * fetchRankListDetail call.
     */
    private CommonInfo commonInfo;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // This must run before onCreateView, because initViews and createAdapter read columnName,
        // displayType and rankType.
        popOrFinish();

        setHasActionBar(true);
    }

    // 获取上一界面传过来的参数，供之后刷新时使用
    private void popOrFinish()
    {
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            // A missing column name falls back to the generic rank list title.
            columnName = bundle.getString("key_column_name", RadioUtil.getString3(R.string.rank_list_title));
            columnId = bundle.getString("key_column_id");
            // An empty id only shows a tip; loading still goes ahead with it.
            if (TextUtils.isEmpty(columnId))
            {
                BannerTips.showInfoTip(getActivity(), RadioUtil.getString3(R.string.boot_param_invalid));
            }
            // Missing ints read as 0 from the Bundle.
            periodType = bundle.getInt("key_period_type");
            displayType = bundle.getInt("key_display_type");
            rankType = (RankDetailTabFragment.EnumRankType)bundle.getSerializable("KEY_RANK_TYPE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        RankReportHelper.reportEvent96();
        contentContainer = (ViewGroup)inflater.inflate(R.layout.radio_ranklist_list_container_layout, container, false);
        initViews(contentContainer);

        // This runs after initViews so that the loading view and adapter exist before showLoading
        // and any result arrive.
        isContentRoot();

        return contentContainer;
    }


    private void isContentRoot()
    {
        // The service is looked up from RadioContext on every request. A null service skips the
        // request and leaves the spinner off.
        loader = onFakeShowsEmpty();
        if (loader != null)
        {
            loader.loadCategoryListFromDb(columnId, periodType, this);
            showLoading();
        }
    }

    protected void onCountdownFinished()
    {
        loader = onFakeShowsEmpty();
        if (loader != null)
        {
            // commonInfo is null on a fetch that happens before any successful response has been
            // handled.
            loader.fetchRankListDetail(commonInfo, columnId, periodType, this);
        }
    }


    /**
     * The list is found through the field contentContainer, while the loading view is found
     * through the parameter; onCreateView passes the same view for both.
     */
    protected void initViews(View contentContainer)
    {
        // 初始化 actionbar
        setupActionBar();

        // 初始化列表
        listView = (RadioPullToRefreshListView)this.contentContainer.findViewById(R.id.rank_list);
        // The list is static: load-more and pull-to-refresh are switched off, and refreshes come
        // only from code.
        listView.setLoadMoreEnabled(false);
        listView.setDefaultEmptyViewEnabled(true);
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
            {
                onRankItemClick(adapterView, view, i, l);
            }
        });

        // This is called during onCreateView, after onCreate, so subclass fields set in onCreate
        // are ready for the adapter.
        adapter = createAdapter(rankType, displayType);

        if (adapter != null)
        {
            listView.getRefreshableView().setAdapter(adapter);
        }

        // 初始化加载视图
        loadingView = (FrameLoading)contentContainer.findViewById(R.id.loading);
    }

    /**
     * Returning null leaves the list without an adapter.
     */
    protected abstract RankListAdapter createAdapter(RankDetailTabFragment.EnumRankType rankType, int displayType);

    /**
     * Rows do nothing when tapped unless a subclass overrides this.
     */
    protected void onRankItemClick(AdapterView<?> adapterView, View view, int i, long l)
    {

    }

    private void showLoading()
    {
        if (loadingView != null)
        {
            loadingView.startLoading();
        }

    }

    private void hideLoading()
    {
        if (loadingView != null)
        {
            loadingView.stopLoading();
        }
    }

    private void setupActionBar()
    {
        setNavigateUp(true);
        setTitle(columnName);
        ActionBar actionBar = getActionBarController().getActionBar();
        if (actionBar != null)
        {
            actionBar.setBackgroundDrawable(RadioUtil.getSkinBackgroundDrawable(getContext()));
        }
    }

    protected RankListService onFakeShowsEmpty()
    {
        return (RankListService)RadioContext.getInstance().getAccountService(RankListService.class);
    }

    @Override
    public void onBizResultReceived(BizResult result)
    {
        // Results with any other id are ignored.
        switch (result.getId())
        {
            case 21002:
                handleListDetail(result);
                break;
            case 21013:
                handleRankResult(result);
                break;
            default:
                break;
        }

    }

    /**
     * Shows an error view with the given message and a retry action.
     */
    private void onWordSelected(final String pullFailTip)
    {
        String tip = pullFailTip;
        int textSize = 0;
        boolean onlyShowTip = true;
        boolean showAction = true;
        String actionStr = RadioUtil.getString3(R.string.show_click_retry);
        View.OnClickListener listener = new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                hideErrorView(contentContainer);

                // Retry repeats the initial stored-list load and spinner; it does not call
                // fetchRankListDetail directly.
                isContentRoot();
            }
        };

        showErrorTipWithAction(textSize, tip, null, onlyShowTip, showAction,
                actionStr, listener);
        showErrorView(contentContainer);
    }

    private void handleListDetail(BizResult result)
    {
        // The spinner is stopped on both success and failure.
        hideLoading();

        GetRankPageDetailRsp rsp = (GetRankPageDetailRsp)result.getData();

        if (result.getSucceed() && rsp != null)
        {
            commonInfo = rsp.commonInfo;
            // A response without commonInfo is given an empty one, so the field reads below and
            // the next fetch have an object to work with.
            commonInfo = commonInfo != null ? commonInfo : new CommonInfo();

            // A non-zero noUpdate keeps the current rows and skips saving; only zero replaces the
            // items and stores the response.
            if (commonInfo.noUpdate == 0)
            {
                adapter.setItems(rsp.itemList);
                loader.saveCategoryListToDb(columnId, periodType, rsp);
            }

            // The list learns whether more exists from hasMore, though load-more itself stays
            // disabled.
            listView.completeRefresh(true, commonInfo.hasMore != 0, "");

        }
        else
        {
            LegacyLogger.d(logTag, "onGetRankListDetail() failed, errorCode=" + result.getResultCode() +
                    " errorMsg=" + result.getResultMsg());
            // The error view only appears when no rows are shown, so a failed refresh over
            // existing rows is only logged.
            if (adapter.getCount() <= 0)
            {
                onWordSelected(result.getResultMsg());
            }
        }
    }

    /**
     * handle the result of rank
     */
    private void handleRankResult(BizResult result)
    {
        // Rows are replaced only on success with a non-empty item list, and only then is the
        // spinner hidden. In every case a server fetch follows.
        if (result.getSucceed() && result.getData() != null)
        {
            RankListDetailBiz bizResult = (RankListDetailBiz)result.getData();
            if (bizResult.getRankPageDetailRsp != null && !RadioUtil.isCollectionEmpty(bizResult.getRankPageDetailRsp.itemList))
            {
                commonInfo = bizResult.getRankPageDetailRsp.commonInfo;
                adapter.setItems(bizResult.getRankPageDetailRsp.itemList);

                hideLoading();
            }
        }

        // request the rank list again
        onCountdownFinished();
    }


    /**
     * 判断列表在指定方向上是否还没有滚动到底端或者顶端。
     *
     * @param direction 大于零时检查底端，否则检查顶端。
     * @return 列表可见且未到达对应端时返回true, 否则返回false.
     */
    public boolean checkRequestCode(int direction)
    {
        // A null or hidden list yields false in either direction.
        boolean requestCode = false;

        // A direction of zero is treated like a negative one and checks the top.
        if (direction > 0)
        {
            if (listView != null)
            {
                ListView rankListView = listView.getRefreshableView();
                if (rankListView != null && rankListView.isShown())
                {
                    // The result is false only when the last visible position equals the adapter
                    // count and the last child's bottom matches the list's bottom. For example,
                    // with 10 items, position 10 and aligned bottoms give false.
                    requestCode = !(rankListView.getLastVisiblePosition() == adapter.getCount() &&
                            rankListView.getChildAt(rankListView.getChildCount() - 1).getBottom() ==
                                    rankListView.getBottom());
                }
            }
            return requestCode;
        }
        else
        {
            if (listView != null)
            {
                ListView rankListView = listView.getRefreshableView();
                if (rankListView != null && rankListView.isShown())
                {
                    // The result is false only when the first child is at position 0 with its top
                    // at 0; an empty list gives true.
                    requestCode = !(rankListView.getFirstVisiblePosition() == 0 &&
                            rankListView.getChildCount() > 0 && rankListView.getChildAt(0).getTop() == 0);
                }
            }
            return requestCode;
        }
    }
}
