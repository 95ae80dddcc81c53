/*
 * Keeps a playlist of running shows as a full list of program keys plus a sparse show list whose
 * unloaded slots hold null, and fills those slots lazily from the local play-record database.
 * tryLoadData picks keys in a window around a requested position and hands them to the database
 * manager through requestDataLoad, and handleDbResult writes the returned programs back by key.
 * Requests that arrive before the key list exists, or while a query is running, are parked in
 * one-slot pending runnables and replayed later. setShowList/setRunningList build the key list
 * from fresh data, and fillData/setProgramKeyList restore it from a stored copy. Serialization
 * goes through SerializeProxy, which rebuilds a new instance on read.
 */
package com.tencent.radio.running.model;

import EVBEBEX.Album;
import EVBEBEX.RunningShowInfo;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.model.shadowlist.RandomShadow;
import com.tencent.radio.common.model.shadowlist.Shadow;
import com.tencent.radio.playback.model.ProgramBizForLocal;
import com.tencent.radio.playback.model.intelli.IntelliShowList;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramShow;

import zalrenix.AppContext;
import zalrenix.Logger3;
import zalrenix.RadioAppDelegate;
import zalrenix.ResourceUtils;
import zalrenix.ProgramShadowRecycler;
import zalrenix.AlbumHolder;
import zalrenix.ProgramDataLoader;
import zalrenix.ShowListHolder;
import zalrenix.AlbumShowUpdater;
import zalrenix.PlayRecordDbManager;
import zalrenix.PlayControllerImpl;
import zalrenix.PlayerListener;
import zalrenix.PlayerListenerAdapter;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Running节目单实体类
 */
public class ShowListRunning extends IntelliShowList implements AlbumHolder, ProgramDataLoader, ShowListHolder,
        AlbumShowUpdater {

    private static final long serialVersionUID = 2L;
    /**
     * Raw running entries as last passed to setRunningList or restored; getRunningShowInfo and
     * getNextRunningShowInfo search it by show id, and its size takes part in equals and hashCode.
     */
    private ArrayList<RunningShowInfo> mRunningShowList;
    private IntelliShowList mPreviousShowList;
    /**
     * One key per position of the show list; entries of mShowList line up index by index with this
     * list, which is what getIndex, the listener and updateShowInList rely on.
     */
    private ArrayList<String> mProgramKeyList;
    private Album mAlbum;

    /**
     * True from requestDataLoad until handleDbResult, so at most one database query is in flight
     * at a time.
     */
    private AtomicBoolean mIsLoadingData = new AtomicBoolean(false);
    /**
     * Load request parked while the key list is still empty; only the most recent one is kept and
     * fillData replays it once keys are restored.
     */
    private Runnable mPendingLoad;
    /**
     * Load request parked while a query is running; only the latest survives and handleDbResult
     * replays it after clearing the loading flag.
     */
    private Runnable mPendingLoad2;
    /**
     * Guards the listener so setShowList registers it once and onAbandon removes it once.
     */
    private boolean mHasRegisterListener = false;

    @SuppressFBWarnings
    private final PlayerListener mListener = new PlayerListenerAdapter() {
        @Override
        public void onProgramChanged(IProgram program) {
            if (mProgramKeyList != null) {
                int size = mProgramKeyList.size();
                for (int i = 0; i < size; i++) {
                    String key = ProgramBizForLocal.getProgramId(mProgramKeyList.get(i));
                    if (TextUtils.equals(key, program.getID())) {
                        mShowList.set(i, program);
                        return;
                    }
                }
            }
        }
    };

    /**
     * Registers this object for the holder and loader abilities and gives the inherited show list
     * a recycler bound to that same list.
     */
    public ShowListRunning() {
        registerAbility(ShowListHolder.class, this);
        registerAbility(ProgramDataLoader.class, this);
        mShowList.setRecycler(new ProgramShadowRecycler(mShowList));
    }

    @Override
    public void fillData(Object o) {
        // Only a DBTable whose stored list is also a ShowListRunning is accepted; any other input
        // is ignored, and a type mismatch is logged.
        if (o instanceof DBTable) {
            DBTable table = (DBTable) o;
            Serializable concreteList = table.concreteList;
            if (!(concreteList instanceof ShowListRunning)) {
                Logger3.error("ShowListRunning", "concreteList type doesn't match " + concreteList);
                return;
            }

            ShowListRunning list = (ShowListRunning) concreteList;
            mLastPlayed = list.mLastPlayed;
            mRunningShowList = list.mRunningShowList;
            mAlbum = list.mAlbum;
            // isUpdate is false, so restoring from storage never writes straight back to the
            // database.
            setProgramKeyList(list.mProgramKeyList, false);

            // The parked request runs only after the keys are in place; otherwise it would park
            // itself again.
            if (mPendingLoad != null) {
                mPendingLoad.run();
                mPendingLoad = null;
            }
        }
    }

    @NonNull
    @Override
    public IntelliShowList cloneShowList() {
        // Returns the same instance rather than a copy, so callers share its state.
        return this;
    }

    @Override
    public int getIndex(IProgram program, Shadow<IProgram> shadowList) {
        // Any null argument or an empty key list yields -1 without calling the shadow.
        if (program == null || shadowList == null || mProgramKeyList == null || mProgramKeyList.isEmpty()) {
            Logger3.error("ShowListRunning", "getIndex() can not find the given show id " + program);
            return -1;
        }
        int index = -1;
        int size = mProgramKeyList.size();
        for (int i = 0; i < size; i++) {
            String key = ProgramBizForLocal.getProgramId(mProgramKeyList.get(i));
            if (TextUtils.equals(key, program.getID())) {
                index = i;
                break;
            }
        }
        // The key-list position is translated into the shadow's own ordering, so a shuffled view
        // gets its position rather than the raw one.
        return shadowList.reverseMapIndex(index);
    }

    @Override
    public boolean tryLoadData(IProgram program, String tag, Shadow<IProgram> shadow) {
        boolean isLoaded;
        if (mProgramKeyList == null || mProgramKeyList.size() == 0) {
            // Without keys the program cannot be located, so the whole call is deferred and
            // replayed by fillData.
            mPendingLoad = () -> tryLoadData(program, tag, shadow);
            isLoaded = false;
        } else {
            int index = getIndex(program, shadow);
            isLoaded = tryLoadData(index, tag, shadow);
        }
        return isLoaded;
    }

    @SuppressFBWarnings
    @Override
    public boolean tryLoadData(int index, String tag, Shadow<IProgram> shadow) {
        // The int overload is also reached through replayed runnables, so its checks are repeated
        // here rather than trusted from the caller.
        ensureThread();
        boolean isLoaded = true;
        if (mProgramKeyList == null || mProgramKeyList.size() == 0) {
            mPendingLoad = () -> tryLoadData(index, tag, shadow);
            isLoaded = false;
        } else if (mIsLoadingData.get()) {
            // A second request during a query is parked, not merged; an earlier parked request is
            // overwritten.
            mPendingLoad2 = () -> tryLoadData(index, tag, shadow);
            isLoaded = false;
        } else if (shadow == null || index < 0) {
            isLoaded = false;
        } else {
            // The index is marked hot with a capacity of 10; random shadows share one tag named
            // after their class, so every tag passed for them lands in one bucket.
            if (shadow instanceof RandomShadow) {
                shadow.addHotIndex(RandomShadow.class.getSimpleName(), index, 10);
            } else {
                shadow.addHotIndex(tag, index, 10);
            }
            // Keys are collected in a set, so a key reached from two directions is queried once.
            final HashSet<String> indexes = new HashSet<>();
            if (shadow instanceof RandomShadow) {
            }
            // collect backward
            collectHotIndexes(indexes, shadow, index, -1, 10, 10);
            // collect forward
            collectHotIndexes(indexes, shadow, index + 1, shadow.size(), 10, 10);
            // 如果选中索引靠近数据开头,则将数据结尾加载进来
            if (index < 5) {
                // Near the start, up to ten entries from the end are also loaded, since wrapping
                // playback can move there. For example, with 100 entries and index 2, the scan
                // covers 2..0 backward, 3..12 forward and 99..90 from the end.
                collectHotIndexes(indexes, shadow, shadow.size() - 1, -1, 10, 10);
            } else if ((shadow.size() - 1 - index) < 5) {
                // 如果选中索引靠近数据结尾,则将数据开头加载进来
                collectHotIndexes(indexes, shadow, 0, shadow.size(), 10, 10);
            }
            // No keys means nothing is missing in the window, which reports false without touching
            // the database.
            isLoaded = indexes.size() > 0 ? requestDataLoad(indexes) : false;
        }
        return isLoaded;
    }

    /**
     * 设置节目单数据
     * 
     * @param list 节目单数据
     */
    @Override
    public void setShowList(List<IProgram> list) {
        ensureThread();
        // Empty input throws in debug builds; in release it is only logged and the current list is
        // left unchanged.
        if (list == null || list.isEmpty()) {
            Logger3.error("ShowListRunning", "setShowList() receive empty data");
            if (RadioAppDelegate.getInstance().getApp().isDebug()) {
                throw new IllegalArgumentException("ShowListRunning.setShowList() not allow empty data!");
            }
            return;
        }

        // Clearing before the key list is rebuilt keeps the two lists the same length.
        mShowList.clear();
        int playingIndex = -1;
        // The live program wins; the last played one is used only when nothing is playing, so a
        // restored list still centres on the right show.
        IProgram playing = PlayControllerImpl.getInstance().getPlayProgram();
        if (playing == null) {
            playing = mLastPlayed;
        }
        if (mProgramKeyList == null) {
            mProgramKeyList = new ArrayList<>();
        } else {
            mProgramKeyList.clear();
        }
        int size = list.size();
        // No break here, so if a program appears twice, the last matching position becomes the
        // centre.
        for (int i = 0; i < size; i++) {
            IProgram program = list.get(i);
            if (ResourceUtils.isSameProgram(program, playing)) {
                playingIndex = i;
            }
            mProgramKeyList.add(ProgramBizForLocal.getProgramKey(program));
        }

        // long lists only keep the shows around the playing one
        final boolean truncate = list.size() > 20;
        for (int i = 0; i < size; i++) {
            // Lists over 20 keep only entries within 10 of the playing index; the rest become null
            // slots to load later. With 30 entries and playing at 15, slots 5..25 are kept; with
            // no match (index -1), only 0..9 survive, because i+1 must be at most 10.
            if (truncate && (Math.abs(i - playingIndex) > 10)) {
                mShowList.add(null);
            } else {
                mShowList.add(list.get(i));
            }
        }
        notifyDataChanged();
        // Saves the list state first, then stores the full untruncated programs locally, so every
        // slot nulled above can later be fetched back by key.
        saveToDB();

        PlayRecordDbManager dbManager = getShowListManager();
        if (dbManager != null) {
            dbManager.saveShowsForLocal(list);
        }

        // Registered only after the first successful fill, because onProgramChanged needs the key
        // list to be in place.
        if (!mHasRegisterListener) {
            mHasRegisterListener = true;
            PlayControllerImpl.getInstance().addListener(mListener);
        }
    }

    public void setPreviousShowList(IntelliShowList previousShowList) {
        mPreviousShowList = previousShowList;
    }

    /**
     * Entries that are null or lack show info are skipped, so later positions in the key list can
     * differ from positions in mRunningShowList.
     */
    public void setRunningList(ArrayList<RunningShowInfo> list) {
        if (list == null || list.isEmpty()) {
            Logger3.error("ShowListRunning", "setRunningList() receive empty data");
            if (RadioAppDelegate.getInstance().getApp().isDebug()) {
                throw new IllegalArgumentException("ShowListRunning.setShowList() not allow empty data!");
            }
            return;
        }

        // The raw list is stored even if every entry is skipped below, in which case setShowList
        // gets an empty list and rejects it.
        mRunningShowList = list;
        ArrayList<IProgram> programs = new ArrayList<>();
        for (RunningShowInfo info : list) {
            if (info != null && info.showInfo != null) {
                ProgramShow program = new ProgramShow(info.showInfo);
                programs.add(program);
            }
        }
        setShowList(programs);
    }

    private boolean requestDataLoad(HashSet<String> indexes) {
        // The flag is raised before the query so a request made while it runs is parked in
        // mPendingLoad2.
        mIsLoadingData.set(true);
        PlayRecordDbManager dbManager = getShowListManager();
        if (dbManager != null) {
            dbManager.queryShowRecords(indexes, this);
        } else {
            // With no manager no result will arrive, so the flag is dropped here or every later
            // load would be parked for good.
            mIsLoadingData.set(false);
            return false;
        }
        return true;
    }

    public void clear() {
        if (mShowList != null) {
            mShowList.clear();
        }
        if (mProgramKeyList != null) {
            mProgramKeyList.clear();
        }
        notifyDataChanged();
    }

    public void setColumnID(String columnID) {
    }

    @Override
    public Album getAlbum() {
        return mAlbum;
    }

    @Override
    public void setAlbum(Album album) {
        mAlbum = album;
    }

    @Override
    public void onBusinessResultImpl(BizResult result) {
        super.onBusinessResultImpl(result);
        // Only result id 7026 is routed to handleDbResult; every result first goes to the
        // superclass.
        switch (result.getId()) {
            case 7026:
                handleDbResult((DBResult) result);
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the database manager per call from the app context; it may be null, and every caller
     * checks for that.
     */
    private PlayRecordDbManager getShowListManager() {
        AppContext appContext = AppContext.getInstance();
        return (PlayRecordDbManager) appContext.getAccountService((Class) PlayRecordDbManager.class);
    }

    private void handleDbResult(DBResult dbResult) {
        // Cleared even when the query failed, so a failed load does not block later loads.
        mIsLoadingData.set(false);
        if (dbResult.getSucceed()) {
            List shows = dbResult.getDataList();
            if (shows != null && shows.size() > 0) {
                // The raw result list is read as ProgramBizForLocal entries, and each one's
                // program is placed by key.
                Iterator<ProgramBizForLocal> iterator = shows.iterator();
                while (iterator.hasNext()) {
                    ProgramBizForLocal show = iterator.next();
                    updateShowInList(show.program);
                }
                // Compacts the shadow once after all updates, so listeners get a single change
                // notice per result.
                mShowList.compact();
                notifyDataChanged();
            }
        }

        // The parked request runs only after the flag is cleared; run earlier, it would park
        // itself again.
        if (mPendingLoad2 != null) {
            mPendingLoad2.run();
            mPendingLoad2 = null;
        }
    }

    @Override
    public int hashCode() {
        // Combines the key list's hash with the running-list size, then multiplies by 31. With
        // both null the result is 17 × 31 = 527.
        int hash = 17;
        hash = mProgramKeyList != null ? hash + mProgramKeyList.hashCode() : hash;
        hash = mRunningShowList != null ? hash + mRunningShowList.size() : hash;
        hash *= 31;
        return hash;
    }

    @Override
    public boolean equals(Object o) {
        // Two lists are equal when their key lists match and their running lists have the same
        // length; album, last played and show contents are ignored.
        if (o instanceof ShowListRunning) {
            ShowListRunning o1 = (ShowListRunning) o;
            boolean isSameKeyList = ResourceUtils.isSameStringList(mProgramKeyList, o1.mProgramKeyList);
            int size = mRunningShowList != null ? mRunningShowList.size() : 0;
            int size1 = o1.mRunningShowList != null ? o1.mRunningShowList.size() : 0;
            boolean isSameSize = size == size1;
            return isSameKeyList && isSameSize;
        }
        return false;
    }

    /**
     * Returns false and changes nothing when the new keys are empty or equal to the current ones;
     * the list is stored by reference, not copied.
     */
    private boolean setProgramKeyList(ArrayList<String> list, boolean isUpdate) {
        ensureThread();
        if (ResourceUtils.isCollectionEmpty(list) || ResourceUtils.isSameStringList(list, mProgramKeyList)) {
            return false;
        }

        Logger3.debug("ShowListRunning", "doSetShowIDList() by size " + list.size());

        mProgramKeyList = list;
        int playingIndex = -1;
        IProgram playing = PlayControllerImpl.getInstance().getPlayProgram();
        if (playing == null) {
            playing = mLastPlayed;
        }
        // Finds the playing program by its key, so it can be restored into its slot without
        // waiting for a database load.
        if (playing != null) {
            playingIndex = mProgramKeyList.indexOf(ProgramBizForLocal.getProgramKey(playing));
        }

        // Every other slot becomes null, so later loads fetch them by key.
        mShowList.clear();

        for (int i = 0; i < mProgramKeyList.size(); ++i) {
            if (i == playingIndex) {
                mShowList.add(playing);
            } else {
                mShowList.add(null);
            }
        }

        notifyDataChanged();

        // Saved only for real updates with a last played program; the restore path passes false.
        if (isUpdate && mLastPlayed != null) {
            saveToDB();
        }

        return true;
    }

    /**
     * Walks backward when start is above last, forward when below; lastIndex is exclusive, and a
     * start outside the shadow does nothing.
     */
    private void collectHotIndexes(HashSet<String> keys, Shadow<IProgram> programShadow, int startIndex,
            int lastIndex, int maxDistance, int maxCount) {
        IProgram playingShow = PlayControllerImpl.getInstance().getPlayProgram();

        if (programShadow == null || startIndex < 0 || startIndex >= programShadow.size()) {
            return;
        }

        if (startIndex > lastIndex) {
            // collect backward
            collectBackwardKeys(keys, programShadow, playingShow, startIndex, lastIndex, maxDistance, maxCount);
        } else if (startIndex < lastIndex) {
            // collect forward
            collectForwardKeys(keys, programShadow, startIndex, lastIndex, maxDistance, maxCount);
        } else {
            IProgram show = programShadow.get(startIndex);
            if (show == null || !show.checkValid()) {
                addProgramKeyAt(keys, startIndex, programShadow);
            } else if (!ResourceUtils.isProgramValid(show)) {
                keys.add(ProgramBizForLocal.getProgramKey(show));
            }
        }
    }

    /**
     * Scans at most maxDistance slots downward and stops after maxCount keys. Null or invalid
     * slots add their stored key; a stale program, or one equal to the last played or playing
     * program, adds its own key.
     */
    private void collectBackwardKeys(final HashSet<String> keys, @NonNull final Shadow<IProgram> shadowList,
            final IProgram playingShow, int startIndex, int lastIndex, int maxDistance, int maxCount) {
        int added = 0;
        int accessed = 0;
        while (startIndex != lastIndex && accessed < maxDistance) {
            IProgram show = shadowList.get(startIndex);
            if (show == null || !show.checkValid()) {
                if (addProgramKeyAt(keys, startIndex, shadowList)) {
                    added++;
                }
            } else if (!ResourceUtils.isProgramValid(show) || ResourceUtils.isSameProgram(show, mLastPlayed) ||
                    ResourceUtils.isSameProgram(show, playingShow)) {
                // Once such a program is met, the distance limit is dropped, so the scan goes on
                // until maxCount keys or lastIndex is reached.
                maxDistance = Integer.MAX_VALUE;
                keys.add(ProgramBizForLocal.getProgramKey(show));
                added++;
            }
            // added counts each successful add, including keys already in the set, so duplicates
            // still use up the quota.
            if (added >= maxCount) {
                break;
            }
            startIndex--;
            accessed++;
        }
    }

    /**
     * Same scan as collectBackwardKeys, moving upward, except that only a program failing
     * isProgramValid extends the distance; the playing and last played shows get no special case.
     */
    private void collectForwardKeys(final HashSet<String> keys, @NonNull final Shadow<IProgram> shadowList,
            int startIndex, int lastIndex, int maxDistance, int maxCount) {
        int added = 0;
        int accessed = 0;
        while (startIndex != lastIndex && accessed < maxDistance) {
            IProgram show = shadowList.get(startIndex);
            if (show == null || !show.checkValid()) {
                if (addProgramKeyAt(keys, startIndex, shadowList)) {
                    added++;
                }
            } else if (!ResourceUtils.isProgramValid(show)) {
                maxDistance = Integer.MAX_VALUE;
                keys.add(ProgramBizForLocal.getProgramKey(show));
                added++;
            }
            if (added >= maxCount) {
                break;
            }
            startIndex++;
            accessed++;
        }
    }

    /**
     * Returns true when a key was added to the set, even if it was already there; false for a
     * shadow index or mapped offset out of range.
     */
    private boolean addProgramKeyAt(final HashSet<String> keys, int startIndex, Shadow<IProgram> shadowList) {
        int shadowListSize = shadowList.size();
        if (mProgramKeyList != null && startIndex >= 0 && startIndex < shadowListSize) {
            // Shadow positions can differ from key-list positions, for example in a random shadow,
            // so the index is mapped before the key is read.
            final int offset = shadowList.mapIndex(startIndex);
            if (offset >= 0 && offset < mProgramKeyList.size()) {
                keys.add(mProgramKeyList.get(offset));
                return true;
            }
        }

        return false;
    }

    /**
     * Every position whose key contains the show's ID gets the show, but only if it passes
     * isProgramValid; a null ID changes nothing.
     */
    private void updateShowInList(final IProgram show) {
        String showID = show.getID();
        if (mProgramKeyList != null && showID != null) {
            for (int i = 0; i < mProgramKeyList.size(); ++i) {
                if (mProgramKeyList.get(i).contains(showID) && ResourceUtils.isProgramValid(show)) {
                    mShowList.set(i, show);
                }
            }
        }
    }

    /**
     * Returns the first running entry whose show id matches the program's ID, or null when there
     * is none.
     */
    public RunningShowInfo getRunningShowInfo(IProgram program) {
        if (program == null || mRunningShowList == null || mRunningShowList.isEmpty()) {
            return null;
        }
        RunningShowInfo runningShowInfo = null;
        for (RunningShowInfo info : mRunningShowList) {
            if (info != null && TextUtils.equals(ResourceUtils.getShowId(info.showInfo), program.getID())) {
                runningShowInfo = info;
                break;
            }
        }
        return runningShowInfo;
    }

    /**
     * Returns the entry right after the first one with the same show id, or null when it is last
     * or not found. With three entries and a match at index 2, index + 1 equals size, so null.
     */
    public RunningShowInfo getNextRunningShowInfo(RunningShowInfo playingRunningShowInfo) {
        if (mRunningShowList == null || mRunningShowList.isEmpty() || playingRunningShowInfo == null) {
            return null;
        }
        int size = mRunningShowList.size();
        int index = -1;
        for (int i = 0; i < size; i++) {
            RunningShowInfo info = mRunningShowList.get(i);
            if (info != null && TextUtils.equals(ResourceUtils.getShowId(playingRunningShowInfo.showInfo),
                    ResourceUtils.getShowId(info.showInfo))) {
                index = i;
                break;
            }
        }
        return index != -1 && (index + 1) < size ? mRunningShowList.get(index + 1) : null;
    }

    /**
     * True only if the playing program is in the running list and is not its last entry.
     */
    public boolean canPlayNext(IProgram playing) {
        boolean canPlayNext = false;
        if (playing == null) {
            return false;
        }
        RunningShowInfo playingRunningShowInfo = getRunningShowInfo(playing);
        if (playingRunningShowInfo != null && getNextRunningShowInfo(playingRunningShowInfo) != null) {
            canPlayNext = true;
        }
        return canPlayNext;
    }

    public IntelliShowList getPreviousShowList() {
        return mPreviousShowList;
    }

    @Override
    public void onAbandon() {
        // Removes the listener registered in setShowList so the player stops calling back into
        // this list.
        if (mHasRegisterListener) {
            mHasRegisterListener = false;
            PlayControllerImpl.getInstance().removeListener(mListener);
        }
    }

    @Override
    public boolean seekToHistoricProgressEnable() {
        return false;
    }

    /**
     * Writes a SerializeProxy in place of this object, so only the fields copied there are stored.
     */
    private Object writeReplace() throws ObjectStreamException {
        return new SerializeProxy(this);
    }

    /**
     * Fields are assigned directly, without setProgramKeyList, so no notification or database save
     * happens during deserialization.
     */
    private void restoreFromProxy(SerializeProxy proxy) {
        mRunningShowList = proxy.runningShowList;
        mAlbum = proxy.album;
        mProgramKeyList = proxy.programKeyList;
        mSourceInfo = proxy.sourceInfo;
        mLastPlayed = proxy.lastPlayed;
    }

    @Override
    public void updateShowInAlbum(@NonNull ProgramShow show) {
        // Notifies even when no position matched the show.
        ensureThread();
        updateShowInList(show);
        notifyDataChanged();
    }

    /**
     * Serialized form of the list: the running entries, album, key list, source info and last
     * played program.
     */
    static final class SerializeProxy implements Serializable {

        private static final long serialVersionUID = 6578405336293254119L;

        ArrayList<RunningShowInfo> runningShowList;
        Album album;
        ArrayList<String> programKeyList;
        String sourceInfo;
        IProgram lastPlayed;

        /**
         * Copies references from the live list, not copies of the collections.
         */
        SerializeProxy(ShowListRunning showList) {
            runningShowList = showList.mRunningShowList;
            album = showList.mAlbum;
            programKeyList = showList.mProgramKeyList;
            lastPlayed = showList.mLastPlayed;
            sourceInfo = showList.mSourceInfo;
        }

        /**
         * Builds a new instance through the constructor, so abilities and the recycler are set up
         * again before the saved fields are applied.
         */
        private Object readResolve() throws ObjectStreamException {
            ShowListRunning showList = new ShowListRunning();
            showList.restoreFromProxy(this);
            return showList;
        }
    }
}
