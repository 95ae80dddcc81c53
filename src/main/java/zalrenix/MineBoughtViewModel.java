/*
 * Drives the bought-album list screen for one list type. The constructor builds a bought adapter
 * and an empty-state adapter and configures a list controller with pull-to-refresh off. It then
 * asks the album service for the list from the network when one is available, or else from its
 * local store. Results come back through handleResult and fill the bought adapter. After each
 * result, updateAdapter swaps the controller to the empty adapter whenever the bought list has no
 * rows. Removal goes through a confirm dialog whose OK button runs an action prepared on each
 * click; that action calls the service and posts an event that onEventRemoveBoughtAlbum handles by
 * dropping the album from the adapter.
 */
package zalrenix;

import EVBEBEX.AlbumInfo;
import EVBEBEX.CommonInfo;
import EVBEBEX.GetBoughtListRsp;

import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;
import com.tencent.radio.mine.model.MineBoughtListInfo;

import java.util.ArrayList;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class MineBoughtViewModel extends FragmentViewModel
{
	/**
	 * Passed to both adapters and to every service call. Type 0 also clears the bought red point
	 * at construction.
	 */
	private final int listType;
	/**
	 * Paging state from the last successful network response. Load-more reuses it with isRefresh
	 * set to 0, and while it is null load-more stays off.
	 */
	private CommonInfo commonInfo;
	private BaseAdapter currentAdapter;
	private MineBoughtAdapter boughtAdapter;
	private MineBoughtEmptyAdapter emptyAdapter;
	private RadioAlertDialog removeDialog;
	/**
	 * Set by onRemoveClick just before the dialog shows, and run by the dialog's OK button. When
	 * it is null, OK does nothing.
	 */
	private Runnable pendingAction;
	private GiftRankListVM refreshController;

	/**
	 * Starts true because a load is issued in the constructor.
	 */
	public final ObservableBoolean isLoading = new ObservableBoolean(true);
	// 用于被子VM观察，显示已购列表的提示信息
	public final ObservableField<GetBoughtListRsp> boughtList = new ObservableField<>();

	public MineBoughtViewModel(@NonNull RadioBaseFragment fragment, int listType)
	{
		super(fragment);
		this.listType = listType;

		// Adapters must exist before initListView hands currentAdapter to the controller.
		initAdapters();
		initListView();

		if (NetworkUtils2.isNetworkAvailable(getContext2()))
		{
			requestBoughtList();
		}
		else
		{
			loadCachedBoughtList();
		}

		if (this.listType == 0)
		{
			// 移除已购买红点
			RedPointManager.INSTANCE.reportRemoveRedPointV2(ReportDefines.RedPointId.red_point_mybought_report,
					ReportDefines.RedPointId.red_point_mybought_report);
		}

		// 注册事件以同步删除已购专辑
		EventBus.getInstance().registerWeak(this);
	}

	public GiftRankListVM getRefreshController()
	{
		return refreshController;
	}

	private void initAdapters()
	{
		boughtAdapter = new MineBoughtAdapter(fragment, listType);
		emptyAdapter = new MineBoughtEmptyAdapter(fragment, listType);

		currentAdapter = boughtAdapter;

		boughtAdapter.setOnRemoveListener(v -> onRemoveClick(v));
	}

	private void initListView()
	{
		refreshController = new GiftRankListVM(fragment);

		// Load-more stays off until a result with hasMore == 1 turns it on.
		refreshController.setMode(PullToRefreshBase.Mode.DISABLED);
		refreshController.setLoadMoreEnabled(false);
		refreshController.setLoadMoreListener(refreshListener);
		refreshController.setLoadingMore(false);
		refreshController.setAdapter(currentAdapter);
		refreshController.setBottomPadding(R.drawable.transparent);
		refreshController.setScrollEnabled(false);
	}

	private void loadCachedBoughtList()
	{
		AlbumDetailLoader service = getBoughtService();
		if (service != null)
		{
			isLoading.set(true);
			service.getMineBoughtListFromDb(listType, this);
		}
	}

	private void requestBoughtList()
	{
		commonInfo = new CommonInfo();
		// A fresh CommonInfo with isRefresh 1 asks for the first page; load-more instead reuses
		// the response's CommonInfo with isRefresh 0.
		commonInfo.isRefresh = 1;

		AlbumDetailLoader service = getBoughtService();
		if (service != null)
		{
			service.getBoughtList(commonInfo, listType, this);
		}
	}

	private AlbumDetailLoader getBoughtService()
	{
		return RadioContext.getInstance().getService(AlbumDetailLoader.class);
	}

	@Subscribe(a = EventMode.MAIN)
	public void onEventRemoveBoughtAlbum(RadioEventModels.ActionHolder.TextData data)
	{
		boughtAdapter.removeAlbum(data.text);
		updateAdapter();
	}

	@Override
	public void handleResult(@NonNull BizResult result)
	{
		switch (result.getId())
		{
			case 2042:
				onBoughtListResult(result);
				break;
			case 2043:
				onCachedListResult(result);
				break;
			case 2064:
				onOperationFailed(result);
				break;
			default:
				LegacyLogger.d("MineBoughtViewModel", "onBusinessResultImpl() unhandle id=" + result.getId());
		}
	}

	private void onOperationFailed(BizResult result)
	{
		if (!result.getSucceed())
		{
			BannerTips.showInfoTip(getContext2(), R.string.operation_failed);
		}
	}

	private void onCachedListResult(BizResult result)
	{
		// Stored data is applied only while the bought adapter is still empty, so it cannot
		// overwrite rows that a network result has already filled.
		if (result.getSucceed() && boughtAdapter.getCount() == 0)
		{
			MineBoughtListInfo info = (MineBoughtListInfo) result.getData();
			GetBoughtListRsp rsp = info != null ? info.mRsp : null;
			if (rsp != null && !RadioUtil.isCollectionEmpty(rsp.AlbumInfoList))
			{
				boughtAdapter.setData(rsp.AlbumInfoList, rsp.albumUpdateShowInfo);
			}
		}

		updateAdapter();

		isLoading.set(false);

		// commonInfo is null here unless a network response was handled earlier, so a load from
		// the store alone leaves load-more off.
		boolean hasMore = commonInfo != null && commonInfo.hasMore == 1;
		refreshController.setFooterState(true, hasMore, null);
		refreshController.setLoadMoreEnabled(hasMore);
	}

	private void onBoughtListResult(BizResult result)
	{
		if (result.getSucceed())
		{
			GetBoughtListRsp rsp = (GetBoughtListRsp) result.getData();
			if (rsp != null)
			{
				commonInfo = rsp.commonInfo;

				// A refresh replaces both the adapter rows and the empty adapter's response.
				// Otherwise the page is appended and the empty adapter keeps the earlier response.
				boolean refresh = result.getBoolean("key_is_refresh", false);
				if (refresh)
				{
					boughtAdapter.setData(rsp.AlbumInfoList, rsp.albumUpdateShowInfo);
				}
				else
				{
					boughtAdapter.addData(rsp.AlbumInfoList, rsp.albumUpdateShowInfo);
				}

				if (refresh)
				{
					emptyAdapter.setResponse(rsp);
				}

				boughtList.set(rsp);
			}

			// On failure the adapter is not swapped, but loading still ends and the footer follows
			// the previous commonInfo.
			updateAdapter();
		}

		isLoading.set(false);

		refreshController.setFooterState(true, commonInfo != null && commonInfo.hasMore == 1, null);
		refreshController.setLoadMoreEnabled(commonInfo != null && commonInfo.hasMore == 1);
	}

	private void updateAdapter()
	{
		// Switches only when the state changes, so setAdapter is never called again for the
		// adapter already shown. For example, removing the last album moves to the empty adapter,
		// and a later non-empty result moves back.
		if (boughtAdapter.isEmpty() && currentAdapter == boughtAdapter)
		{
			currentAdapter = emptyAdapter;
			refreshController.setAdapter(emptyAdapter);
		}
		else if (!boughtAdapter.isEmpty() && currentAdapter != boughtAdapter)
		{
			currentAdapter = boughtAdapter;
			refreshController.setAdapter(boughtAdapter);
		}
	}

	private RadioPullToRefreshListView.OnLoadMoreListener refreshListener =
			new RadioPullToRefreshListView.OnLoadMoreListener()
	{
		@Override
		public boolean onLoadMoreRequested(RadioPullToRefreshListView refreshListView, RadioPullToRefreshListView
				.EventSource eventSource)
		{
			// With no commonInfo yet, nothing is requested, but true is still returned.
			if (commonInfo != null)
			{
				commonInfo.isRefresh = 0;

				AlbumDetailLoader service = getBoughtService();

				if (service != null)
				{
					service.getBoughtList(commonInfo, listType, MineBoughtViewModel.this);
				}
			}
			return true;
		}

		@Override
		public void onLoadMoreFinished(RadioPullToRefreshListView refreshListView) { }
	};

	private boolean onRemoveClick(View view)
	{
		// The dialog is created once and reused for every remove click.
		if (removeDialog == null)
		{
			removeDialog = createRemoveDialog();
		}

		// Cleared first, so clicking a view without a valid album tag shows the dialog with an OK
		// that does nothing.
		pendingAction = null;

		final AlbumInfo info = (AlbumInfo) view.getTag();
		if (info != null && info.album != null && !TextUtils.isEmpty(info.album.albumID))
		{
			final String albumId = info.album.albumID;
			final ArrayList<String> albulmList = new ArrayList<String>();
			albulmList.add(albumId);

			AlbumDetailLoader service = getBoughtService();

			if (service != null)
			{
				pendingAction = () -> {
					// The network is checked when OK is pressed, not when the dialog opens.
					if (NetworkUtils2.isNetworkAvailable(getContext2()))
					{
						Logger3.info("MineBoughtViewModel", "removeBoughtAlbum() albumId = " + albumId);
						service.removeBuyRecord(albulmList, MineBoughtViewModel.this);

						// 同步删除已购列表中的专辑
						EventBus.getInstance().postNormal(new RadioEventModels.ActionHolder.TextData(albumId));
					}
					else
					{
						BannerTips.showInfoTip(getContext2(), RadioUtil.getString3(R.string.operation_failed));
						Logger3.warn("MineBoughtViewModel", "removeBoughtAlbum() failed due to no network");
					}
				};
			}
		}

		removeDialog.show();

		return true;
	}

	private RadioAlertDialog createRemoveDialog()
	{
		RadioAlertDialog removeDialog = new RadioAlertDialog(getContext2())
				.setMessage(R.string.remove_bought_album)
				.setNegativeButton(R.string.cancel, null)
				.setPositiveButton(R.string.ok, v -> {
					if (pendingAction != null)
					{
						pendingAction.run();
					}
				});

		DialogUtils2.attachToFragment(removeDialog, fragment);

		return removeDialog;
	}
}
