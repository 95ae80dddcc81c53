/*
 * Adapts a list of collected shows to data-bound rows in collect mode. setData7 and addData5 first
 * drop entries that lack a show or a show id, then replace or extend the list. Every
 * notifyDataSetChanged rebuilds a map from show id to row index before refreshing. Each row is
 * told whether its show is in the id set filled by addIds, and it receives the id list from
 * getAllShowIds. That method prefers the list set by setFullIdList and otherwise collects ids from
 * the loaded rows. Rows inflated here call their model's onDetached when they are detached from
 * the window.
 */
package zalrenix;

import EVBEBEX.ShowInfo;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public class MineCollectShowAdapter extends BaseAdapter
{
	private ArrayList<ShowInfo> mShowList;
	/**
	 * Holds ids added through addIds. It only grows and is never cleared here.
	 */
	private HashSet<String> mShowIdSet = new HashSet<>();
	private ArrayList<String> mFullIdList;
	private BizContainerFragment fragment;
	private CurrentProgramHolder exposureHelper;
	private ListExposureReporter.AdapterViewChecker hintView;
	/**
	 * Kept in step with mShowList by the notifyDataSetChanged override. When two rows share an id,
	 * the later index wins.
	 */
	private Map<String, Integer> mIndexMap = new HashMap<>();

	public MineCollectShowAdapter(BizContainerFragment fragment)
	{
		this.fragment = fragment;
		exposureHelper = new CurrentProgramHolder();
	}

	@Override
	public int getCount()
	{
		return mShowList == null ? 0 : mShowList.size();
	}

	@Override
	public Object getItem(int position)
	{
		return getShowInfo(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ProgramItemBindingBase binding;
		MineCollectShowViewModel viewModel;
		View root;
		if (convertView == null)
		{
			// Only newly created rows get the detach listener; recycled rows already have one
			// bound to the same model.
			binding = ShowInfoItemFactory.create((RadioBaseFragment) fragment, parent);
			root = binding.getRoot();
			viewModel = (MineCollectShowViewModel) binding.getViewModel();
			bindAttachListener(root, viewModel);
		}
		else
		{
			binding = (ProgramItemBindingBase) DataBindingUtil.getBinding(convertView);
			viewModel = (MineCollectShowViewModel) binding.getViewModel();
			root = convertView;
		}

		ShowInfo info = getShowInfo(position);
		if (info != null && info.show != null)
		{
			boolean isCollected = mShowIdSet.contains(info.show.showID);
			ArrayList<String> idList = getAllShowIds();
			viewModel.bindShowInfo(info, exposureHelper, idList, isCollected);
			// Every row but the last gets a divider, e.g. with 4 rows, rows 0, 1 and 2 have it.
			viewModel.showDivider.set(position != getCount() - 1);
			viewModel.collectMode.set(true);
			//上报统计
			CommonReportHelper.reportBroadcastFields(getHintView(parent), root.hashCode(), position, "342",
					"2", info.show.showID,
					info.show.sourceInfo);
		}

		// Runs even when the row has no valid show, so pending changes still flush.
		binding.executePendingBindings();

		return root;
	}

	private void bindAttachListener(@NonNull View root, @NonNull MineCollectShowViewModel viewModel)
	{
		root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener()
		{
			@Override
			public void onViewAttachedToWindow(View v) {}

			@Override
			public void onViewDetachedFromWindow(View v)
			{
				viewModel.onDetached();
			}
		});
	}

	public void setData7(ArrayList<ShowInfo> list)
	{
		// Invalid entries are removed from the caller's list itself, before it is stored.
		removeInvalid(list);
		if (list == null)
		{
			mShowList = new ArrayList<>();
		}
		else
		{
			mShowList = list;
		}

		Logger3.debug("MineCollectShowAdapter", "setData() is executing, showListSize=" + mShowList.size());
		// exposureHelper reloads its program id on each full replace, but not on append.
		exposureHelper.loadProgramId();
		notifyDataSetChanged();
	}

	private void removeInvalid(final ArrayList<ShowInfo> list)
	{
		if (!RadioUtil.isCollectionEmpty(list))
		{
			for (final Iterator<ShowInfo> iterator = list.iterator(); iterator.hasNext(); )
			{
				final ShowInfo showInfo = iterator.next();
				// hasShow is checked before showInfo.show.showID is read.
				if (showInfo == null || !RadioUtil.hasShow(showInfo) || TextUtils.isEmpty(showInfo.show.showID))
				{
					iterator.remove();
				}
			}
		}
	}

	public void setFullIdList(ArrayList<String> fullIdList)
	{
		mFullIdList = fullIdList;
	}

	/**
	 * 添加列表数据。
	 */
	public void addData5(ArrayList<ShowInfo> list)
	{
		removeInvalid(list);

		// If filtering leaves the batch empty, nothing changes and no refresh is sent.
		if (!RadioUtil.isCollectionEmpty(list))
		{
			Logger3.debug("MineCollectShowAdapter", "addData() is executing, showListSize=" + list.size());
			if (mShowList == null)
			{
				setData7(list);
			}
			else
			{
				mShowList.addAll(list);
				notifyDataSetChanged();
			}
		}
	}

	@Override
	public void notifyDataSetChanged()
	{
		// The map is rebuilt before super notifies, so observers reading getIndexMap see the new
		// positions.
		rebuildIndexMap();
		super.notifyDataSetChanged();
	}

	public ShowInfo getShowInfo(int position)
	{
		if (position >= 0 && position < mShowList.size())
		{
			return mShowList.get(position);
		}
		return null;
	}

	/**
	 *
	 * @return 可能为null。
	 */
	public ArrayList<ShowInfo> getShowList()
	{
		return mShowList;
	}

	public void addIds(ArrayList<String> list)
	{
		if (!RadioUtil.isCollectionEmpty(list))
		{
			mShowIdSet.addAll(list);
		}
	}

	public ArrayList<String> getAllShowIds()
	{
		// 优先使用全部id列表，为空时才使用已加载的列表
		if (RadioUtil.isCollectionEmpty(mFullIdList) && mShowList != null)
		{
			Logger3.warn("MineCollectShowAdapter", "mFullIdList is empty, using mShowList instead");
			ArrayList<String> result = new ArrayList<String>(mShowList.size());
			for (ShowInfo showInfo : mShowList)
			{
				if (RadioUtil.hasShow(showInfo))
				{
					result.add(showInfo.show.showID);
				}
			}
			return result;
		}
		return mFullIdList;
	}

	//建立{showid： index}的Map
	private void rebuildIndexMap()
	{
		mIndexMap.clear();

		if (!RadioUtil.isCollectionEmpty(mShowList))
		{
			for (int i = 0; i < mShowList.size(); ++i)
			{
				ShowInfo info = mShowList.get(i);
				if (info != null && info.show != null && info.show.showID != null)
				{
					mIndexMap.put(info.show.showID, i);
				}
			}
		}
	}

	public void removeShow(ShowInfo show)
	{
		if (!RadioUtil.isCollectionEmpty(mShowList) && RadioUtil.hasShow(show))
		{
			for (Iterator<ShowInfo> iterator = mShowList.iterator(); iterator.hasNext(); )
			{
				ShowInfo item = iterator.next();
				// Only the first row with a matching id is removed, and the refresh runs once
				// before the loop ends.
				if (RadioUtil.hasShow(item) && TextUtils.equals(show.show.showID, item.show.showID))
				{
					iterator.remove();
					notifyDataSetChanged();
					break;
				}
			}
		}
	}

	public void prependShow(ShowInfo show)
	{
		if (RadioUtil.hasShow(show))
		{
			// An empty list is replaced by a new one, so a show prepended to an empty list never
			// goes into the caller's earlier list.
			if (RadioUtil.isCollectionEmpty(mShowList))
			{
				mShowList = new ArrayList<>();
				mShowList.add(show);
			}
			else
			{
				mShowList.add(0, show);
			}
			notifyDataSetChanged();
		}
	}

	public Map<String, Integer> getIndexMap()
	{
		// The live map is returned, so its contents change on the next refresh.
		return mIndexMap;
	}

	@NonNull
	private ListExposureReporter.AdapterViewChecker getHintView(ViewGroup parent)
	{
		if (hintView == null)
		{
			hintView = new ListExposureReporter.AdapterViewChecker((AdapterView)parent);
		}
		hintView.setView((AdapterView)parent);
		return hintView;
	}
}
