/*
 * Builds the play list for a single broadcast from its list of shows, keeping shows that are live
 * or on demand as ProgramBroadcast entries. A main-looper handler rebuilds the list when a live
 * show ends. fillData restores a saved DBTable snapshot and asks the broadcast detail service
 * again when the saved show is missing or a day old; the reply (result 19001) updates the
 * broadcast info and picks the live show. Two lists are equal when they have the same broadcast
 * id, the same type and a show on the same day. Serialization goes through SerializeProxy.
 */
package com.tencent.radio.playback.model.intelli;

import EVBEBEX.BroadcastInfo;
import EVBEBEX.BroadcastShow;
import EVBEBEX.GetBroadcastDetailRsp;

import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramBroadcast;

import zalrenix.BroadcastDetailService;
import zalrenix.BroadcastTiming;
import zalrenix.BroadcastInfoProvider;
import zalrenix.Logger3;
import zalrenix.PlayControllerImpl;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.MessageHandler;
import zalrenix.TimeCheckManager;
import zalrenix.TimeFormatUtils;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class ShowListBroadcast extends IntelliShowList implements BroadcastInfoProvider
{
	private static final long serialVersionUID = 1;
	private BroadcastShow mBroadcastShow;
	private BroadcastInfo mBroadcastInfo;
	private ArrayList<BroadcastShow> mBroadcastShowList;
	private int mBroadcastType;

	/**
	 * Transient, and created by both constructors. readResolve uses the no-argument constructor,
	 * so a restored list has a handler too.
	 */
	private transient MessageHandler handler;

	public ShowListBroadcast(int broadcastType)
	{
		super();
		registerAbility(BroadcastInfoProvider.class, this);
		initHandler();
		mBroadcastType = broadcastType;
	}

	/**
	 * Leaves mBroadcastType at 0 until fillData or applyFrom sets it.
	 */
	public ShowListBroadcast()
	{
		registerAbility(BroadcastInfoProvider.class, this);
		initHandler();
	}

	@Override
	public void fillData(Object data)
	{
		if (data instanceof DBTable)
		{
			Object obj = ((DBTable)data).concreteList;
			if (!(obj instanceof ShowListBroadcast))
			{
				Logger3.error("ShowListBroadcast", "concreteList type doesn't match " + obj);
				return;
			}

			ShowListBroadcast showList = (ShowListBroadcast)obj;
			// The type is copied before the corruption check, so it survives even when the
			// snapshot is rejected.
			mBroadcastType = showList.mBroadcastType;
			if (showList.mBroadcastInfo == null)
			{
				Logger3.error("ShowListBroadcast", "data corrupted! reset to initial state.");
				PlayControllerImpl.getInstance().resetPlayLogic();
				return;
			}
			setBroadcastData(showList.mBroadcastInfo, showList.mBroadcastShowList, showList.mBroadcastShow);

			mLastPlayed = showList.mLastPlayed;
			mSourceInfo = showList.mSourceInfo;
			mBroadcastShow = showList.mBroadcastShow;

			// startTime is in seconds. Multiplying by 1000L gives milliseconds in long arithmetic,
			// which avoids int overflow.
			if (mBroadcastShow == null || isExpired(mBroadcastShow.startTime * 1000L))
			{
				BroadcastDetailService broadcastService = getBroadcastService();
				if (broadcastService != null && mBroadcastInfo != null)
				{
					broadcastService.getBroadcastDetail(mBroadcastInfo.broadcastId, null, mBroadcastInfo.sourceInfo, this);
				}
			}
			else
			{
				notifyDataChanged();
			}
		}
	}

	/**
	 * Compares the show time plus one day with the start of today. For example, a show at 23:00
	 * two days ago becomes 23:00 yesterday, which is before today's midnight, so it is expired. A
	 * show at 08:00 yesterday becomes 08:00 today, so it is not expired.
	 */
	private boolean isExpired(final long millis)
	{
		Calendar date = TimeFormatUtils.getCalendar();
		date.set(Calendar.HOUR_OF_DAY, 0);
		date.set(Calendar.MINUTE, 0);
		date.set(Calendar.SECOND, 0);

		Calendar showCalender = Calendar.getInstance();
		showCalender.setTimeInMillis(millis);
		showCalender.add(Calendar.DATE, 1);
		return showCalender.before(date);
	}

	@Override
	public BroadcastInfo getBroadcastInfo()
	{
		return mBroadcastInfo;
	}

	@Override
	public int getBroadcastType()
	{
		return mBroadcastType;
	}

	@Override
	public ArrayList<BroadcastShow> getBroadcastShowList()
	{
		return mBroadcastShowList;
	}

	public BroadcastShow getBroadcastShow()
	{
		return mBroadcastShow;
	}

	/**
	 * Nothing to release on abandon.
	 */
	@Override
	public void onAbandon()
	{
	}

	public BroadcastDetailService getBroadcastService()
	{
		return RadioContext.getInstance().getService(BroadcastDetailService.class);
	}

	/**
	 * broadcastInfo must not be null. The rebuild also cancels any end-of-live timer that was set
	 * earlier.
	 */
	public void setBroadcastData(@NonNull BroadcastInfo broadcastInfo, ArrayList<BroadcastShow> broadcastShowList,
								 BroadcastShow broadcastShow)
	{
		mBroadcastInfo = broadcastInfo;
		mBroadcastShowList = broadcastShowList;
		mBroadcastShow = broadcastShow;
		rebuildShowList();
	}

	public void updateBroadcastInfo(final BroadcastInfo broadcastInfo)
	{
		// Ignored when either info is null or the broadcast ids differ. The show list is not
		// rebuilt.
		if (broadcastInfo != null && mBroadcastInfo != null)
		{
			boolean sameBroadcastId = TextUtils.equals(broadcastInfo.broadcastId, mBroadcastInfo.broadcastId);
			if (sameBroadcastId)
			{
				mBroadcastInfo = broadcastInfo;
			}
		}
	}

	@Override
	protected void onBusinessResultImpl(final BizResult result)
	{
		super.onBusinessResultImpl(result);
		switch (result.getId())
		{
		case 19001:
			onBroadcastDetailResult(result);
			break;
		}
	}

	private void onBroadcastDetailResult(BizResult result)
	{
		// On success, takes the new info and searches it for the live show. Listeners are told
		// only when one is found, and mShowList is not rebuilt here.
		if (result.getSucceed() && result.getData() != null)
		{
			GetBroadcastDetailRsp rsp = (GetBroadcastDetailRsp) result.getData();
			if (rsp.broadcastInfo != null)
			{
				mBroadcastInfo = rsp.broadcastInfo;
				mBroadcastShow = BroadcastTiming.findLiveBroadcastShow2(mBroadcastInfo);
				if (mBroadcastShow != null)
				{
					notifyDataChanged();
				}
			}
		}
		else
		{
			Logger3.error("ShowListBroadcast", "MSG_GET_BROADCAST_DETAIL failed!");
		}
	}

	private void initHandler()
	{
		if (handler == null)
		{
			// Message 1 is the end-of-live signal: it rebuilds the list and then notifies
			// listeners.
			handler = new MessageHandler(Looper.getMainLooper())
			{
				@Override
				public void handleMessage(Message msg)
				{
					switch (msg.what)
					{
					case 1:
						rebuildShowList();
						notifyDataChanged();
						break;

					}
				}
			};
		}
	}

	private void rebuildShowList()
	{
		// Old timers are removed first so that each rebuild schedules only the live shows it now
		// finds.
		handler.removeAllCallbacks();

		if (!RadioUtil.isCollectionEmpty(mBroadcastShowList))
		{
			mShowList.clear();

			ProgramBroadcast broadcastProgram = null;
			for (BroadcastShow broadcastShow : mBroadcastShowList)
			{
				if (broadcastShow == null)
				{
					continue;
				}
				broadcastProgram = new ProgramBroadcast(mBroadcastInfo, broadcastShow, mBroadcastType);
				// A live show schedules a rebuild at its end. For example, endTime 10,000 s and a
				// server time of 9,940,000 ms give a delay of 60,000 ms. Shows that are neither
				// live nor on demand are left out.
				if (broadcastProgram.isLive())
				{
					// 直播结束时重建列表
					handler.sendEmptyMessageDelayed(1, RadioUtil.secondsToMillis(broadcastShow.endTime)
							- TimeCheckManager.getInstance().getServerTimeMillis());
					mShowList.add(broadcastProgram);
					continue;
				}
				if (broadcastProgram.isDemand())
				{
					mShowList.add(broadcastProgram);
				}
			}
		}
		else
		{
			mShowList.clear();
		}
	}

	@NonNull
	@Override
	public IntelliShowList cloneShowList()
	{
		// Returns this same instance, so the clone and the original share all state.
		return this;
	}

	@Override
	public int hashCode()
	{
		// For type 2 the hash starts at 2*37+17 = 91. Without a broadcast id, the parent hash is
		// returned and this value is dropped.
		int result = mBroadcastType * 37 + 17;
		if (mBroadcastShow != null)
		{
			// Dividing seconds since the epoch by 86,400 gives the UTC day number, so shows on the
			// same day add the same value.
			result += 37 * result + mBroadcastShow.startTime / TimeUnit.DAYS.toSeconds(1L);
		}
		if (mBroadcastInfo != null && mBroadcastInfo.broadcastId != null)
		{
			result += 37 * result + mBroadcastInfo.broadcastId.hashCode();
			return result;
		}
		return super.hashCode();
	}

	@Override
	public boolean equals(Object other)
	{
		if (other instanceof ShowListBroadcast)
		{
			ShowListBroadcast otherList = (ShowListBroadcast) other;
			// Both lists need broadcast info and a current show; if either show is missing,
			// sameDate stays false and the lists are never equal.
			if (this.mBroadcastInfo != null && otherList.mBroadcastInfo != null)
			{
				final boolean sameBroadcastId = TextUtils.equals(this.mBroadcastInfo.broadcastId, otherList.mBroadcastInfo.broadcastId);
				final boolean sameBroadcastType = this.mBroadcastType == otherList.mBroadcastType;
				boolean sameDate = false;
				if (this.mBroadcastShow != null && otherList.getBroadcastShow() != null)
				{
					int oneDaySeconds = (int) TimeUnit.DAYS.toSeconds(1L);
					sameDate = mBroadcastShow.startTime / oneDaySeconds == otherList.getBroadcastShow().startTime / oneDaySeconds;
				}
				return sameBroadcastId && sameBroadcastType && sameDate;
			}
		}
		return false;
	}

	// 更换内存序列址化方案

	private Object writeReplace() throws ObjectStreamException
	{
		// Serialization writes a SerializeProxy in place of this list.
		return new SerializeProxy(this);
	}

	/**
	 * Copies the fields without calling rebuildShowList, so the program list stays as it is until
	 * setBroadcastData or fillData runs.
	 */
	public void applyFrom(SerializeProxy proxy)
	{
		mBroadcastInfo = proxy.broadcastInfo;
		mBroadcastShow = proxy.broadcastShow;
		mBroadcastShowList = proxy.broadcastShowList;
		mBroadcastType = proxy.broadcastType;
		mLastPlayed = proxy.lastPlayed;
		mSourceInfo = proxy.sourceInfo;
	}

	static final class SerializeProxy implements Serializable
	{
		private static final long serialVersionUID = -3258786643042363507L;

		BroadcastShow broadcastShow;
		BroadcastInfo broadcastInfo;
		ArrayList<BroadcastShow> broadcastShowList;
		IProgram lastPlayed;
		int broadcastType;
		String sourceInfo;

		SerializeProxy(ShowListBroadcast src)
		{
			broadcastShow = src.mBroadcastShow;
			broadcastInfo = src.mBroadcastInfo;
			broadcastShowList = src.mBroadcastShowList;
			lastPlayed = src.mLastPlayed;
			broadcastType = src.mBroadcastType;
			sourceInfo = src.mSourceInfo;
		}

		private Object readResolve() throws ObjectStreamException
		{
			// The no-argument constructor registers the ability and creates the handler before the
			// fields are applied.
			ShowListBroadcast items = new ShowListBroadcast();
			items.applyFrom(SerializeProxy.this);
			return items;
		}
	}
}
