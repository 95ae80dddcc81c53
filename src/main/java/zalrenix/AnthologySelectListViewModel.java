package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.Anthology;
import EVBEBEX.CommonInfo;
import EVBEBEX.GetAnthologyListRsp;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.blob.BlobDAO;
import com.tencent.radio.common.blob.BlobType;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Anthology list screen. requestAnthologies loads the cached list, which always triggers a network
 * load of the first page. Scrolling fetches more pages. In mode 1 a create entry sits at the top.
 */
public class AnthologySelectListViewModel extends FragmentViewModel
{
	public final AnthologyListAdapter adapter;
	public final ObservableBoolean loading;
	public final ObservableBoolean hasMore;
	public final ObservableBoolean errorVisible;
	public RadioPullToRefreshListView.OnLoadMoreListener refreshListener;
	private int mode;
	private View container;
	private CommonInfo commonInfo;

	public AnthologySelectListViewModel(@NonNull RadioBaseFragment fragment, View container, int mode, @Nullable Album album)
	{
		super(fragment);
		loading = new ObservableBoolean(false);
		hasMore = new ObservableBoolean(false);
		errorVisible = new ObservableBoolean();
		this.container = container;
		this.mode = mode;
		adapter = new AnthologyListAdapter(fragment, mode, album);
		initRefreshListener();
	}

	@Nullable
	public List<Anthology> getAnthologies()
	{
		return adapter.getItems();
	}

	public void notifyDataChanged()
	{
		adapter.notifyDataSetChanged();
	}

	public void onLoadComplete()
	{
		loadPage(false);
		adapter.notifyDataSetChanged();
	}

	private void loadPage(boolean isScrolled)
	{
		AnthologyService service = getAnthologyService();
		if (service != null)
		{
			if (commonInfo == null)
			{
				commonInfo = new CommonInfo();
			}

			// Sends 1 for a first-page load and 0 for the next page. The same commonInfo carries
			// the state of the last good response.
			commonInfo.isRefresh = (byte) (isScrolled ? 0 : 1);
			if (isScrolled)
			{
				service.fetchAnthologyList(commonInfo, RadioContext.getInstance().getAccountContext().getUin(), this);
			}
			else
			{
				service.getAnthologyList(commonInfo, RadioContext.getInstance().getAccountContext().getUin(), this);
			}

			// The loading state is only set for a first-page load into an empty list, so reloading
			// over shown data stays quiet.
			if (!isScrolled && adapter.getCount() <= 0)
			{
				this.loading.set(true);
			}
		}
	}

	private static AnthologyService getAnthologyService()
	{
		return RadioContext.getInstance().getService(AnthologyService.class);
	}

	public void requestAnthologies()
	{
		UserBlobDBService service = RadioContext.getInstance().getService(UserBlobDBService.class);
		if (service != null)
		{
			service.queryBlob(BlobType.ANTHOLOGY_LIST, this);
		}
	}

	@Override
	public void handleResult(@NonNull BizResult result)
	{
		int id = result.getId();
		switch (id)
		{
			// One id leads to the cached blob answer, one to the first page, one to the next page.
			// Any other id is ignored.
			case 28001:
				handleRefreshResult(result);
				break;
			case 39001:
				handleFirstPageResult(result);
				break;
			case 39007:
				handleMoreResult(result);
				break;
		}
	}

	private void handleRefreshResult(BizResult result)
	{
		if (result != null && result.getSucceed())
		{
			BlobDAO blobDAO = (BlobDAO) result.getData();
			if (blobDAO != null)
			{
				GetAnthologyListRsp rsp = (GetAnthologyListRsp) blobDAO.blob;
				if (rsp != null && RadioUtil.getCollectionSize(rsp.anthologyList) != 0)
				{
					addCreateEntry(rsp);
					updateList(rsp);
				}
			}
		}
		// The network load runs after the cache answer whether it hit, missed or failed.
		onLoadComplete();
	}

	private void initRefreshListener()
	{
		refreshListener = new RadioPullToRefreshListView.OnLoadMoreListener()
		{
			@Override
			public boolean onLoadMoreRequested(RadioPullToRefreshListView rpv, RadioPullToRefreshListView.EventSource eventSource)
			{
				loadPage(true);
				return true;
			}

			@Override
			public void onLoadMoreFinished(RadioPullToRefreshListView rpv)
			{

			}
		};
	}

	private void handleFirstPageResult(BizResult result)
	{
		loading.set(false);
		GetAnthologyListRsp rsp = (GetAnthologyListRsp) result.getData();
		// In mode 1 an empty answer still yields the create entry. For example, 0 anthologies from
		// the server gives a list of 1 and no error view.
		addCreateEntry(rsp);

		if (rsp != null && !RadioUtil.isCollectionEmpty(rsp.anthologyList))
		{
			updateList(rsp);
		}
		else
		{
			Logger3.warn("AnthologyListViewModel", "onGetAnthologyList() failed, errorCode=" + result.getResultCode() + " errorMsg=" + result.getResultMsg());
			BannerTips.showWarningTip(fragment.getActivity(), result.getResultMsg());
			// The error view appears only when nothing is shown yet. Over a cached list, only the
			// banner appears.
			if (adapter.getCount() <= 0)
			{
				fragment.showErrorTipWithAction(0, result.getResultMsg(), null, true, true, RadioUtil.getString(R.string.show_click_retry),
						v -> {
							if (fragment != null && fragment.isActive())
							{
								fragment.hideErrorView((ViewGroup) container);
								// Retry reruns the first-page load.
								onLoadComplete();
							}
						});
				Logger3.debug("AnthologyListViewModel", "showErrorEmptyView()");
				fragment.showErrorView((ViewGroup) container);
				errorVisible.set(true);
			}
		}
	}

	private void handleMoreResult(BizResult result)
	{
		GetAnthologyListRsp rsp = (GetAnthologyListRsp) result.getData();
		if (rsp != null && rsp.commonInfo != null && !RadioUtil.isCollectionEmpty(rsp.anthologyList))
		{
			// A failed page keeps the old commonInfo, so hasMore then reflects the last good
			// response.
			commonInfo = rsp.commonInfo;
			adapter.addUpdateAlbumInfoMap2(rsp.anthologyUpdateAlbumInfo);
			adapter.addItems(rsp.anthologyList);
		}
		else
		{
			Logger3.warn("AnthologyListViewModel", "onGetMoreAnthologyList() failed, erorCode=" + result.getResultCode() + " errorMsg=" + result.getResultMsg());
			BannerTips.showWarningTip(fragment.getActivity(), result.getResultMsg());
		}
		hasMore.set(commonInfo != null && commonInfo.hasMore == 1);
	}

	private void addCreateEntry(GetAnthologyListRsp rsp)
	{
		if (rsp != null && mode == 1)
		{
			if (rsp.anthologyList == null)
			{
				rsp.anthologyList = new ArrayList<>();
			}

			Anthology anthology = new Anthology();
			// Placeholder id for the create entry. Type 1 makes the row open the editor instead of
			// adding an album, and index 0 keeps it first.
			anthology.anthologyId = "1111";
			anthology.name = RadioUtil.getString(R.string.anthology_create);
			anthology.anthologyType = 1;
			rsp.anthologyList.add(0, anthology);
		}
	}

	private void updateList(GetAnthologyListRsp rsp)
	{
		// The error view is hidden before new data replaces the list.
		fragment.hideErrorView((ViewGroup) container);
		commonInfo = rsp.commonInfo;
		adapter.setUpdateAlbumInfoMap2(rsp.anthologyUpdateAlbumInfo);
		adapter.setItems(rsp.anthologyList);
		errorVisible.set(true);
		hasMore.set(commonInfo != null && commonInfo.hasMore == 1);
	}
}
