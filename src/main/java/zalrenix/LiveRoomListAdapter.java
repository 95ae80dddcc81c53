/*
 * ListView adapter that shows today's broadcasts from an all-day list, starting with the one on
 * air. Every notifyDataSetChanged, including the one triggered by the monitor's list-update
 * signal, first rebuilds visibleInfos and then refreshes the list. Rows are bound to recycled
 * LiveRoomItemViewModel instances through data binding.
 */
package zalrenix;

import EVBEBEX.AllDayBroadcastInfo;
import EVBEBEX.BroadcastShow;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomListAdapter extends BaseAdapter
{
	private static final int itemWidth = DisplayUtils.getScreenWidth();
	/**
	 * Rows get a 750:300 ratio of the screen width, computed once when the class loads; a
	 * 1080-pixel screen gives a height of 432.
	 */
	private static final float itemHeight = itemWidth * 300 / 750f;
	private RadioBaseFragment fragment;
	private List<AllDayBroadcastInfo> visibleInfos;
	private List<AllDayBroadcastInfo> allDayInfos;

	private ShowListObserver listener = new ShowListObserver()
	{
		@Override
		public void onListUpdated()
		{
			notifyDataSetChanged();
		}

		@Override
		public void onPlayShowChanged(AllDayBroadcastInfo playAllDayInfo)
		{

		}
	};

	public LiveRoomListAdapter(@NonNull RadioBaseFragment fragment)
	{
		this.fragment = fragment;
		visibleInfos = new ArrayList<>();

		LiveRoomShowUpdateMonitor.getInstance().addListener(listener);
	}

	@Override
	public int getCount()
	{
		return RadioUtil.getCollectionSize(visibleInfos);
	}

	public AllDayBroadcastInfo getInfo(int position)
	{
		return visibleInfos.get(position);
	}

	@Override
	public Object getItem(int position)
	{
		return getInfo(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		AllDayBroadcastInfo info = getInfo(position);
		LiveRoomItemViewModel viewModel;
		BroadcastBookBinding binding;
		if (convertView == null)
		{
			binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.radio_broadcast_liveroom_item,
					parent, false);
			convertView = binding.getRoot();

			// Sizing and clip options are applied only when a row is first inflated; recycled rows
			// keep them.
			ViewGroup.LayoutParams params = binding.infoLayout.getLayoutParams();
			if (params != null)
			{
				params.width = itemWidth;
				params.height = (int) itemHeight;
				binding.infoLayout.setLayoutParams(params);
				binding.coverImage.getDisplayOptions().setClipSize(itemWidth, (int) itemHeight).setDefaultImage(R.drawable.bg_music_24hour);
			}

			viewModel = new LiveRoomItemViewModel(fragment);
			binding.setViewModel(viewModel);
		}
		else
		{
			binding = DataBindingUtil.getBinding(convertView);
			viewModel = binding.getViewModel();
		}
		// Each row gets the visible list for its play button; executePendingBindings applies
		// values now rather than on the next frame, so a recycled row does not briefly show old
		// data.
		viewModel.bind(info, visibleInfos);
		binding.executePendingBindings();

		return convertView;
	}

	public void setAllDayInfos(List<AllDayBroadcastInfo> allDayInfos)
	{
		if (!RadioUtil.isCollectionEmpty(allDayInfos))
		{
			this.allDayInfos = allDayInfos;
			notifyDataSetChanged();
		}
	}

	private void updateVisibleInfos()
	{
		// Does nothing while no list is set, leaving visibleInfos as it was.
		if (RadioUtil.isCollectionEmpty(allDayInfos))
		{
			return;
		}
		Pair<AllDayBroadcastInfo, BroadcastShow> liveBroadcastShow = BroadcastTiming.findLiveAllDayBroadcast(allDayInfos);
		int startIndex = -1;
		if (liveBroadcastShow != null)
		{
			startIndex = allDayInfos.indexOf(liveBroadcastShow.first);
		}
		if (startIndex < 0)
		{
			// With no show on air, starts at the next show after the server time in seconds; with
			// none ahead either, starts at index 0.
			Pair<AllDayBroadcastInfo, BroadcastShow> nextShow = BroadcastTiming.findAllDayBroadcastFrom(
					(int) (TimeCheckManager.getInstance().getServerTimeMillis() / 1000), allDayInfos);
			startIndex = nextShow == null ? 0 : allDayInfos.indexOf(nextShow.first);
		}
		// An index not found keeps the previous visible list, since clearing happens only after
		// this check.
		if (startIndex < 0 || startIndex >= allDayInfos.size())
		{
			return;
		}
		visibleInfos.clear();

		// 1. 从起始节目开始，添加连续的今天的节目
		String todayDate = DateUtils2.formatDate(TimeCheckManager.getInstance().getServerTimeMillis());
		AllDayBroadcastInfo info;
		// Stops at the first entry not dated today. For [A, B, C, D] with C live and D tomorrow,
		// this adds C, the next loop adds A and B, giving [C, A, B].
		for (int i = startIndex; i < allDayInfos.size(); i++)
		{
			info = allDayInfos.get(i);
			if (BroadcastTiming.isBroadcastOnDate(info, todayDate))
			{
				visibleInfos.add(info);
			}
			else
			{
				break;
			}
		}

		// 2. 添加起始节目之前的今天的节目
		for (int i = 0; i < startIndex; i++)
		{
			info = allDayInfos.get(i);
			if (BroadcastTiming.isBroadcastOnDate(info, todayDate))
			{
				visibleInfos.add(info);
			}
		}
	}

	@Override
	public void notifyDataSetChanged()
	{
		// Recomputing before super means getCount and getView always see the current visible list.
		updateVisibleInfos();
		super.notifyDataSetChanged();
	}
}
