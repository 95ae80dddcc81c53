/*
 * Loads albums for the category passed in the arguments and shows them in an action-sheet dialog,
 * and closes the fragment when that dialog is dismissed. onCreate reads the category and album id.
 * onCreateView builds the dialog, list and adapter and sends the request. The CategoryService
 * answers through onBizResultReceived. The result handler fills the adapter with a leading row,
 * the albums and a trailing row, or on failure with the leading row plus a retry error view, and
 * then shows the dialog. Paging info from each successful response is kept in commonInfo and sent
 * with the next request.
 */
package com.tencent.radio.recommend.ui;

import EVBEBEX.AlbumCollectionItem;
import EVBEBEX.Category;
import EVBEBEX.CommonInfo;
import EVBEBEX.GetAlbumListByCategoryRsp;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.empty.NoDataEmptyView;
import com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView;

import zalrenix.Logger3;
import zalrenix.RadioContext;
import zalrenix.CategoryService;
import zalrenix.RadioUtil;
import zalrenix.StatusBarUtils;
import zalrenix.BannerTips;
import zalrenix.BaseActionSheet;
import zalrenix.RefreshRecycleBinding;
import zalrenix.AlbumShowPlayEndRecommendAdapter;
import zalrenix.PlayEndRecommendAlbumData;
import zalrenix.ReportHelper4;
import zalrenix.ClickableItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class AlbumShowPlayEndRecommendFragment extends RadioBaseFragment
{
    private static final String TAG = "AlbumShowPlayEndRecommendFragment";
    /**
     * Its clickListener is reset on every showRecommendDialog call, so a click on the list
     * dismisses the dialog.
     */
    private ClickableItemViewModel presenter;
    private RadioPullToRefreshRecycleView recyclerView;
    private AlbumShowPlayEndRecommendAdapter adapter;
    /**
     * Both stay null when the arguments are missing. A null category, or one with an empty id,
     * means no request is sent.
     */
    private Category category;
    private String albumId;
    private ViewGroup contentView;
    private ViewGroup emptyContainer;
    /**
     * Its dismiss listener calls closeFragment, so dismissing the sheet in any way ends this
     * fragment.
     */
    private BaseActionSheet dialog;
    /**
     * Keeps the custom empty view from being built again when a retry succeeds a second time.
     */
    private boolean emptyViewShown;

    /**
     * Created on the first request and replaced by the response's copy after each success.
     * isRefresh is forced to 1 before every request.
     */
    private CommonInfo commonInfo; //分页信息

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, because isContentRoot hands category and albumId to the
        // adapter.
        onFakeShowsEmpty();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        contentView = (ViewGroup)inflater.inflate(R.layout.radio_pay_goods_layout, container, false);
        // The dialog, adapter and recyclerView have to exist before popOrFinish sends the request,
        // since the result handler uses all three.
        isContentRoot();
        popOrFinish();
        return contentView;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        Logger3.info(TAG, "onDestroy()");

        // A dialog still showing is dismissed here, which also fires its dismiss listener and so
        // closeFragment.
        dismissDialog();
    }

    private void onFakeShowsEmpty()
    {
        Bundle arg = getArguments();
        if (arg != null)
        {
            category = (Category)arg.getSerializable("key_category");
            albumId = arg.getString("key_album_id");
        }
        else
        {
            BannerTips.showInfoTip(getActivity(), R.string.boot_param_invalid);
            Logger3.error(TAG, "argument is null");
            // Closing here leaves category and albumId null. If the view is still built
            // afterwards, popOrFinish logs and sends nothing.
            closeFragment();
        }
    }

    private void isContentRoot()
    {
        dialog = new BaseActionSheet(getContext());
        dialog.bindLifecycle(this, dialog);
        dialog.setContentTopGuideline(StatusBarUtils.getTitleBarHeight());


        // Inflated with the application context and no parent, because the root becomes the dialog
        // content rather than part of this fragment's view.
        RefreshRecycleBinding refreshRecycleBinding =
                DataBindingUtil.inflate(LayoutInflater.from(RadioContext.getInstance().getAppContext()), R.layout.radio_album_show_play_end_recommend_layout,
                        null, false);
        recyclerView = refreshRecycleBinding.mRefreshView;
        emptyContainer = (ViewGroup)refreshRecycleBinding.getRoot();

        recyclerView.applyDefaultConfig();

        // Only one page is ever shown, so load-more stays off even though paging info is kept.
        recyclerView.setEnableLoadMore(false);

        adapter = new AlbumShowPlayEndRecommendAdapter(this, category, albumId);
        presenter = new ClickableItemViewModel(this, adapter);
        refreshRecycleBinding.setViewModel(presenter);

        dialog.setContentView(refreshRecycleBinding.getRoot());
        dialog.setOnDismissListener(() -> closeFragment());
    }

    private void popOrFinish()
    {
        showContent();
        if (commonInfo == null)
        {
            commonInfo = new CommonInfo();
        }

        commonInfo.isRefresh = 1;
        CategoryService categoryService = getAlbumService();
        if (categoryService != null)
        {
            // Without a category id nothing is requested, no result arrives and the dialog is
            // never shown.
            if (category != null && !TextUtils.isEmpty(category.categoryId))
            {
                categoryService.getAlbumListNoTab(commonInfo, category.categoryId, 0, null, this);
            }
            else
            {
                Logger3.info(TAG, "mCategory is null or categoryId is null");
            }
        }
    }

    @Override
    public void onBizResultReceived(@NonNull BizResult result)
    {
        // Results with any other id are ignored.
        if (18002 == result.getId())
        {
            handleAlbumListResult(result);
        }
    }

    private void handleAlbumListResult(@NonNull BizResult result)
    {
        hideContent();
        recyclerView.setVisibility(View.VISIBLE);
        // Cast before the success check, but it is only read on the success path.
        GetAlbumListByCategoryRsp data = (GetAlbumListByCategoryRsp)result.getData();

        if (!result.getSucceed() || result.getResultCode() != 0)
        {
            Logger3.error(TAG, "onGetAlbumListByCategory() failed, errorCode=" + result.getResultCode() + " errorMsg=" +
                    result.getResultMsg());

            BannerTips.showWarningTip(getActivity(), result.getResultMsg());

            List<PlayEndRecommendAlbumData> data1 = new ArrayList<PlayEndRecommendAlbumData>();

            // The list gets just the kind-3 row, the same row the success path puts at position 0.
            data1.add(new PlayEndRecommendAlbumData(null, 3));
            adapter.setData(data1);

            showRecommendDialog();
            // The retry button hides the error and calls popOrFinish again, which resends the
            // request with isRefresh set to 1.
            if (adapter != null && adapter.getItemCount() <= 1)
            {
                showErrorTipWithAction(0, result.getResultMsg(), null, true, true,
                        RadioUtil.getString3(R.string.show_click_retry), new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View view)
                            {
                                hideErrorView(emptyContainer);
                                popOrFinish();

                            }
                        });
                showErrorView(emptyContainer);
            }

        }
        else
        {
            // Installs the empty view only once, before the albums are set, so an empty response
            // shows the no-data message.
            showEmptyView();
            showAlbumList(data);
        }
    }

    private void showEmptyView()
    {
        if (!emptyViewShown)
        {
            NoDataEmptyView emptyView = new NoDataEmptyView(getContext());
            emptyView.setLayoutId(R.layout.radio_widget_nodata_empty_view);
            emptyView.setIcon(R.drawable.ic_blank_noplay);
            emptyView.setMessage(RadioUtil.getString3(R.string.no_recommend_data), (String) null);
            recyclerView.setCustomEmptyView(emptyView);
            emptyViewShown = true;
        }
    }

    //推荐专辑
    private void showAlbumList(GetAlbumListByCategoryRsp data)
    {

        // Stores the server's paging info for the next call to popOrFinish.
        commonInfo = data.commonInfo;
        List<PlayEndRecommendAlbumData> items = buildItems(data);
        items.add(0, new PlayEndRecommendAlbumData(null, 3));
        // The cap keeps the leading row plus ten albums. Example: 15 albums become 16 items and
        // are cut to 11. The trailing row then makes 12.
        if (items.size() > 11)
        {
            items = items.subList(0, 11);
        }

        // The trailing kind-2 row is added only when at least one album exists. Zero albums leave
        // the single leading row.
        if (items.size() > 1)
        {
            items.add(new PlayEndRecommendAlbumData(null, 2));
        }

        adapter.setData(items);

        showRecommendDialog();
    }

    private List<PlayEndRecommendAlbumData> buildItems(@NonNull GetAlbumListByCategoryRsp data)
    {
        List<PlayEndRecommendAlbumData> dataSource = new ArrayList<>();

        if (data.itemAlbumCollectionList != null)
        {
            for (AlbumCollectionItem item : data.itemAlbumCollectionList)
            {
                if (item != null)
                {
                    // Each non-null album becomes a kind-1 row in response order, and null entries
                    // are skipped.
                    final PlayEndRecommendAlbumData itemData = new PlayEndRecommendAlbumData(item, 1);
                    dataSource.add(itemData);
                }
            }
        }

        return dataSource;
    }

    private void showRecommendDialog()
    {
        Logger3.warn(TAG, "showPlayEndRecommendDialog");
        // When the fragment is no longer alive, neither the report nor the dialog happens.
        if (!isAlive())
        {
            Logger3.warn(TAG, "showPlayEndRecommendDialog is not alive");
            return;
        }

        ReportHelper4.reportEventV2("847", "");
        dialog.showInFragment(this);
        // An item click dismisses the dialog, and through its dismiss listener that also closes
        // the fragment.
        presenter.clickListener.set(view1 -> dismissDialog());
    }

    private void dismissDialog()
    {
        if (dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
        }
    }

    private void showContent()
    {
        if (contentView != null)
        {
            contentView.setVisibility(View.VISIBLE);
        }
    }

    private void hideContent()
    {
        if (contentView != null)
        {
            contentView.setVisibility(View.GONE);
        }
    }

    private static CategoryService getAlbumService()
    {
        return RadioContext.getInstance().getService(CategoryService.class);
    }

}
