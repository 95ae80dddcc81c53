/*
 * Presents the show now on air from an all-day broadcast list, and the one after it, as observable
 * fields for data binding. setAllDayInfos stores a non-empty list, shows the content and registers
 * a listener with LiveRoomShowUpdateMonitor, whose list-update signal reruns updateCurrentShow.
 * Each update fills the fields, builds listDesc from string resources and keeps one UI-update
 * alarm set for the next show; releaseCurrentShow cancels that alarm.
 */
package zalrenix;

import EVBEBEX.AllDayBroadcastInfo;
import EVBEBEX.BroadcastShow;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.broadcast.liveroom.ui.LiveRoomDetailFragment;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.List;

public class LiveRoomCurrentShowViewModel extends FragmentViewModel
{
	private List<AllDayBroadcastInfo> allDayInfos;

	public final ObservableField<String> nextShowTime = new ObservableField<>();
	public final ObservableField<String> currentTitle = new ObservableField<>();
	public final ObservableField<String> currentDescription = new ObservableField<>();
	public final ObservableField<String> currentImage = new ObservableField<>();

	public final ObservableInt contentVisible = new ObservableInt(View.GONE);

	public final ObservableField<String> listDesc = new ObservableField<>();
	public final ObservableInt statusVisible = new ObservableInt(View.VISIBLE);

	private BroadcastShow currentShow;


	/**
	 * The monitor holds observers through weak references, so keeping this object in a field is
	 * what keeps it registered while the view model lives.
	 */
	private ShowListObserver listener = new ShowListObserver()
	{
		@Override
		public void onListUpdated()
		{
			updateCurrentShow();
		}

		@Override
		public void onPlayShowChanged(AllDayBroadcastInfo playAllDayInfo)
		{

		}
	};

	public LiveRoomCurrentShowViewModel(@NonNull RadioBaseFragment fragment)
	{
		super(fragment);
	}

	public void setAllDayInfos(List<AllDayBroadcastInfo> allDayInfos)
	{
		// A null or empty list is ignored, leaving the content hidden and no listener registered.
		// A repeated call does not register twice, because addListener skips an observer already
		// present.
		if (!RadioUtil.isCollectionEmpty(allDayInfos))
		{
			this.allDayInfos = allDayInfos;
			contentVisible.set(View.VISIBLE);
			updateCurrentShow();
			LiveRoomShowUpdateMonitor.getInstance().addListener(listener);
			BroadcastReporter.reportCode11();
		}
	}

	public void updateCurrentShow()
	{
		Pair<AllDayBroadcastInfo, BroadcastShow> liveAllDayBroadcast = BroadcastTiming.findLiveAllDayBroadcast(allDayInfos);
		// With nothing live, title, description and image keep their previous values; only the
		// summary text and status change, and INVISIBLE keeps the status area's space.
		if (liveAllDayBroadcast == null)
		{
			listDesc.set(RadioUtil.getString3(R.string.av_live_show_list_desc));
			statusVisible.set(View.INVISIBLE);
		}
		else
		{
			statusVisible.set(View.VISIBLE);
			currentTitle.set(liveAllDayBroadcast.first.title);
			currentDescription.set(liveAllDayBroadcast.first.description);
			currentImage.set(liveAllDayBroadcast.first.imageUrl);

			StringBuilder desc = new StringBuilder();
			desc.append(RadioUtil.getString3(R.string.av_live_current_show_desc));
			desc.append(liveAllDayBroadcast.first.title);
			desc.append(RadioUtil.getString3(R.string.colon_sign_desc));
			desc.append(liveAllDayBroadcast.first.description);

			// The next show is looked up from the live show's end time, not the current time; show
			// times are in seconds, hence secondsToMillis before formatting.
			Pair<AllDayBroadcastInfo, BroadcastShow> nextShow = BroadcastTiming.findAllDayBroadcastFrom(liveAllDayBroadcast.second
					.endTime, allDayInfos);
			if (nextShow != null)
			{
				BroadcastShow show = nextShow.second;
				String time = DateUtils2.formatTime(RadioUtil.secondsToMillis(show.startTime));
				nextShowTime.set(RadioUtil.getFormattedString(R.string.av_live_next_show_info, new Object[]{time, nextShow.first.title}));
				updateScheduledShow(nextShow.second);
				desc.append(RadioUtil.getString3(R.string.av_live_next_show_desc));
				desc.append(time);
				desc.append(RadioUtil.getString3(R.string.av_live_start_desc));
				desc.append(nextShow.first.title);
			}

			listDesc.set(desc.toString());
		}
	}


	public void onPlayClick(View view)
	{
		LiveRoomShowListManager.getInstance().playAllDayShows(fragment, true, allDayInfos);
		BroadcastReporter.reportFlag2();
	}

	public void onDetailClick(View view)
	{
		fragment.startHostActivity(LiveRoomDetailFragment.class, (Bundle) null);
		BroadcastReporter.reportFlag1();
	}


	private void updateScheduledShow(BroadcastShow show)
	{
		// An alarm is set only when the next show differs from the one already scheduled, and the
		// old alarm is cancelled first, so repeated updates for the same next show leave a single
		// alarm.
		if (!BroadcastUtils.isSameShow(currentShow, show))
		{
			if (currentShow != null)
			{
				BroadcastAlarmUtils.cancelLiveRoomUIUpdateAlarm(currentShow);
			}
			BroadcastAlarmUtils.setLiveRoomUIUpdateAlarm(show);
			currentShow = show;
		}
	}

	public void releaseCurrentShow()
	{
		if (currentShow != null)
		{
			BroadcastAlarmUtils.cancelLiveRoomUIUpdateAlarm(currentShow);
			// Clearing the show means a later updateCurrentShow treats even the same next show as
			// new and sets its alarm again.
			currentShow = null;
		}
	}

}
