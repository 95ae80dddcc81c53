/*
 * Singleton that persists the all-day broadcast list and keeps live-room playback on the show
 * currently on air. updateAllDayList stores a non-empty list in the global blob store;
 * playCurrentShow reads it back asynchronously, plays the live broadcast and sets an alarm for the
 * next show change. It is also an observer registered by LiveRoomShowUpdateMonitor, and on a
 * play-show change it replays the live show only when the player is in one of two play states and
 * already on a live-room program.
 */
package zalrenix;

import EVBEBEX.AllDayBroadcastInfo;
import EVBEBEX.BroadcastShow;

import android.util.Pair;

import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.common.blob.BlobType;
import com.tencent.radio.common.blob.SerializableJceStruct;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramBroadcast;
import com.tencent.radio.playback.ui.controller.IPlayController;

import java.util.ArrayList;
import java.util.List;

/**
 * 24小时电台-全天节目列表变化管理类
 */
public class LiveRoomShowListManager implements ShowListObserver
{
	private static final String TAG = "liveroom.LiveRoomShowListManager";
	public void updateAllDayList(ArrayList<AllDayBroadcastInfo> arrayList)
	{
		if (!RadioUtil.isCollectionEmpty(arrayList))
		{
			saveAllDayList(arrayList);
		}
	}

	@Override
	public void onListUpdated()
	{

	}

	@Override
	public void onPlayShowChanged(AllDayBroadcastInfo info)
	{
		int playType = PlayControllerImpl.getInstance().getPlayState((String) null);
		// Only play states 1 and 4 go on; any other state ignores the change.
		if (playType == 1 || playType == 4)
		{
			if (!isPlayingLiveRoom())
			{
				Logger3.debug(TAG, "onPlayShowChange, not PlayingLiveRoom");
			}
			else
			{
				Logger3.debug(TAG, "onPlayShowChange, PlayingLiveRoom");
				playCurrentShow();
			}
		}
	}

	public void playCurrentShow()
	{
		GlobalBlobDBService globalBlobDBService = RadioContext.getInstance().getService
				(GlobalBlobDBService.class);
		if (globalBlobDBService == null)
		{
			return;
		}
		// The callback runs asynchronously; a missing blob or no show on air leaves playback as it
		// is.
		globalBlobDBService.queryBlobWithCallback(BlobType.LIVE_ROOM_24H_ALL_DAY_INFO, (type, blob) -> {
			SerializableJceStruct obj = blob != null ? (SerializableJceStruct)
					blob.blob : null;
			if (obj != null)
			{
				ArrayList<AllDayBroadcastInfo> allInfos = (ArrayList<AllDayBroadcastInfo>) obj.data;
				Pair<AllDayBroadcastInfo, BroadcastShow> liveBroadcastShow = BroadcastTiming.findLiveAllDayBroadcast(allInfos);
				if (liveBroadcastShow == null)
				{
					Logger3.debug(TAG, "changePlayLiveShow, liveBroadcastShow == null");
				}
				else
				{
					AllDayBroadcastInfo liveAllDayInfo = liveBroadcastShow.first;
					BroadcastShow liveShow = liveBroadcastShow.second;
					PlayControllerImpl.getInstance().playBroadcast(liveAllDayInfo.broadcastInfo, 5, IPlayController.PlaySource.PLAYER);
					// The next-change alarm is looked up from the live show's end time, not the
					// current time.
					updateShowSchedule(liveShow.endTime, liveShow, liveAllDayInfo, allInfos);
				}
			}
		});
	}

	/**
	 * Cancels the alarm for the show passed in, then sets one for the first show found from
	 * referTimeSeconds; with none found, this call leaves no alarm set.
	 */
	private void updateShowSchedule(int referTimeSeconds, BroadcastShow oldShowInfo, AllDayBroadcastInfo currentinfo,
								  List<AllDayBroadcastInfo> infoList)
	{
		if (oldShowInfo != null)
		{
			BroadcastAlarmUtils.cancelLiveRoomPlayShowChangeAlarm(oldShowInfo , currentinfo);
		}
		Pair<AllDayBroadcastInfo, BroadcastShow> nextShow = BroadcastTiming.findAllDayBroadcastFrom(referTimeSeconds, infoList);
		if (nextShow != null)
		{
			BroadcastAlarmUtils.setLiveRoomPlayShowChangeAlarm(nextShow.second, nextShow.first);
		}
	}

	/**
	 * Same as the overload below, with the last two parameters in the other order.
	 */
	public boolean playAllDayShows(BizContainerFragment fragment, boolean immediate, List<AllDayBroadcastInfo> allDayInfos)
	{
		return playAllDayShows(fragment, allDayInfos, immediate);
	}

	public boolean playAllDayShows(BizContainerFragment fragment, List<AllDayBroadcastInfo> allDayInfos, boolean immediate)
	{
		// Returns false, with nothing played or scheduled, for an empty list or when no show is on
		// air.
		if (RadioUtil.isCollectionEmpty(allDayInfos))
		{
			return false;
		}
		Pair<AllDayBroadcastInfo, BroadcastShow> liveBroadcastShow = BroadcastTiming.findLiveAllDayBroadcast(allDayInfos);
		if (liveBroadcastShow == null || liveBroadcastShow.first == null || liveBroadcastShow.second == null)
		{
			return false;
		}
		AllDayBroadcastInfo liveAllDayInfo = liveBroadcastShow.first;
		// Set before the broadcastInfo check, so the guide's paused flag follows immediate even
		// when this returns false.
		LiveRoomGuideAudioManager.getInstance().setPaused(immediate);
		if (liveAllDayInfo.broadcastInfo == null)
		{
			return false;
		}
		// Playback starts first; the schedule update follows so the next show change is already
		// pending.
		AudioPlayManager.getInstance().launchBroadcastLiveRoom(liveAllDayInfo.broadcastInfo, immediate, true);
		BroadcastShow liveShow = liveBroadcastShow.second;
		updateShowSchedule(liveShow.endTime, liveShow, liveAllDayInfo, allDayInfos);
		return true;
	}

	public static boolean isPlayingLiveRoom()
	{
		IProgram iProgram = PlayControllerImpl.getInstance().getPlayProgram();
		boolean isPlayingLiveRoom = false;
		// True only for a broadcast program that reports itself as a living room; no program or
		// any other type gives false.
		if (iProgram != null && iProgram.type() == IProgram.Type.Broadcast)
		{
			ProgramBroadcast program = ProgramBroadcast.from(iProgram);
			if (program != null)
			{
				isPlayingLiveRoom = program.isLivingRoom();
			}
		}
		return isPlayingLiveRoom;
	}

	public void refresh()
	{
		playCurrentShow();
	}


	private void saveAllDayList(ArrayList<AllDayBroadcastInfo> lst)
	{
		GlobalBlobDBService globalBlobDBService = RadioContext.getInstance().getService
				(GlobalBlobDBService.class);
		if (globalBlobDBService == null)
		{
			return;
		}
		globalBlobDBService.saveBlob(BlobType.LIVE_ROOM_24H_ALL_DAY_INFO, new SerializableJceStruct(lst));
	}

	private static final LazySingleton<LiveRoomShowListManager, ObjectUtils.Null> holder = new
			LazySingleton<LiveRoomShowListManager, ObjectUtils.Null>()
			{
				@Override
				protected LiveRoomShowListManager create(ObjectUtils.Null key)
				{
					return new LiveRoomShowListManager();
				}
			};

	public static LiveRoomShowListManager getInstance()
	{
		return holder.get(ObjectUtils.NULL);
	}
}
