/*
 * Keeps the play list for one anchor, where the list of program IDs has to be loaded before the
 * ID-based parent class can load programs by index. fillData restores a saved DBTable snapshot and
 * then tries to load around the current or last program. A tryLoadData call made before any IDs
 * exist asks the local database for the anchor's ID list and keeps itself in pendingTask. The
 * database result always triggers a server sync, and either result can replay that pending call.
 * Play order 1 or 2 selects the plain or reverse shadow of mShowList, and serialization goes
 * through SerializeProxy.
 */
package com.tencent.radio.playback.model.intelli;

import EVBEBEX.CommonInfo;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.model.shadowlist.PlainShadow;
import com.tencent.radio.common.model.shadowlist.ReverseShadow;
import com.tencent.radio.common.model.shadowlist.Shadow;
import com.tencent.radio.common.model.shadowlist.ShadowList;
import com.tencent.radio.playback.model.program.IProgram;

import zalrenix.AnchorIdProvider;
import zalrenix.AppContext;
import zalrenix.Logger3;
import zalrenix.OrderHolder;
import zalrenix.PlayControllerImpl;
import zalrenix.PlayerInfoService;
import zalrenix.RadioUtil;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;

public class ShowListAnchor extends ShowListID implements AnchorIdProvider, OrderHolder
{
	private static final long serialVersionUID = 20170216;

	/**
	 * Starts at 1, the plain order, so applyOrder(1) on a fresh instance changes nothing because
	 * applyOrder only acts when the value differs.
	 */
	private int mSettingOrder = 1;
	private String mAnchorId;
	private CommonInfo mShowIDListCommInfo;
	/**
	 * Set true only after the database returns a non-empty ID list. It is reset to false on a
	 * server failure, when no service is found for the sync, or when a new anchor is set, so the
	 * next tryLoadData asks for the list again.
	 */
	private volatile boolean mHasLoadID;
	/**
	 * Holds the last deferred tryLoadData call. It is transient, so it is never serialized.
	 */
	private transient Runnable pendingTask;

	public ShowListAnchor()
	{
		// Registers this object under both interfaces so that callers can look the abilities up by
		// interface type.
		registerAbility(AnchorIdProvider.class, this);
		registerAbility(OrderHolder.class, this);
		mHasLoadID = false;
		setUseAlbumCache(true);
	}

	@Override
	public void fillData(Object data)
	{
		// Any input that is not a DBTable is ignored.
		if (data instanceof DBTable)
		{
			Object obj = ((DBTable)data).concreteList;
			if (!(obj instanceof ShowListAnchor))
			{
				Logger3.error("ShowListAnchor", "concreteList type doesn't match " + obj);
				return;
			}

			ShowListAnchor showList = (ShowListAnchor)obj;
			// The order goes through applyOrder instead of being copied, so the current shadow of
			// mShowList switches to match and listeners are told.
			applyOrder(showList.mSettingOrder);
			mLastPlayed = showList.mLastPlayed;
			mSourceInfo = showList.mSourceInfo;
			mAnchorId = showList.mAnchorId;

			// A snapshot with no last-played program is treated as corrupt: play logic is reset
			// and the saved ID list is not restored.
			if (mLastPlayed == null)
			{
				Logger3.error("ShowListAnchor", "data corrupted, reset play state");
				PlayControllerImpl.getInstance().resetPlayLogic();
				return;
			}

			Logger3.debug("ShowListAnchor", "fillData() by size(ID) = " + (showList.mShowIDList != null ? showList.mShowIDList.size() : 0));
			// 恢复保存的ID列表
			doSetShowIDList(showList.mShowIDList, false);

			if (showList.mShowIDListCommInfo != null)
			{
				this.mShowIDListCommInfo = showList.mShowIDListCommInfo;
			}

			// 检测是否需要补足id
			IProgram currProgram = PlayControllerImpl.getInstance().getPlayProgram();
			// Falls back to the last played program when the controller has none. If the ID list
			// is still empty, tryLoadData defers itself.
			currProgram = (currProgram == null) ? (mLastPlayed) : currProgram;
			if (currProgram != null)
			{
				tryLoadData(currProgram, getClass().getSimpleName(), mShowList.getCurrentShadow());
			}
			else if (!mHasLoadID && (mShowIDList == null || mShowIDList.size() == 0))
			{
				// 检测ShowListID是否已经进行过初始化，如果没有初始化则进行初始化操作
				getSkipShowService();
			}
		}
	}

	@Override
	protected void onBusinessResultImpl(final BizResult result)
	{
		super.onBusinessResultImpl(result);
		// Result 15 is the server ID-list reply and result 7017 is the database lookup; the second
		// is cast to DBResult.
		switch (result.getId())
		{
		case 15:
			onGetSkipShowList(result);
			break;
		case 7017:
			updateSkipShowCommonInfo((DBResult) result);
			break;
		}
	}

	/**
	 * Handles the database lookup. The common info is replaced even when it is null, and the
	 * pending load runs only when setShowIDList accepts a non-empty list.
	 */
	private void updateSkipShowCommonInfo(DBResult result)
	{
		if (result.getSucceed())
		{
			ArrayList<String> idList = (ArrayList<String>) result.get("KEY_RAW_ID_LIST");
			mShowIDListCommInfo = (CommonInfo) result.get("KEY_COMMON_INFO");
			if (idList != null && idList.size() > 0)
			{
				// 加载队列信息
				if (setShowIDList(idList))
				{
					if (pendingTask != null)
					{
						pendingTask.run();
					}
				}

				mHasLoadID = true;
				Logger3.debug("ShowListAnchor", "onGetShowIDListFromDB() succeed size = " + idList.size());
			}
			else
			{
				Logger3.error("ShowListAnchor", "onGetShowIDListFromDB() return a empty id list");
			}
		}
		else
		{
			Logger3.debug("ShowListAnchor", "onGetShowIDListFromDB() fail");
		}

		// 收到数据库查询结果后，无论成败都向服务器同步ID列表
		syncShowIDList();
	}

	private void onGetSkipShowList(BizResult result)
	{
		if (result.getSucceed())
		{
			ArrayList<String> idList = (ArrayList<String>) result.get("KEY_RAW_ID_LIST");
			mShowIDListCommInfo = (CommonInfo) result.get("KEY_COMMON_INFO");
			// A non-zero noUpdate flag keeps the list that is already loaded. pendingTask is
			// cleared after it runs, so the deferred load happens once.
			if ((mShowIDListCommInfo == null || mShowIDListCommInfo.noUpdate == 0) && setShowIDList(idList))
			{
				if (pendingTask != null)
				{
					pendingTask.run();
					pendingTask = null;
				}
			}
			Logger3.debug("ShowListAnchor", "onGetShowIDListFromServer() succeed size = " + (idList != null ? idList.size() : 0));
		}
		else
		{
			IProgram currProgram = PlayControllerImpl.getInstance().getPlayProgram();
			currProgram = (currProgram == null) ? (mLastPlayed) : currProgram;
			// When the server fails and nothing is listed, the current or last program is added so
			// the list has at least one item to play.
			if (currProgram != null && mShowList.size() == 0)
			{
				Logger3.warn("ShowListAnchor", "onGetShowIDListFromServer fail, fill the mShowList with current or last program " + currProgram.getPlayName());
				mShowList.add(currProgram);
				notifyDataChanged();
			}

			mHasLoadID = false;
		}
	}

	@Override
	public boolean tryLoadData(final int index, final String tag, final Shadow<IProgram> shadow)
	{
		ensureThread();
		// Deferral needs both an empty list and no completed load. A later call replaces an
		// earlier pendingTask, so only the newest request is replayed.
		if (!mHasLoadID && (mShowIDList == null || mShowIDList.size() == 0))
		{
			// 需要初始化ShowListID
			getSkipShowService();

			// 记录当前播放
			pendingTask = () -> tryLoadData(index, tag, shadow);
			return false;
		}
		return super.tryLoadData(index, tag, shadow);
	}

	@Override
	public boolean tryLoadData(final IProgram program, final String tag, final Shadow<IProgram> shadow)
	{
		if (!mHasLoadID && (mShowIDList == null || mShowIDList.size() == 0))
		{
			// 需要初始化ShowListID
			getSkipShowService();

			// 记录当前播放
			pendingTask = () -> tryLoadData(program, tag, shadow);
			return false;
		}
		// Converts the program to its position in the given shadow before delegating to the
		// index-based load.
		return super.tryLoadData(getIndex(program, shadow), tag, shadow);
	}

	public void setAnchorId(String anchorId)
	{
		// Only the first non-null anchor is accepted; later calls are ignored. Clearing the IDs
		// forces the next load to fetch the list for this anchor.
		if (this.mAnchorId == null && anchorId != null)
		{
			Logger3.debug("ShowListAnchor", "setAnchorId for ShowListAnchor anchorId = " + anchorId);
			this.mAnchorId = anchorId;

			// 在ShowListAnchor语义内，没有相应的mShowIDList和其相应的anchorId 是永远不会成立的！！！
			mHasLoadID = false;
			mShowIDList = null;
		}
	}

	@Override
	public String getAnchorId()
	{
		return mAnchorId;
	}

	// 获取ShowListAnchor的数据库信息
	private void getSkipShowService()
	{
		PlayerInfoService service = getShowIDService();
		if (service != null)
		{
			// With no service, nothing is requested, so any pendingTask stays waiting.
			service.getShowIdListFromDBForAnchor(mAnchorId, this);
		}
	}

	// 向服务器查询ShowID合法信息
	private void syncShowIDList()
	{
		PlayerInfoService service = getShowIDService();
		if (service != null)
		{
			// Sends the common info from the database step, which is null if that lookup failed or
			// returned none.
			service.getShowIdListForAnchor2(mShowIDListCommInfo, mAnchorId, this);
		}
		else
		{
			// 错误处理
			mHasLoadID = false;
		}
	}

	// 获取ShowID服务
	private PlayerInfoService getShowIDService()
	{
		return (PlayerInfoService) AppContext.getInstance().getAccountService(PlayerInfoService.class);
	}

	@NonNull
	@Override
	public IntelliShowList cloneShowList()
	{
		// The ID list and load set go into new collections. Programs are copied through
		// PlainShadow, so they are in plain order whatever the current order is, and the order is
		// applied afterwards.
		ShowListAnchor obj = new ShowListAnchor();
		if (mAnchorId != null)
		{
			obj.setAnchorId(mAnchorId);
		}
		if (mShowIDList != null)
		{
			obj.mShowIDList = new ArrayList<>();
			obj.mShowIDList.addAll(mShowIDList);
		}
		if (mLoadSet != null)
		{
			obj.mLoadSet = new HashSet<>();
			obj.mLoadSet.addAll(mLoadSet);
		}

		Shadow<IProgram> shadow = mShowList.getShadow(PlainShadow.class);
		if (shadow != null)
		{
			int len = shadow.size();
			for (int i = 0; i < len; ++i)
			{
				obj.mShowList.add(shadow.get(i));
			}
		}

		obj.applyOrder(mSettingOrder);
		obj.mSourceInfo = mSourceInfo;
		return obj;
	}

	@Override
	public int hashCode()
	{
		// Uses the anchor and ID list only when both are set; otherwise it falls back to the
		// parent hash.
		if (mAnchorId != null && mShowIDList != null)
		{
			return mAnchorId.hashCode() * 31 + mShowIDList.hashCode();
		}
		return super.hashCode();
	}

	@SuppressFBWarnings
	@Override
	public boolean equals(Object other)
	{
		if (other instanceof ShowListAnchor)
		{
			ShowListAnchor otherList = (ShowListAnchor) other;
			// TextUtils.equals treats two null anchors as equal, and isSameStringList compares the
			// ID lists.
			return this.mSettingOrder == otherList.mSettingOrder &&
					TextUtils.equals(this.mAnchorId, otherList.mAnchorId) &&
					RadioUtil.isSameStringList(mShowIDList, otherList.mShowIDList);
		}
		return false;
	}

	@Override
	public void setOrder(int order)
	{
		// Saves to the database even when the order is unchanged or not recognized.
		applyOrder(order);
		saveToDB();
	}

	@Override
	public int getOrder()
	{
		return mSettingOrder;
	}

	// 1: 顺序播放, 2: 倒序播放
	private void applyOrder(int order)
	{
		if (this.mSettingOrder != order)
		{
			boolean flag = true;
			switch (order)
			{
				case 1:
					mShowList.setCurrentShadow(PlainShadow.class);
					break;
				case 2:
					mShowList.setCurrentShadow(ReverseShadow.class);
					break;
				default:
					flag = false;
			}
			if (flag)
			{
				Logger3.debug("ShowListAnchor", "play order changed = " + order);
				this.mSettingOrder = order;
				notifyDataChanged();
			}
		}
	}


	// 更换内存序列址化方案
	private Object writeReplace() throws ObjectStreamException
	{
		// Serialization writes a SerializeProxy instead; its readResolve builds a new instance
		// through the constructor, so abilities and album caching are set up again.
		return new SerializeProxy(this);
	}

	private void restoreFromProxy(SerializeProxy proxy)
	{
		// Fields are assigned directly, so the order is stored without applyOrder switching the
		// shadow.
		mShowIDList = proxy.showIdList;
		mShowIDListCommInfo = proxy.showIdListCommonInfo;
		mAnchorId = proxy.anchorId;
		mSettingOrder = proxy.settingOrder;
		mShowIDList = proxy.showIdList;
		mSourceInfo = proxy.sourceInfo;
		mLastPlayed = proxy.lastPlayed;
	}

	/**
	 * Carries only these six fields. The loaded flag, load set and mShowList are not kept, so a
	 * restored list has to load its IDs again.
	 */
	static final class SerializeProxy implements Serializable
	{
		private static final long serialVersionUID = 7758322256746240166L;

		int settingOrder;
		ArrayList<String> showIdList;
		CommonInfo showIdListCommonInfo;
		String anchorId;
		IProgram lastPlayed;
		String sourceInfo;

		SerializeProxy(ShowListAnchor src)
		{
			anchorId = src.mAnchorId;
			showIdList = src.mShowIDList;
			showIdListCommonInfo = src.mShowIDListCommInfo;
			settingOrder = src.mSettingOrder;
			sourceInfo = src.mSourceInfo;
			lastPlayed = src.mLastPlayed;
		}

		private Object readResolve() throws ObjectStreamException
		{
			ShowListAnchor items = new ShowListAnchor();
			items.restoreFromProxy(SerializeProxy.this);
			return items;
		}
	}
}
