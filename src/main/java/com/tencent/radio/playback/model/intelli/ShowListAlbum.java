/*
 * Keeps an album's playlist as an ordered list of program IDs whose program slots fill in on
 * demand, and persists it through the database and Java serialization. Binding an album asks a
 * detail service for the stored play order; replies come back through onBusinessResultImpl, keyed
 * by result id. A load call made before any IDs exist triggers an ID-list request and is parked in
 * mPendingLoad. It runs once a reply applies a list with effect. The order setting switches the
 * shared list between a plain and a reverse view, and serialization goes through a small proxy
 * that rebuilds a fresh instance.
 */
package com.tencent.radio.playback.model.intelli;

import EVBEBEX.Album;
import EVBEBEX.CommonInfo;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.albumdetail.model.ListOrder;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.model.shadowlist.PlainShadow;
import com.tencent.radio.common.model.shadowlist.ReverseShadow;
import com.tencent.radio.common.model.shadowlist.Shadow;
import com.tencent.radio.playback.model.program.IProgram;

import zalrenix.AlbumHolder;
import zalrenix.AlbumDetailService;
import zalrenix.AnchorFollowService;
import zalrenix.PlayerInfoService;
import zalrenix.AppContext;
import zalrenix.AppRuntime;
import zalrenix.KidModeManager;
import zalrenix.Logger3;
import zalrenix.OrderHolder;
import zalrenix.PlayControllerImpl;
import zalrenix.PlayStateChecker;
import zalrenix.PlayerManager2;
import zalrenix.Refreshable2;
import zalrenix.ResourceUtils;
import zalrenix.TimeCheckManager;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * Registers itself under four ability interfaces. Equality and hashing rest on the album's ID,
 * update time and show count.
 */
public class ShowListAlbum extends ShowListID implements AlbumHolder, PlayStateChecker, OrderHolder, Refreshable2
{
    private static final long serialVersionUID = 2L;
    private Album mAlbum = null;
    /**
     * Info returned with the last ID list. It is sent back by requestShowIDListWithInfo, and a
     * nonzero noUpdate in it means the reply's list is not applied.
     */
    private CommonInfo mShowIDListCommInfo;
    private CommonInfo mSkipShowCommonInfo;

    /**
     * Sent with every ID-list request; changing it drops the loaded IDs.
     */
    private String mColumnID = null;
    /**
     * 1 is plain order and 2 is reverse. Starting at 1 means setSettingOrder(1) on a fresh list
     * returns early without touching the view.
     */
    private int mSettingOrder = 1;

    /**
     * False together with an empty or null mShowIDList is the condition that makes a load call
     * request IDs instead of loading.
     */
    private volatile boolean mHasLoadID = false;
    /**
     * Holds only the latest deferred load, because each deferral overwrites it. It is cleared
     * after it runs.
     */
    private Runnable mPendingLoad;

    /**
     * Taken from kid mode at construction, or from the proxy on deserialization; canPlay reads it.
     */
    private boolean mIsKidModeList = false;

    public ShowListAlbum()
    {
        registerAbility(AlbumHolder.class, this);
        registerAbility(OrderHolder.class, this);
        registerAbility(Refreshable2.class, this);
        registerAbility(PlayStateChecker.class, this);
        mHasLoadID = false;
        mIsKidModeList = KidModeManager.INSTANCE.isInKidMode();
        setUseAlbumCache(true);
    }


    @Override
    public void fillData(Object obj)
    {
        // Only a database row whose stored list is a ShowListAlbum is accepted; anything else is
        // logged and ignored.
        if (obj instanceof IntelliShowList.DBTable)
        {
            IntelliShowList.DBTable dbData = (IntelliShowList.DBTable) obj;
            Serializable objData = dbData.concreteList;
            if (!(objData instanceof ShowListAlbum))
            {
                Logger3.error("ShowListAlbum", "concreteList type doesn't match " + objData);
                return;
            }
            ShowListAlbum showListAlbum = (ShowListAlbum) objData;
            // Passing false skips the order lookup, and the album binds only if this list has none
            // yet.
            bindAlbum(showListAlbum.getAlbum(), false);
            // The order is applied before the IDs so the current view matches the stored order.
            setSettingOrder(showListAlbum.mSettingOrder);
            mLastPlayed = showListAlbum.mLastPlayed;
            mSourceInfo = showListAlbum.mSourceInfo;

            // A missing last-played program is treated as corruption: the global play logic is
            // reset and no IDs are restored.
            if (mLastPlayed == null)
            {
                Logger3.error("ShowListAlbum", "data corrupted, reset play state");
                PlayerManager2.getInstance().resetPlayLogic();
            }
            else
            {
                Logger3.debug("ShowListAlbum", "fillData() by size(ID) = " + (showListAlbum.mShowIDList != null ? showListAlbum.mShowIDList
                        .size() : 0));
                doSetShowIDList(showListAlbum.mShowIDList, false);

                if (showListAlbum.mSkipShowCommonInfo != null)
                {
                    mSkipShowCommonInfo = showListAlbum.mSkipShowCommonInfo;
                }

                if (showListAlbum.mShowIDListCommInfo != null)
                {
                    mShowIDListCommInfo = showListAlbum.mShowIDListCommInfo;
                }

                // Prefers the program playing now and falls back to the last played one.
                IProgram playProgram = PlayerManager2.getInstance().getPlayProgram();
                if (playProgram == null)
                {
                    playProgram = mLastPlayed;
                }

                if (playProgram != null)
                {
                    tryLoadData(playProgram, getClass().getSimpleName(), mShowList.getCurrentShadow());
                }
                else if (!mHasLoadID && (mShowIDList == null || mShowIDList.size() == 0))
                {
                    requestShowIDList();
                }
            }
        }
    }

    @Override
    protected void onBusinessResultImpl(BizResult result)
    {
        // The base class handles the result first; the id then picks the handler.
        super.onBusinessResultImpl(result);
        switch (result.getId())
        {
            case 15:
                handleShowIDListResult(result);
                break;

            case 7017:
                updateSkipShowCommonInfo((DBResult) result);
                break;
            case 10005:
                onGetSkipShowList(result);
                break;
            default:
                break;
        }
    }

    private void onGetSkipShowList(BizResult bizResult)
    {
        // The cast comes before the check; a null argument still reaches the null test, since
        // casting null succeeds.
        DBResult result = (DBResult) bizResult;
        if (result == null || !result.getSucceed())
        {
            Logger3.warn("ShowListAlbum", "onGetAlbumListOrder() failed!");
            return;
        }

        ListOrder data = (ListOrder) result.getData();
        if (data == null)
        {
            return;
        }

        //先判断是不是当前的专辑
        if (mAlbum == null || !TextUtils.equals(mAlbum.albumID, data.getAlbumID()))
        {
            return;
        }

        setSettingOrder(data.getOrder());
    }

    @Override
    public boolean tryLoadData(int index, String scene, Shadow<IProgram> list)
    {
        // Must run on the thread the base class expects.
        super.ensureThread();

        if (!mHasLoadID && (mShowIDList == null || mShowIDList.size() == 0))
        {
            requestShowIDList();
            // The lambda re-enters this method. When it is replayed the flag is already true, so
            // it loads instead of deferring again.
            mPendingLoad = () -> tryLoadData(index, scene, list);
            return false;
        }

        return super.tryLoadData(index, scene, list);
    }

    @Override
    public boolean tryLoadData(IProgram program, String scene, Shadow<IProgram> list)
    {
        if (!mHasLoadID && (mShowIDList == null || mShowIDList.size() == 0))
        {
            requestShowIDList();
            mPendingLoad = () -> tryLoadData(program, scene, list);
            return false;
        }

        // Turns the program into its position in the given view, then loads by index.
        int index = getIndex(program, list);
        return super.tryLoadData(index, scene, list);
    }

    @Override
    public boolean tryLoadDataSequentially(int from, int to, String scene, Shadow<IProgram> list)
    {
        // Same guard as the index-based load; the range is replayed unchanged.
        if (!mHasLoadID && (mShowIDList == null || mShowIDList.size() == 0))
        {
            requestShowIDList();
            mPendingLoad = () -> tryLoadDataSequentially(from, to, scene, list);
            return false;
        }

        return super.tryLoadDataSequentially(from, to, scene, list);
    }


    @Override
    public void setAlbum(Album album)
    {
        if (album != null)
        {
            Logger3.debug("ShowListAlbum", "setAlbum for ShowListAlbum albumid = " + album.albumID);
        }
        bindAlbum(album, true);
    }

    private void bindAlbum(Album album, boolean needRequestShowIDList)
    {
        // Only the first non-null album binds; later albums are ignored until this list is
        // rebuilt. Clearing IDs and the flag makes the next load fetch a fresh list.
        if (mAlbum == null && album != null)
        {
            mHasLoadID = false;
            mShowIDList = null;

            mAlbum = album;
            if (needRequestShowIDList)
            {
                AlbumDetailService albumModifyService = AppRuntime.getInstance().getService(AlbumDetailService.class);
                if (albumModifyService != null)
                {
                    // Passes this list as the receiver of the stored-order reply.
                    albumModifyService.getListOrderFromDB(album.albumID, this);
                }
            }
        }
    }

    @Override
    public Album getAlbum()
    {
        return mAlbum;
    }

    @Override
    protected String getContainerId()
    {
        // The album ID serves as container ID while an album is bound.
        return mAlbum != null ? mAlbum.albumID : super.getContainerId();
    }

    public void setColumnID(String columnID)
    {
        // A changed column ID, including to or from null, resets loading the same way a new album
        // does.
        if (!TextUtils.equals(columnID, mColumnID))
        {
            mHasLoadID = false;
            mShowIDList = null;

            mColumnID = columnID;
        }
    }

    @Override
    public void refreshData()
    {
        super.ensureThread();

        // Nothing happens while no IDs are known.
        if (ResourceUtils.isCollectionEmpty(mShowIDList))
        {
            return;
        }

        // Cleared so the emptied slots can be loaded again.
        mLoadSet.clear();

        IProgram current = PlayerManager2.getInstance().getPlayProgram();
        if (current == null)
        {
            current = mLastPlayed;
        }

        // IDs [a,b,c] with current b give index 1, and the slots become [null, b, null]. A current
        // program not in the list gives -1, so every slot is null.
        int index = -1;
        if (current != null)
        {
            index = mShowIDList.indexOf(current.getID());
        }

        mShowList.clear();
        for (int i = 0; i < mShowIDList.size(); i++)
        {
            if (i == index)
            {
                mShowList.add(current);
            }
            else
            {
                mShowList.add(null);
            }
        }

        saveToDB();
        notifyDataChanged();
    }

    @Override
    public void setOrder(int order)
    {
        // Persists the order; setSettingOrder alone only notifies.
        setSettingOrder(order);
        saveToDB();
    }

    @Override
    public int getOrder()
    {
        return mSettingOrder;
    }

    @Override
    public void deleteProgramFromCurrentPlayList(IProgram deleteProgram)
    {
        super.deleteProgramFromCurrentPlayList(deleteProgram);
        // Stamps the album time and saves, which also changes hashCode and equals for this list.
        getSkipShowService();
    }

    @Override
    public void insertProgramIntoCurrentPlayList(@NonNull IProgram program)
    {
        super.insertProgramIntoCurrentPlayList(program);
        getSkipShowService();
    }

    public void updateAlbum(@Nullable Album album)
    {
        // Accepts newer data only for the same album; a different album is ignored.
        if (ResourceUtils.isSameAlbum(album, mAlbum))
        {
            mAlbum = album;
        }
    }

    // Stamps the album with the current time in seconds and persists the list
    private void getSkipShowService()
    {
        if (mAlbum != null)
        {
            // Milliseconds divided by 1000 give seconds, narrowed to int.
            mAlbum.updateTime = (int) (TimeCheckManager.getInstance().getRealTimeMillis() / 1000);
            saveToDB();
        }
    }

    // 1 plays in plain order, 2 in reverse order; other values are ignored
    private void setSettingOrder(int order)
    {
        if (mSettingOrder == order)
        {
            return;
        }

        boolean success = true;
        switch (order)
        {
            case 1:
                mShowList.setCurrentShadow(PlainShadow.class);
                break;

            case 2:
                mShowList.setCurrentShadow(ReverseShadow.class);
                break;

            // Unknown values leave both the view and mSettingOrder unchanged, with no
            // notification.
            default:
                success = false;
                break;
        }

        if (success && mSettingOrder != order)
        {
            Logger3.debug("ShowListAlbum", "play order changed = " + order);
            mSettingOrder = order;
            notifyDataChanged();
        }
    }

    @Override
    public boolean setShowIDList(ArrayList<String> idList)
    {
        PlayControllerImpl playerManager = PlayerManager2.getInstance();
        IProgram program = playerManager.getPlayProgram();

        // When this is the active list and the reply is empty, the playing program becomes the
        // only entry so it stays in the list. For example, an empty reply while program x plays
        // gives [x].
        if (playerManager.getIntelliShowList() == this
                && (idList == null || idList.size() == 0)
                && program != null)
        {
            ArrayList<String> newIDList = new ArrayList<>();
            newIDList.add(program.getID());
            idList = newIDList;
        }

        // Its boolean result decides whether a pending load is replayed.
        return super.doSetShowIDList(idList, true);
    }

    private PlayerInfoService getIDListService()
    {
        return (PlayerInfoService)AppContext.getInstance().getAccountService(PlayerInfoService.class);
    }

    private void requestShowIDList()
    {
        PlayerInfoService service = getIDListService();
        if (service != null)
        {
            // A null album or column ID is passed through as null.
            service.requestShowIDList(mColumnID, mAlbum != null ? mAlbum.albumID : null, this);
        }
        else
        {
            // Without a service the flag stays false, so the next load call retries.
            mHasLoadID = false;
        }
    }

    private void requestShowIDListWithInfo()
    {
        PlayerInfoService service = getIDListService();
        if (service != null)
        {
            service.requestShowIDListWithInfo(mShowIDListCommInfo, mAlbum != null ? mAlbum.albumID : null, mColumnID, this);
        }
        else
        {
            mHasLoadID = false;
        }
    }

    public ArrayList<String> getShowIDList()
    {
        // Returns the live list itself, so callers see and share later changes.
        return mShowIDList;
    }

    private void handleShowIDListResult(BizResult result)
    {
        if (result.getSucceed())
        {
            // Set on any success, even if the list ends up not applied.
            mHasLoadID = true;
            ArrayList<String> idList = (ArrayList<String>) result.get("KEY_RAW_ID_LIST");

            mShowIDListCommInfo = (CommonInfo) result.get("KEY_COMMON_INFO");
            // When noUpdate is nonzero the list is kept and setShowIDList is skipped through
            // short-circuiting. Any pending load then stays parked.
            boolean noNeedSave = (mShowIDListCommInfo != null && mShowIDListCommInfo.noUpdate != 0);
            boolean effectual = !noNeedSave && setShowIDList(idList);

            if (effectual && mPendingLoad != null)
            {
                mPendingLoad.run();
                mPendingLoad = null;
            }
            Logger3.debug("ShowListAlbum", "onGetShowIDList() succeed size = "
                    + (idList != null ? idList.size() : 0));
        }
        else
        {
            IProgram playProgram = PlayerManager2.getInstance().getPlayProgram();
            if (playProgram == null)
            {
                playProgram = mLastPlayed;
            }

            // On failure, an empty list whose album owns the playing or last program shows just
            // that program.
            if (playProgram != null && mShowList.size() == 0 && mAlbum != null && TextUtils
                    .equals(mAlbum.albumID, playProgram.getContainerID()))
            {
                Logger3.warn("ShowListAlbum", "getShowIDListFromServer fail, fill the mShowList with current or last program " + playProgram.getPlayName());
                mShowList.add(playProgram);
                notifyDataChanged();
            }

            // Left false so a later load call requests again.
            mHasLoadID = false;
        }
    }

    private void updateSkipShowCommonInfo(DBResult result)
    {
        if (result.getSucceed())
        {
            // A database result is applied first, and a service request with the returned info
            // always follows, on success or failure. A database reply with an empty list leaves
            // any pending load parked.
            mHasLoadID = true;
            ArrayList<String> idList = (ArrayList<String>) result.get("KEY_RAW_ID_LIST");
            mShowIDListCommInfo = (CommonInfo) result.get("KEY_COMMON_INFO");
            if (idList != null && idList.size() > 0)
            {
                boolean effectual = setShowIDList(idList);
                if (effectual && mPendingLoad != null)
                {
                    mPendingLoad.run();
                    mPendingLoad = null;
                }
                Logger3.debug("ShowListAlbum", "onGetShowIDListFromDB() succeed size = " + idList.size());
            }
            else
            {
                Logger3.error("ShowListAlbum", "onGetShowIDListFromDB() return a empty id list");
            }

            requestShowIDListWithInfo();
        }
        else
        {
            Logger3.debug("ShowListAlbum", "onGetShowIDListFromDB() fail");
            requestShowIDListWithInfo();
        }
    }

    @Override
    @NonNull
    public IntelliShowList cloneShowList()
    {
        // The constructor takes kid mode from the current state rather than from this list. The
        // album is bound without an order lookup.
        ShowListAlbum clone = new ShowListAlbum();
        if (mAlbum != null)
        {
            clone.bindAlbum(mAlbum, false);
        }

        if (mShowIDList != null)
        {
            clone.mShowIDList = new ArrayList<>();
            clone.mShowIDList.addAll(mShowIDList);
        }

        if (mLoadSet != null)
        {
            clone.mLoadSet = new HashSet<>();
            clone.mLoadSet.addAll(mLoadSet);
        }

        // Slots are copied in storage order from the plain view; the clone's order view is applied
        // afterwards.
        Shadow<IProgram> shadow = mShowList.getShadow(PlainShadow.class);
        if (shadow != null)
        {
            int size = shadow.size();
            for (int i = 0; i < size; i++)
            {
                clone.mShowList.add(shadow.get(i));
            }
        }

        clone.setSettingOrder(mSettingOrder);
        clone.mSourceInfo = mSourceInfo;
        return clone;
    }


    @Override
    public int hashCode()
    {
        if (mAlbum != null && mAlbum.albumID != null)
        {
            // For example, an ID hash of 10, update time 2 and show count 3 give 310 + 62 + 93 =
            // 465. Order is left out, which stays consistent with equals, because equal lists
            // always have equal albums.
            return mAlbum.albumID.hashCode() * 31 + mAlbum.updateTime * 31 + mAlbum.showNum * 31;
        }
        else
        {
            // A list without an album ID uses the inherited hash.
            return super.hashCode();
        }
    }

    @SuppressFBWarnings
    @Override
    public boolean equals(Object o)
    {
        boolean equals = false;
        if (o instanceof ShowListAlbum)
        {
            ShowListAlbum other = (ShowListAlbum) o;

            // A list with no album or album ID never equals anything, not even itself.
            equals = this.mSettingOrder == other.mSettingOrder
                    && this.mAlbum != null
                    && other.mAlbum != null
                    && this.mAlbum.albumID != null
                    && other.mAlbum.albumID != null
                    && TextUtils.equals(this.mAlbum.albumID, other.mAlbum.albumID)
                    && this.mAlbum.updateTime == other.mAlbum.updateTime
                    && this.mAlbum.showNum == other.mAlbum.showNum;
        }
        return equals;
    }

    private Object writeReplace() throws ObjectStreamException
    {
        // Serialization writes the proxy instead of this object, so only the proxy's fields are
        // stored; program slots and the load set are not.
        return new SerializeProxy(this);
    }

    private void restoreFromProxy(SerializeProxy proxy)
    {
        // Called on a new instance, so constructor defaults are overwritten with stored values.
        mAlbum = proxy.album;
        mShowIDListCommInfo = proxy.showIdListCommonInfo;
        mColumnID = proxy.columnID;
        mSettingOrder = proxy.settingOrder;
        mShowIDList = proxy.showIdList;

        mSourceInfo = proxy.sourceInfo;
        mLastPlayed = proxy.lastPlayed;
        mIsKidModeList = proxy.isKidModeList;
    }

    @Override
    public boolean isKidModeList()
    {
        return mIsKidModeList;
    }

    @Override
    public boolean canPlay()
    {
        // Non-kid lists can always play. Kid lists play only while kid mode does not forbid shows.
        return !mIsKidModeList || !KidModeManager.INSTANCE.isForbidPlayShow();
    }

    static final class SerializeProxy implements Serializable
    {
        private static final long serialVersionUID = -2554355094272795800L;
        Album album;
        CommonInfo showIdListCommonInfo;
        String columnID;
        int settingOrder;
        ArrayList<String> showIdList;
        String sourceInfo;
        IProgram lastPlayed;
        boolean isKidModeList;

        SerializeProxy(ShowListAlbum list)
        {
            // Keeps references to the live objects; the ID list is shared, not copied.
            album = list.mAlbum;
            showIdListCommonInfo = list.mShowIDListCommInfo;
            columnID = list.mColumnID;
            settingOrder = list.mSettingOrder;
            showIdList = list.mShowIDList;

            sourceInfo = list.mSourceInfo;
            lastPlayed = list.mLastPlayed;
            isKidModeList = list.mIsKidModeList;
        }

        private Object readResolve() throws ObjectStreamException
        {
            // Going through the constructor registers the abilities before the stored fields are
            // restored.
            ShowListAlbum showListAlbum = new ShowListAlbum();
            showListAlbum.restoreFromProxy(this);
            return showListAlbum;
        }
    }
}
