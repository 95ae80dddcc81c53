/*
 * Keeps a play list of locally recorded shows as an ordered list of string keys, with a parallel
 * `mShowList` whose slots hold loaded programs or null placeholders. Programs are filled in
 * lazily: `tryLoadData` gathers the keys of unloaded slots near a position and queries
 * `PlayRecordDbManager`, and `onLoadResult` writes the returned programs back into their slots.
 * Insert and delete keep the key list and show list index-aligned, then notify and persist. Play
 * order is applied by switching the current shadow (plain or reverse) of `mShowList`.
 * Serialization goes through `SerializeProxy`, and `fillData` later rebuilds the live list from
 * such a saved copy.
 */
package com.tencent.radio.playback.model.intelli;

import EVBEBEX.Album;
import EVBEBEX.ShowInfo;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.model.shadowlist.PlainShadow;
import com.tencent.radio.common.model.shadowlist.RandomShadow;
import com.tencent.radio.common.model.shadowlist.ReverseShadow;
import com.tencent.radio.common.model.shadowlist.Shadow;
import com.tencent.radio.common.model.shadowlist.ShadowList;
import com.tencent.radio.download.record.model.ShowRecordEntity;
import com.tencent.radio.playback.model.ProgramBizForLocal;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramShow;
import com.tencent.radio.playback.ui.controller.IPlayController;

import zalrenix.AppContext;
import zalrenix.Logger3;
import zalrenix.RadioAppDelegate;
import zalrenix.RadioUtil;
import zalrenix.BannerTips;
import zalrenix.DownloadManager2;
import zalrenix.ShowInfoBuilder;
import zalrenix.DownloadRecordUtils;
import zalrenix.StrongKeyManager;
import zalrenix.ProgramShadowRecycler;
import zalrenix.AlbumHolder;
import zalrenix.PlayListRemover;
import zalrenix.PlayListInserter;
import zalrenix.ProgramDataLoader;
import zalrenix.OfflineModeChecker;
import zalrenix.OrderHolder;
import zalrenix.ShowListHolder;
import zalrenix.AlbumMerger;
import zalrenix.PlayRecordDbManager;
import zalrenix.PlayerManager2;
import zalrenix.PlayerStateListener;
import zalrenix.ProgramChangeListener;
import zalrenix.ProgramNavigator;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Registers itself under six of its interfaces, so other code can reach each capability through
 * `registerAbility`.
 */
public class ShowListLocal extends IntelliShowList implements AlbumHolder, PlayListRemover, PlayListInserter, ProgramDataLoader, OfflineModeChecker, OrderHolder, ShowListHolder {
    private static final String TAG = "ShowListLocal";
    private static final long serialVersionUID = 2L;
    /**
     * Result id that `onBusinessResultImpl` routes to `onLoadResult`; it is transient and static,
     * so it is never serialized.
     */
    private transient final static int LOAD_SHOW_DATA = 7026;
    /**
     * When the requested index is fewer than 5 slots from either end of the shadow, `tryLoadData`
     * also preloads from the other end. For example, index 3 of 100 also collects from slot 99
     * downward.
     */
    private final static int FORWARD_LOAD_THRESHOLD = 5;
    /**
     * Order 1 selects `PlainShadow` and 2 selects `ReverseShadow` in `applyOrder`. Because it
     * starts at 1, `applyOrder(1)` on a new instance changes nothing.
     */
    private int mSettingOrder = 1;
    private boolean mOffLineModeOn = false;
    /**
     * Index i here describes slot i of `mShowList` in unmapped order. Slots whose program is not
     * yet loaded stay null until `replaceProgram` fills them.
     */
    private ArrayList<String> mProgramKeyList;
    private Album mAlbum;
    /**
     * True from `requestLoadShows` until `onLoadResult`. While it is set, `tryLoadData` defers its
     * request into `mPendingLoad2` instead of starting another query.
     */
    private AtomicBoolean mIsLoadingData = new AtomicBoolean(false);

    /**
     * Holds the most recent load requested while the key list was empty. `fillData` runs it once
     * after the keys arrive, and a newer request overwrites an older one.
     */
    private Runnable mPendingLoad;
    /**
     * Holds the most recent load requested during an active query. `onLoadResult` replays it once,
     * whether or not that query succeeded.
     */
    private Runnable mPendingLoad2;
    /**
     * Guards `addListener` so `mListener` is added at most once per instance. Being transient, it
     * is false again after deserialization.
     */
    private transient boolean mListenerRegistered = false;
    private final transient AlbumMerger mProgramCache = new AlbumMerger();

    @SuppressFBWarnings
    private final PlayerStateListener mListener = new ProgramChangeListener() {
        @Override
        public void onProgramChanged(IProgram delta) {
            if (mProgramKeyList == null) {
                return;
            }

            int index = -1;
            final int count = mProgramKeyList.size();
            for (int i = 0; i < count; ++i) {
                String key = ProgramBizForLocal.a(mProgramKeyList.get(i));
                if (TextUtils.equals(delta.getID(), key)) {
                    index = i;
                    break;
                }
            }

            if (index == -1) {
                return;
            }

            // Sets the raw slot by key-list position, not through a shadow mapping, so it matches
            // the key order.
            mShowList.set(index, delta);
        }
    };

    public ShowListLocal() {
        registerAbility(ShowListHolder.class, this);
        registerAbility(OfflineModeChecker.class, this);
        registerAbility(ProgramDataLoader.class, this);
        registerAbility(PlayListInserter.class, this);
        registerAbility(PlayListRemover.class, this);
        registerAbility(OrderHolder.class, this);

        // The recycler is bound to this same `mShowList` instance.
        mShowList.setRecycler(new ProgramShadowRecycler(mShowList));
    }

    @Override
    public void onAbandon() {
        // 暂不需要处理
    }

    /**
     * Removes one program from both lists, persists the change, and, if that program was the one
     * playing, moves playback to the player's next program. If the list becomes empty, playback
     * logic is reset.
     */
    @Override
    public void deleteProgramFromCurrentPlayList(IProgram item) {
        if (!RadioUtil.isProgramValid(item) || mProgramKeyList == null) {
            Logger3.error(TAG, "program has program!");
            return;
        }

        IProgram currentPlayProgram = PlayerManager2.getInstance().getPlayProgram();
        // Both the playing and the next program are read before removal, so the successor is known
        // even after the current entry is gone.
        IProgram nextProgram = PlayerManager2.getInstance().getCurrentProgram2();
        boolean cannotFindNextPlayProgram = false;
        if (RadioUtil.isProgramValid(currentPlayProgram) && RadioUtil.isSameProgram(currentPlayProgram, item)) {
            cannotFindNextPlayProgram = true;
        }

        String itemKey = ProgramBizForLocal.a(item);
        int index = mProgramKeyList.indexOf(itemKey);
        // The key index is also checked against `mShowList` size, because it is used directly as a
        // slot index there.
        if (index >= 0 && index < mShowList.size()) {
            if (mProgramKeyList.remove(itemKey)) {
                mShowList.remove(index);
            }

            notifyDataChanged();
            saveToDB();

            if (mShowList.size() > 0) {
                if (cannotFindNextPlayProgram) {
                    if (RadioUtil.isProgramValid(nextProgram)) {
                        // In play states 1 and 4, the next program starts playing at once. In any
                        // other state it is only passed to `handleEvent` and recorded as last
                        // played without starting playback.
                        switch (PlayerManager2.getInstance().getPlayState(null)) {
                            case 1:
                            case 4:
                                // A paid next program also goes through `handleEvent(5, ...)` and
                                // is stored in `mLastPlayed` and saved. An unpaid one is only
                                // handed to `playProgram`.
                                boolean otherPaid = StrongKeyManager.isProgramPaid(ProgramShow.from(nextProgram));
                                if (otherPaid) {
                                    PlayerManager2.getInstance().handleEvent(5, nextProgram, false, false);
                                    PlayerManager2.getInstance().playProgram(nextProgram, IPlayController.PlaySource.PLAY_LIST);
                                    mLastPlayed = nextProgram;
                                    saveToDB();
                                } else {
                                    PlayerManager2.getInstance().playProgram(nextProgram, IPlayController.PlaySource.PLAY_LIST);
                                }
                                break;
                            default:
                                PlayerManager2.getInstance().handleEvent(5, nextProgram, false, false);
                                mLastPlayed = nextProgram;
                                saveToDB();
                                break;
                        }
                    } else {
                        Logger3.error(TAG, "nextProgram has problem,may be get mDataList null item");
                        PlayerManager2.getInstance().resetPlayLogic();
                    }
                }
            } else {
                PlayerManager2.getInstance().resetPlayLogic();
            }
        } else {
            Logger3.error(TAG, "index,Error!");
        }
    }

    /**
     * Places a program right after the playing one in play order. If the program is already in the
     * list, it is moved rather than duplicated. Inserting the program that is currently playing
     * only shows the "already exists" tip.
     */
    @Override
    public void insertProgramIntoCurrentPlayList(@NonNull IProgram program) {
        IProgram currentProgram = PlayerManager2.getInstance().getPlayProgram();


        if (mProgramKeyList == null) {
            BannerTips.broadcastTip(2, R.string.insert_playlist_fail, 1000, null, null);
            Logger3.error(TAG, "mProgramKeyList is null,can not insert item");
            return;
        }

        if (!RadioUtil.isProgramValid(currentProgram) || !RadioUtil.isProgramValid(program)) {
            BannerTips.broadcastTip(2, R.string.insert_playlist_fail, 1000, null, null);
            Logger3.error(TAG, "currentProgram or insertProgram is null");
            return;
        }

        if (RadioUtil.isSameProgram(currentProgram, program)) {
            BannerTips.broadcastTip(1, R.string.insert_program_has_exist, 1000, null, null);
            return;
        }
        String insertProgramKey = ProgramBizForLocal.a(program);
        // The old entry is removed before the position is computed, so the index of the current
        // program already reflects the shift.
        boolean hasSameProgramInCustomPlayList = mProgramKeyList.contains(insertProgramKey);
        if (hasSameProgramInCustomPlayList) {
            Logger3.warn(TAG, "repeat insert customed Program");
            int index = mProgramKeyList.indexOf(insertProgramKey);
            if (!(index >= 0 && index < mShowList.size())) { //错误的Index
                BannerTips.broadcastTip(2, R.string.insert_playlist_fail, 1000, null, null);
                return;
            }
            if (!mProgramKeyList.remove(insertProgramKey)) {//删除原先的ProgramKey
                BannerTips.broadcastTip(2, R.string.insert_playlist_fail, 1000, null, null);
                return;
            }
            mShowList.remove(index);
        }
        int insertPosition = -1;

        // Example: with keys [A, B, C] and B playing, a plain shadow gives 1 + 1 = 2, so the list
        // becomes [A, B, X, C]. A reverse shadow gives offset 0, so the list becomes [A, X, B, C],
        // and walked backward X still comes right after B.
        insertPosition = mProgramKeyList.indexOf(ProgramBizForLocal.a(currentProgram));
        if (insertPosition != -1) {
            insertPosition = insertPosition + (mShowList.getCurrentShadow() instanceof ReverseShadow ? 0 : 1);
            mShowList.add(insertPosition, program);
            mProgramKeyList.add(insertPosition, insertProgramKey);
            notifyProgramInserted(program);
            BannerTips.broadcastTip(0, R.string.insert_playlist_success, 1000, null, null);
        } else {
            BannerTips.broadcastTip(2, R.string.insert_playlist_fail, 1000, null, null);
            Logger3.error(TAG, "index error! or mShowIDList is null,so, can not find correct program");
        }

        // Runs even when insertion failed, because a duplicate may already have been removed
        // above.
        notifyDataChanged();
        saveToDB();
    }

    /**
     * Hands the single inserted program to the record database so its data can be found by later
     * key queries.
     */
    private void notifyProgramInserted(IProgram program) {
        ArrayList<IProgram> programs = new ArrayList<IProgram>();
        programs.add(program);
        PlayRecordDbManager lastPlayRecordDb = getShowListObserver();
        if (lastPlayRecordDb != null) {
            lastPlayRecordDb.saveShowsForLocal(programs);
        }
    }

    /**
     * Restores state from a `DBTable` whose `concreteList` is a saved `ShowListLocal`. Order goes
     * first, then the last-played program, source info and offline flag. A saved copy without a
     * last-played program resets playback and leaves the key list unchanged.
     */
    @Override
    public void fillData(Object data) {
        if (!(data instanceof DBTable)) {
            return;
        }

        DBTable table = (DBTable) data;
        Serializable obj = table.concreteList;
        if (!(obj instanceof ShowListLocal)) {
            Logger3.error(TAG, "concreteList type doesn't match " + obj);
            return;
        }

        final ShowListLocal delta = (ShowListLocal) obj;
        applyOrder(delta.mSettingOrder);

        mLastPlayed = delta.mLastPlayed;
        mSourceInfo = delta.mSourceInfo;
        mOffLineModeOn = delta.mOffLineModeOn;

        if (mLastPlayed == null) {
            Logger3.error(TAG, "data corrupted, reset play state");
            PlayerManager2.getInstance().resetPlayLogic();
            return;
        }

        // Passes `synced` false, because the data just came from storage and needs no save. Only
        // afterwards can a deferred load run, since it needs a non-empty key list.
        updateProgramKeyList(delta.mProgramKeyList, false);
        if (mPendingLoad != null) {
            mPendingLoad.run();
            mPendingLoad = null;
        }
    }


    /**
     * Finds the key-list position whose `ProgramBizForLocal.a` value equals the program's ID, then
     * converts it to a position in the given shadow. When nothing matches, -1 is handed to
     * `reverseMapIndex`.
     */
    @Override
    public int getIndex(IProgram program, Shadow<IProgram> shadow) {
        int index = -1;

        if (program == null || shadow == null) {
            Logger3.error(TAG, "getIndex() can not find the given show id " + program);
            return index;
        }

        if (mProgramKeyList == null || mProgramKeyList.isEmpty()) {
            Logger3.error(TAG, "getIndex() can not find the given show id " + program);
            return index;
        }

        int count = mProgramKeyList.size();
        for (int i = 0; i < count; ++i) {
            String key = ProgramBizForLocal.a(mProgramKeyList.get(i));
            if (TextUtils.equals(key, program.getID())) {
                index = i;
                break;
            }
        }

        return shadow.reverseMapIndex(index);
    }


    /**
     * Resolves the program to a shadow index and delegates to the index overload. With no keys
     * yet, it defers itself into `mPendingLoad` and returns false.
     */
    @Override
    public boolean tryLoadData(final IProgram from, final String purpose, final Shadow<IProgram> shadow) {
        if ((mProgramKeyList == null) || (mProgramKeyList.size() == 0)) {
            mPendingLoad = new Runnable() {
                @Override
                public void run() {
                    tryLoadData(from, purpose, shadow);
                }
            };
            return false;
        }
        int index = getIndex(from, shadow);
        return tryLoadData(index, purpose, shadow);
    }

    /**
     * `index` is a position in `shadow`'s order. Gathers the keys of unloaded or invalid slots
     * around it and issues one database query. Returns true only when a query was sent.
     */
    @Override
    @SuppressFBWarnings
    public boolean tryLoadData(final int index, final String tails, final Shadow<IProgram> shadow) {
        ensureThread();
        if ((mProgramKeyList == null) || (mProgramKeyList.size() == 0)) {
            mPendingLoad = new Runnable() {
                @Override
                public void run() {
                    tryLoadData(index, tails, shadow);
                }
            };

            return false;
        }

        if (mIsLoadingData.get()) {
            mPendingLoad2 = new Runnable() {
                @Override
                public void run() {
                    tryLoadData(index, tails, shadow);
                }
            };

            return false;
        }

        // A -1 from `getIndex` for an unknown program ends here.
        if (shadow == null || index < 0) {
            return false;
        }

        final int visibleRate = 10;
        final int visibleRange = 10;

        // For a random shadow the hot index is registered under the `RandomShadow` class name, not
        // under `tails`.
        String tag = RandomShadow.class.getSimpleName();
        if (shadow instanceof RandomShadow) {
            shadow.addHotIndex(tag, index, visibleRate);
        } else {
            shadow.addHotIndex(tails, index, visibleRate);
        }

        HashSet<String> keys = new HashSet<String>();

        // The first call walks backward from `index` toward slot 0, since stop value -1 is
        // excluded. The second walks forward from `index + 1` up to the last slot, and returns at
        // once if `index` is the last slot.
        collectAround(keys, shadow, index, -1, visibleRange, visibleRate);
        collectAround(keys, shadow, index + 1, shadow.size(), visibleRange, visibleRate);

        // 靠近两端时，从另一端开始预加载
        if (index < FORWARD_LOAD_THRESHOLD) {
            collectAround(keys, shadow, shadow.size() - 1, -1, visibleRange, visibleRate);
        } else if ((shadow.size() - 1 - index) < FORWARD_LOAD_THRESHOLD) {
            collectAround(keys, shadow, 0, shadow.size(), visibleRange, visibleRate);
        }

        if (keys.size() > 0) {
            requestLoadShows(keys);
            return true;
        }

        return false;
    }

    /**
     * Rebuilds both lists from a full program list. In lists longer than 20, only entries within
     * 10 of the playing program are kept, and the rest become null placeholders for lazy loading.
     * Example: with 50 items and index 30 playing, slots 20 through 40 keep their programs.
     */
    @Override
    public void setShowList(List<IProgram> showList) {
        ensureThread();

        if (showList == null || showList.isEmpty()) {
            Logger3.error(TAG, "setShowList() receive empty data");
            if (RadioAppDelegate.getInstance().getAppConfig().isDebugVersion()) {
                // Empty input throws only in debug builds; release builds log and keep the current
                // list.
                throw new IllegalArgumentException("ShowListLocal.setShowList() not allow empty data!");
            }
            return;
        }

        mShowList.clear();
        IProgram mCurPlayingProgram = PlayerManager2.getInstance().getPlayProgram();
        if (mCurPlayingProgram == null) {
            mCurPlayingProgram = mLastPlayed;
        }
        int playingIndex = -1;

        if (mProgramKeyList == null) {
            mProgramKeyList = new ArrayList<String>();
        } else {
            mProgramKeyList.clear();
        }
        int size = showList.size();
        for (int i = 0; i < size; ++i) {
            IProgram program = showList.get(i);
            // If several entries match, the last one decides `playingIndex`. If none match, it
            // stays -1 and `abs(i + 1) > 10` keeps only slots 0 through 9.
            if (RadioUtil.isSameProgram(program, mCurPlayingProgram)) {
                playingIndex = i;
            }
            mProgramKeyList.add(ProgramBizForLocal.a(program));
        }

        final boolean hotEnabled = showList.size() > 20;
        final int visibleRange = 10;
        for (int i = 0; i < size; ++i) {
            if (hotEnabled && Math.abs(i - playingIndex) > visibleRange) {
                mShowList.add(null);
            } else {
                mShowList.add(showList.get(i));
            }
        }

        notifyDataChanged();
        saveToDB();

        PlayRecordDbManager lastPlayRecordDb = getShowListObserver();
        if (lastPlayRecordDb != null) {
            // All given programs are saved to the record database so that placeholders can later
            // be reloaded by key.
            lastPlayRecordDb.saveShowsForLocal(showList);
        }

        if (!mListenerRegistered) {
            mListenerRegistered = true;
            PlayerManager2.getInstance().addListener(mListener);
        }
    }

    /**
     * Only sets the flag; it does not call `saveToDB`.
     */
    public void enableOffLineMode(boolean enable) {
        mOffLineModeOn = enable;
    }

    @Override
    public boolean isOffLineModeEnabled() {
        return mOffLineModeOn;
    }

    public void setRecordList(ArrayList<ShowRecordEntity> records) {
        setRecordList(records, null);
    }

    /**
     * Turns download records into `ProgramShow` entries and passes them to `setShowList`. Show
     * info comes from the given album when one is supplied, otherwise from the album record that
     * `DownloadManager2` holds for each record's album id.
     */
    public void setRecordList(ArrayList<ShowRecordEntity> records, @Nullable Album album) {
        if (records == null || records.isEmpty()) {
            Logger3.error(TAG, "setRecordList() receive empty data");
            if (RadioAppDelegate.getInstance().getAppConfig().isDebugVersion()) {
                throw new IllegalArgumentException("ShowListLocal.setShowList() not allow empty data!");
            }
            return;
        }

        // Iterates a shallow copy, so later changes to the caller's list do not affect this loop.
        ArrayList<ShowRecordEntity> showRecords = (ArrayList<ShowRecordEntity>) records.clone();
        ArrayList<IProgram> showList = new ArrayList<IProgram>();
        ArrayList<ShowRecordEntity> removeRecords = new ArrayList<ShowRecordEntity>();

        for (ShowRecordEntity record : showRecords) {
            ShowInfo showInfo;
            if (album != null) {
                showInfo = ShowInfoBuilder.createShowInfo(record, album);
            } else {
                showInfo = ShowInfoBuilder.buildShowInfoFromDownloadInfo(record, DownloadManager2.getInstance().getAlbumRecord(record.albumId));
            }
            DownloadRecordUtils.setShowSourceInfo(showInfo, "adpos=20034");
            showList.add(new ProgramShow(showInfo));
        }

        if (!showList.isEmpty()) {
            setShowList(showList);
        } else {
            Logger3.warn(TAG, "set local showList fail, showList is empty");
        }

        if (!removeRecords.isEmpty()) {
            Logger3.info(TAG, "remove RecordList, size = " + removeRecords.size());
            DownloadManager2.getInstance().stopRecords(removeRecords, 208, null);
        }
    }

    /**
     * Wraps a single record in a list and goes through the album-less path.
     */
    public void setRecord(final ShowRecordEntity record) {
        ArrayList<ShowRecordEntity> records = new ArrayList<ShowRecordEntity>();
        records.add(record);
        setRecordList(records);
    }

    /**
     * When the player's queue reports type 19, the random shadow is returned; otherwise the list's
     * current shadow is returned.
     */
    public Shadow<IProgram> getPlayingShadow() {
        ProgramNavigator<IProgram> playingQueue = PlayerManager2.getInstance().getPlayQueue();
        if (playingQueue != null && playingQueue.getType() == 19) {
            return mShowList.getShadow(RandomShadow.class);
        }
        return mShowList.getCurrentShadow();
    }

    /**
     * The loading flag is set before the query, with this object passed as the query's receiver.
     * If no database service is found, no query is made.
     */
    private void requestLoadShows(HashSet<String> keys) {
        mIsLoadingData.set(true);
        final PlayRecordDbManager lastPlayRecordDb = getShowListObserver();
        if (lastPlayRecordDb != null) {
            lastPlayRecordDb.queryShowRecords(keys, this);
        }
    }

    /**
     * Empties both lists and notifies, without saving to the database.
     */
    public void clear() {
        if (mShowList != null) {
            mShowList.clear();
        }

        if (mProgramKeyList != null) {
            mProgramKeyList.clear();
        }

        notifyDataChanged();
    }

    @Override
    public int getOrder() {
        return mSettingOrder;
    }

    /**
     * Applies the order and then saves, even when `applyOrder` ignored an unknown value.
     */
    @Override
    public void setOrder(int order) {
        applyOrder(order);
        saveToDB();
    }

    public void setColumnID(String columnID) {
        // DO NOTHING
    }

    @Override
    public Album getAlbum() {
        return mAlbum;
    }

    /**
     * Only the first non-null album is kept; later calls never replace it.
     */
    @Override
    public void setAlbum(Album album) {
        if (mAlbum == null && album != null) {
            mAlbum = album;
        }
    }

    @Override
    protected void onBusinessResultImpl(@NonNull BizResult result) {
        super.onBusinessResultImpl(result);

        switch (result.getId()) {
            case LOAD_SHOW_DATA:
                onLoadResult((DBResult) result);
                break;
            default:
                break;
        }
    }

    /**
     * Looks the record database up as an account service. Callers check for null before using it.
     */
    private PlayRecordDbManager getShowListObserver() {
        return (PlayRecordDbManager) AppContext.getInstance().getAccountService((Class) PlayRecordDbManager.class);
    }

    /**
     * Clears the loading flag first, so the replayed `mPendingLoad2` can start its own query.
     * Compacting and notifying happen only when at least one result row arrived.
     */
    private void onLoadResult(@NonNull DBResult result) {
        mIsLoadingData.set(false);
        do {
            if (!result.getSucceed()) {
                break;
            }

            List<ProgramBizForLocal> data = result.getDataList();
            if (data == null || data.size() <= 0) {
                break;
            }

            for (ProgramBizForLocal biz : data) {
                if (biz.program != null) {
                    replaceProgram(biz.program);
                }
            }

            mShowList.compact();
            notifyDataChanged();
        } while (false);

        if (mPendingLoad2 != null) {
            mPendingLoad2.run();
            mPendingLoad2 = null;
        }
    }

    /**
     * Built from the key list and the offline flag only. Example: with a null key list and offline
     * mode on, (17 + 1) * 31 = 558.
     */
    @Override
    public int hashCode() {
        int hash = 17;

        if (mProgramKeyList != null) {
            hash += mProgramKeyList.hashCode();
        }

        hash += (mOffLineModeOn ? 1 : 0);
        hash *= 31;

        return hash;
    }

    /**
     * Two lists are equal when the offline flag, the order and the keys all match. The album, the
     * last-played program and the loaded slots are not compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ShowListLocal)) {
            return false;
        }

        ShowListLocal delta = (ShowListLocal) obj;

        if (mOffLineModeOn != delta.mOffLineModeOn) {
            return false;
        }

        if (mSettingOrder != delta.mSettingOrder) {
            return false;
        }

        return RadioUtil.isSameStringList(mProgramKeyList, delta.mProgramKeyList);
    }

    /**
     * An unchanged order returns early, and values other than 1 and 2 leave both the order and the
     * shadow untouched. It notifies but does not save.
     */
    private void applyOrder(int order) {
        if (mSettingOrder == order) {
            return;
        }

        boolean newShadow = true;

        switch (order) {
            case 1:
                mShowList.setCurrentShadow(PlainShadow.class);
                break;
            case 2:
                mShowList.setCurrentShadow(ReverseShadow.class);
                break;
            default:
                newShadow = false;
                break;
        }

        if (newShadow) {
            Logger3.debug(TAG, "play order changed = " + order);
            mSettingOrder = order;
            notifyDataChanged();
        }
    }

    /**
     * Adopts the given list object itself as the key list and rebuilds `mShowList` with only the
     * playing (or last-played) program filled in. Returns false, changing nothing, when the new
     * list is empty or equal to the current one.
     */
    private boolean updateProgramKeyList(ArrayList<String> programKeyList, boolean synced) {
        ensureThread();

        boolean result = true;
        do {
            if (RadioUtil.isCollectionEmpty(programKeyList)) {
                result = false;
                break;
            }

            if (RadioUtil.isSameStringList(programKeyList, mProgramKeyList)) {
                result = false;
                break;
            }

            Logger3.debug(TAG, "doSetShowIDList() by size " + programKeyList.size());

            mProgramKeyList = programKeyList;
            IProgram mCurPlayingProgram = PlayerManager2.getInstance().getPlayProgram();
            if (mCurPlayingProgram == null) {
                mCurPlayingProgram = mLastPlayed;
            }

            int palyingIndex = -1;
            if (mCurPlayingProgram != null) {
                palyingIndex = mProgramKeyList.indexOf(ProgramBizForLocal.a(mCurPlayingProgram));
            }

            mShowList.clear();
            for (int i = 0; i < mProgramKeyList.size(); ++i) {
                if (i == palyingIndex) {
                    mShowList.add(mCurPlayingProgram);
                } else {
                    mShowList.add(null);
                }
            }

            notifyDataChanged();
            // With `synced` true, the list is saved only once a last-played program exists.
            if (synced && mLastPlayed != null) {
                saveToDB();
            }
        } while (false);

        return result;
    }

    /**
     * Chooses the walk direction from `index` relative to the exclusive stop `last`: above it
     * walks backward, below it walks forward. When they are equal, only the single slot is
     * examined.
     */
    private void collectAround(HashSet<String> keys, Shadow<IProgram> shadow, int index, int last, int maxVisible, int maxHit) {
        if (shadow == null || index < 0 || index >= shadow.size()) {
            return;
        }

        if (index > last) {
            collectBackward(keys, shadow, index, last, maxVisible, maxHit);
        } else if (index < last) {
            collectForward(keys, shadow, index, last, maxVisible, maxHit);
        } else {
            // A loaded program that passes `checkValid` is queued only if
            // `RadioUtil.isProgramValid` rejects it. A null or unchecked slot is queued by its
            // key-list key.
            IProgram program = shadow.get(index);
            if (program != null && program.checkValid()) {
                if (!RadioUtil.isProgramValid(program)) {
                    keys.add(ProgramBizForLocal.a(program));
                }
            } else {
                collectKey(keys, index, shadow);
            }
        }
    }

    /**
     * Walks backward through up to `maxVisible` slots and stops early once `maxHit` keys are
     * collected. Reaching an entry that needs reload, or the last-played or current program,
     * removes the slot limit.
     */
    private void collectBackward(HashSet<String> keys, Shadow<IProgram> shadow, int index, final int last, int maxVisible, int maxHit) {
        int hitCount = 0;
        int totalCount = 0;
        int nextIndex = index;
        int leftCount = maxVisible;

        IProgram curProgram = PlayerManager2.getInstance().getPlayProgram();

        while (nextIndex != last && totalCount < leftCount) {
            IProgram program = shadow.get(nextIndex);
            if (program == null || !program.checkValid()) {
                if (collectKey(keys, nextIndex, shadow)) {
                    hitCount++;
                }
            } else if (!RadioUtil.isProgramValid(program) || RadioUtil.isSameProgram(program, mLastPlayed) || RadioUtil.isSameProgram(program, curProgram)) {
                // From here the walk runs until `last` or until `maxHit` keys, e.g. up to 10 from
                // `tryLoadData`.
                leftCount = Integer.MAX_VALUE;
                keys.add(ProgramBizForLocal.a(program));
                hitCount++;
            }

            nextIndex--;
            totalCount++;

            if (hitCount >= maxHit) {
                break;
            }
        }
    }

    /**
     * Same walk as `collectBackward` but moving forward. Only entries that need reloading lift the
     * slot limit.
     */
    private void collectForward(HashSet<String> keys, Shadow<IProgram> shadow, int index, final int last, int maxVisible, int maxHit) {
        int hitCount = 0;
        int totalCount = 0;
        int nextIndex = index;
        int leftCount = maxVisible;

        while (nextIndex != last && totalCount < leftCount) {
            IProgram program = shadow.get(nextIndex);
            if (program == null || !program.checkValid()) {
                if (collectKey(keys, nextIndex, shadow)) {
                    hitCount++;
                }
            } else if (!RadioUtil.isProgramValid(program)) {
                leftCount = Integer.MAX_VALUE;
                keys.add(ProgramBizForLocal.a(program));
                hitCount++;
            }

            nextIndex++;
            totalCount++;

            if (hitCount >= maxHit) {
                break;
            }
        }
    }

    /**
     * Maps a shadow position to a key-list position and adds that key. Returns true even when the
     * key was already in the set, so duplicates still count as hits.
     */
    private boolean collectKey(HashSet<String> keys, int index, Shadow<IProgram> shadow) {
        final int count = shadow.size();
        if (mProgramKeyList == null || index < 0 || index >= count) {
            return false;
        }

        int mapIndex = shadow.mapIndex(index);
        if (mapIndex < 0 || mapIndex >= mProgramKeyList.size()) {
            return false;
        }

        keys.add(mProgramKeyList.get(mapIndex));
        return true;
    }

    /**
     * Puts a loaded program into the first slot whose key contains its ID as a substring, provided
     * the program is valid. Its album is merged into `mProgramCache` first.
     */
    private void replaceProgram(@NonNull IProgram program) {
        String id = program.getID();
        if (mProgramKeyList == null || id == null) {
            return;
        }

        int count = mProgramKeyList.size();
        for (int i = 0; i < count; ++i) {
            String key = mProgramKeyList.get(i);
            if (key.contains(id) && RadioUtil.isProgramValid(program)) {
                mProgramCache.mergeAlbum(program);
                mShowList.set(i, program);
                break;
            }
        }
    }

    /**
     * Builds a new list with a copied key list, the same album, and the slots copied in the plain
     * shadow's order. It then applies this list's order and offline flag.
     */
    @NonNull
    @Override
    public IntelliShowList cloneShowList() {
        ShowListLocal result = new ShowListLocal();
        if (mProgramKeyList != null) {
            result.mProgramKeyList = new ArrayList<String>();
            result.mProgramKeyList.addAll(mProgramKeyList);
        }
        if (mAlbum != null) {
            result.setAlbum(mAlbum);
        }
        Shadow<IProgram> shadow = mShowList.getShadow(PlainShadow.class);
        if (shadow != null) {
            for (int i = 0, size = shadow.size(); i < size; ++i) {
                ShadowList<IProgram> shadowList = result.mShowList;
                shadowList.add(shadow.get(i));
            }
        }
        result.applyOrder(mSettingOrder);
        result.mOffLineModeOn = mOffLineModeOn;
        return result;
    }

    /**
     * Serialization writes a `SerializeProxy` instead of this object, so neither the loaded slots
     * nor the listener are stored.
     */
    private Object writeReplace() throws ObjectStreamException {
        return new SerializeProxy(this);
    }

    /**
     * Sets fields directly without `applyOrder`, so the shadow stays as the constructor set it and
     * `mShowList` stays empty while the key list is filled.
     */
    private void restoreFrom(SerializeProxy proxy) {
        mSettingOrder = proxy.settingOrder;
        mProgramKeyList = proxy.programKeyList;
        mAlbum = proxy.album;
        mOffLineModeOn = proxy.offlineModeOn;
        mLastPlayed = proxy.lastPlayed;
        mSourceInfo = proxy.sourceInfo;
    }

    /**
     * Carries the persisted subset of state: order, keys, album, offline flag, source info and
     * last-played program. Its key list is the same list object as the source's.
     */
    static final class SerializeProxy implements Serializable {
        private static final long serialVersionUID = -4772287358985947638L;
        int settingOrder;
        ArrayList<String> programKeyList;
        Album album;
        boolean offlineModeOn;
        String sourceInfo;
        IProgram lastPlayed;

        SerializeProxy(ShowListLocal program) {
            settingOrder = program.mSettingOrder;
            programKeyList = program.mProgramKeyList;
            album = program.mAlbum;
            offlineModeOn = program.mOffLineModeOn;
            sourceInfo = program.mSourceInfo;
            lastPlayed = program.mLastPlayed;
        }

        /**
         * Creating the list through the constructor re-registers abilities and the recycler before
         * the saved fields are copied in.
         */
        private Object readResolve() throws ObjectStreamException {
            ShowListLocal list = new ShowListLocal();
            list.restoreFrom(this);
            return list;
        }
    }

}
