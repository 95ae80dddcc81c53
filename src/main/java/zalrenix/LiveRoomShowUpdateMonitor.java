/*
 * Singleton hub that delivers live-room events to ShowListObserver instances on the main thread.
 * postPlayShowChange and postUIUpdate may be called from any thread; they queue messages 1 and 2,
 * which the handler turns into onPlayShowChanged or onListUpdated calls on each observer still
 * alive. Observers are held weakly, and LiveRoomShowListManager is registered when the monitor is
 * created.
 */
package zalrenix;

import EVBEBEX.AllDayBroadcastInfo;
import EVBEBEX.BroadcastInfo;
import EVBEBEX.BroadcastShow;

import android.os.Looper;
import android.os.Message;

import com.tencent.component.utils.ObjectUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class LiveRoomShowUpdateMonitor
{
	/**
	 * Weak references let views and view models register without being kept alive; cleared entries
	 * are skipped when notifying and pruned on each add.
	 */
	private final ArrayList<WeakReference<ShowListObserver>> listeners;
	private final MessageHandler handler;

	private LiveRoomShowUpdateMonitor()
	{
		listeners = new ArrayList<>();
		handler = new MessageHandler(Looper.getMainLooper())
		{
			@Override
			public void handleMessage(Message msg)
			{
				// 1: 播放节目变化, 2: 列表刷新
				switch (msg.what)
				{
					case 1:
						handlePlayShowChange((AllDayBroadcastInfo) msg.obj);
						break;
					case 2:
						notifyUIUpdate();
						break;
				}
			}
		};

		addListener(LiveRoomShowListManager.getInstance());
	}

	private void notifyUIUpdate()
	{
		LegacyLogger.debug("LiveRoomShowUpdateMonitor", "handleUIUpdate");
		for (int i = 0; i < listeners.size(); i++)
		{
			ShowListObserver listener = listeners.get(i).get();
			if (listener != null)
			{
				listener.onListUpdated();
			}
		}
	}

	private void handlePlayShowChange(AllDayBroadcastInfo playAllDayInfo)
	{
		// A change is passed on only when the broadcast has a show on air at handling time;
		// otherwise observers hear nothing.
		if (playAllDayInfo == null || playAllDayInfo.broadcastInfo == null)
		{
			return;
		}

		BroadcastInfo playInfo = playAllDayInfo.broadcastInfo;
		LegacyLogger.debug("LiveRoomShowUpdateMonitor", "handlePlayShowChange, broadcastInfo[" + playInfo.broadcastId + ":" + playInfo.name
				+ "]");
		BroadcastShow liveShow = BroadcastTiming.findLiveBroadcastShow2(playInfo);
		if (liveShow == null)
		{
			LegacyLogger.debug("LiveRoomShowUpdateMonitor", "handlePlayShowChange, no live show");
			return;
		}
		LegacyLogger.debug("LiveRoomShowUpdateMonitor", "handlePlayShowChange, liveShow=" + liveShow.showName + " id=" + playInfo
				.broadcastId + RadioUtil.formatTimeRange(liveShow.startTime, liveShow.endTime));

		for (int i = 0; i < listeners.size(); i++)
		{
			ShowListObserver listener = listeners.get(i).get();
			if (listener != null)
			{
				listener.onPlayShowChanged(playAllDayInfo);
			}
		}
	}

	public void postPlayShowChange(AllDayBroadcastInfo playAllDayInfo)
	{
		// A null change is dropped here rather than queued.
		if (playAllDayInfo == null)
		{
			return;
		}
		Message msg = handler.obtainMessage(1);
		msg.obj = playAllDayInfo;
		msg.sendToTarget();
	}

	public void postUIUpdate()
	{
		handler.obtainMessage(2).sendToTarget();
	}

	public void removeListener(ShowListObserver observer)
	{
		// Walks backwards so removing an entry does not shift entries not yet checked.
		for (int i = listeners.size() - 1; i >= 0; i--)
		{
			if (listeners.get(i).get() == observer)
			{
				listeners.remove(i);
			}
		}
	}

	public void addListener(ShowListObserver observer)
	{
		// Adding the same observer twice does nothing; matching is by identity.
		for (int i = 0; i < listeners.size(); i++)
		{
			ShowListObserver listener = listeners.get(i).get();
			if (listener == observer)
			{
				return;
			}
		}

		listeners.add(new WeakReference<>(observer));

		// Passing null removes every entry whose referent has been collected, since a cleared
		// reference returns null.
		removeListener(null);
	}

	private static final LazySingleton<LiveRoomShowUpdateMonitor, ObjectUtils.Null> holder =
			new LazySingleton<LiveRoomShowUpdateMonitor, ObjectUtils.Null>()
			{
				@Override
				protected LiveRoomShowUpdateMonitor create(ObjectUtils.Null key)
				{
					return new LiveRoomShowUpdateMonitor();
				}
			};

	public static LiveRoomShowUpdateMonitor getInstance()
	{
		return holder.get(ObjectUtils.NULL);
	}
}
