/*
 * Keeps an index-addressed list of shows for one anthology and fills it lazily, one window of
 * positions at a time, as playback asks for data around a program. A load first checks whether the
 * window is already filled. When show ids for every position are remembered from earlier pages, it
 * looks the shows up in the local database and then refreshes them from the server; otherwise it
 * asks the server directly. Replies arrive on a worker thread, where ids are extracted and shows
 * cached, and are then applied on the main thread, which writes the shows at their positions and
 * calls notifyDataChanged. Only one load runs at a time: mLoadingStartIndex marks it, and the
 * latest conflicting request waits in mPendingLoadShow until the running load finishes. A change
 * of the total count bumps mSnapshotToken and drops the remembered ids, and Java serialization
 * goes through a proxy so a restored object is built by the normal constructor.
 */
package com.tencent.radio.playback.model.intelli;

import EVBEBEX.GetShowListPagingRsp;
import EVBEBEX.ShowInfo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.IntRange;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.common.collection.SparseArraySuperleggera;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.model.shadowlist.PlainShadow;
import com.tencent.radio.common.model.shadowlist.RandomShadow;
import com.tencent.radio.common.model.shadowlist.Shadow;
import com.tencent.radio.playback.model.ShowBiz;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramShow;
import com.tencent.radio.playback.model.program.RichProgramShow;

import zalrenix.Logger3;
import zalrenix.MainThreadUtils;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.BannerTips;
import zalrenix.PayCacheManager;
import zalrenix.ProgramShadowRecycler;
import zalrenix.AnthologyIdProvider;
import zalrenix.ProgramDataLoader;
import zalrenix.AlbumShowUpdater;
import zalrenix.AlbumMerger;
import zalrenix.IndexHolder;
import zalrenix.AnchorFollowService;
import zalrenix.PlayerInfoService;
import zalrenix.PlayControllerImpl;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Registers itself under the ProgramDataLoader, AnthologyIdProvider and AlbumShowUpdater
 * abilities, and passes itself as the callback of every service request, so replies come back
 * through onBizResult.
 */
public class ShowListAnthology extends IntelliShowList implements AnthologyIdProvider, ProgramDataLoader, AlbumShowUpdater, Serializable
{
    private static final long serialVersionUID = 5515372711129408361L;
    public static final int PAGE_LENGTH = 30;
    /**
     * Sent with every server page request, and together with the page cookie it is the whole basis
     * of equals and hashCode.
     */
    private String mAnthologyId;
    /**
     * Stamped into each show's cached position by updateShowList and read back by getIndex; it is
     * incremented when the total count changes after having been known.
     */
    private int mSnapshotToken;
    private int mAnthologySceneSourceType;
    /**
     * -1 until the first count is known; load ranges, request ranges and list writes are all
     * clamped to this value.
     */
    private volatile int mTotalShowCount;
    @NonNull
    private SparseSegmentList<String> mDownloadedShowIds;
    /**
     * Cookie from the latest server page reply, sent back with the next page request.
     */
    private String mGetShowListPageProtocolCookie;
    /**
     * Start position of the load in flight, or -1 when idle; it is set only after a request was
     * actually dispatched and is reset on the main thread by updateShowList.
     */
    protected int mLoadingStartIndex;
    /**
     * Holds at most one deferred load, so a newer conflicting request replaces an older one that
     * has not run yet.
     */
    protected Runnable mPendingLoadShow;
    /**
     * Kept as one instance so scheduleSaveToDb can cancel an earlier post of the same runnable
     * before posting it again.
     */
    private final Runnable mScheduleSaveToDbRunnable;
    /**
     * Ids gathered from updateShowIdList of server replies; they are not part of the serialized
     * form.
     */
    private Set<String> mUpdateShowId;
    @SuppressFBWarnings
    private final AlbumMerger mAlbumInternPool;

    /**
     * Sorted map from start position to segment. A new segment is stored as it is unless it
     * overlaps a stored one, in which case they are merged; segments that merely touch stay
     * separate entries, but haveFullData and getData walk across them.
     */
    static final class SparseSegmentList<T> implements Serializable
    {
        private static final long serialVersionUID = 5376442016111698882L;
        private final SparseArraySuperleggera<Segment<T>> mSegmentList;

        SparseSegmentList()
        {
            mSegmentList = new SparseArraySuperleggera<>();
        }

        /**
         * Because rangesOverlap uses closed ranges, [0,9] followed by [10,19] produces two
         * entries, while [0,9] followed by [9,19] is merged.
         */
        public void addSegment(@NonNull Segment<T> segment)
        {
            Logger3.debug("ShowListAnthology", "addSegment() called with: segment = [" + segment + "]");
            Logger3.info("ShowListAnthology", "addSegment: beforeAdd " + mSegmentList);
            if (!overlapsAnySegment(segment))
            {
                mSegmentList.put(segment.startIndex(), segment);
            } else
            {
                mergeSegment(segment);
            }
            Logger3.info("ShowListAnthology", "addSegment: afterAdd " + mSegmentList);
        }

        /**
         * Where positions are held by both, the new segment's data wins; positions held only by a
         * stored segment keep their stored data. Example: stored [0,9] and [20,29], new [5,24]
         * gives 0–4 from [0,9], 5–24 from the new segment (filling the gap 10–19), 25–29 from
         * [20,29], and both stored entries are replaced by one [0,29] keyed at 0.
         */
        private void mergeSegment(@NonNull Segment<T> segment)
        {
            // A result of -1 is read as no stored segment starting at or before this position, so
            // the scan starts from the first stored segment. A stored segment ending before this
            // position is left as it is.
            int indexBegin = mSegmentList.findFuzzyIndex(segment.startIndex());
            // Array position of the last stored segment that starts at or before the new segment's
            // end, which is the last one that can overlap it.
            int indexEnd = mSegmentList.findFuzzyIndex(segment.startIndex() + segment.length() - 1);
            if (indexBegin == -1 || mSegmentList.valueAt(indexBegin).endIndex() < segment.startIndex()) {
                indexBegin++;
            }
            // Keys are recorded during the walk and removed only afterwards, since removing inside
            // the loop would shift the array positions the loop reads by.
            int[] indicesToRemove = new int[indexEnd - indexBegin + 1];
            ArrayList<T> mergedDataList = new ArrayList<>();
            int currentIndex = segment.startIndex();
            Segment<T> segInSegList;
            // When the first overlapping stored segment starts earlier, the merged segment starts
            // at its start instead of the new one's.
            if (null != (segInSegList = mSegmentList.valueAt(indexBegin))) {
                currentIndex = Math.min(currentIndex, segInSegList.startIndex());
            }
            int mergedStartIndex = currentIndex;
            for (int i = indexBegin; i <= indexEnd; ++i)
            {
                segInSegList = mSegmentList.valueAt(i);
                indicesToRemove[i - indexBegin] = mSegmentList.keyAt(i);
                // Fills any gap before this stored segment with new data, without going past the
                // new segment's end.
                while (currentIndex < segInSegList.startIndex() && currentIndex <=  segment.endIndex()) {
                    mergedDataList.add(segment.get(currentIndex++));
                }
                // Inside a stored segment, positions before the new segment's start come from the
                // stored data and all later ones from the new segment.
                while (currentIndex <= segInSegList.endIndex() && currentIndex <=  segment.endIndex()) {
                    if (currentIndex >= segment.startIndex()) {
                        mergedDataList.add(segment.get(currentIndex++));
                    } else  {
                        mergedDataList.add(segInSegList.get(currentIndex++));
                    }
                }
            }
            // Appends whatever the new segment has beyond the last overlapping stored segment.
            while (currentIndex <= segment.endIndex()) {
                mergedDataList.add(segment.get(currentIndex++));
            }
            // Appends the tail of the last overlapping stored segment that reaches past the new
            // segment's end, such as 25–29 in the example above.
            while (currentIndex <= segInSegList.endIndex()) {
                mergedDataList.add(segInSegList.get(currentIndex++));
            }
            for (int index: indicesToRemove)
            {
                mSegmentList.remove(index);
            }
            mSegmentList.put(mergedStartIndex, new Segment<T>(mergedStartIndex, mergedDataList));
        }

        /**
         * If no stored segment starts at or before the new segment's end, all of them start after
         * it and none can overlap. Otherwise the scan starts at the segment that may reach in from
         * the left, or at the first one when none starts earlier, and checks each up to the last
         * candidate.
         */
        private boolean overlapsAnySegment(@NonNull Segment<T> segment)
        {
            int indexBegin = mSegmentList.findFuzzyIndex(segment.startIndex());
            int indexEnd = mSegmentList.findFuzzyIndex(segment.startIndex() + segment.length() - 1);
            if (indexEnd == -1) return false;
            if (indexBegin == -1) indexBegin = 0;
            Segment<T> segInSegList;
            for (int i = indexBegin; i <= indexEnd; ++i)
            {
                segInSegList = mSegmentList.valueAt(i);
                if (rangesOverlap(segment.startIndex(), segment.length(), segInSegList.startIndex(), segInSegList.length()))
                {
                    return true;
                }
            }
            return false;
        }

        /**
         * Closed-range test: start 0 with length 10 ends at 9 and overlaps start 9 with length 5,
         * but not start 10.
         */
        private  boolean rangesOverlap(int startA, int lengthA, int startB, int lengthB) {
            int endA = startA + lengthA - 1, endB = startB + lengthB - 1;
            if (startA <= endB && startB <= endA) return true;
            return false;
        }

        /**
         * Jumps from one segment's end to the next position, so adjacent segments chain. With
         * [0,9] and [10,19], asking from 5 with length 10 finds [0,9], then [10,19] at 10, and
         * returns true. A length of 0 returns true without any lookup.
         */
        public boolean haveFullData(int fromIndex, int length)
        {
            Segment<T> segment = null;
            for (int i = fromIndex, len = fromIndex + length - 1; i <= len; i = segment.endIndex() + 1)
            {
                if (null == (segment = findSegment(i)))
                {
                    return false;
                }
            }
            return true;
        }

        /**
         * Callers are expected to check haveFullData first. A gap ends the walk early, and null
         * entries are skipped, so the list can be shorter than length.
         */
        public ArrayList<T> getData(int fromIndex, int length)
        {
            ArrayList<T> dataList = new ArrayList<>(length);
            T tObj = null;
            for (int i = fromIndex, len = fromIndex + length - 1; i <= len;)
            {
                Segment<T> segment = findSegment(i);
                if (segment == null)
                {
                    Logger3.error("ShowListAnthology", "getData: do check haveFullData first");
                    break;
                } else {
                    while (i <= segment.endIndex() && i <= len) {
                        if (null != (tObj = segment.get(i++))) {
                            dataList.add(tObj);
                        } else {
                            Logger3.error("ShowListAnthology", "getData: null data at:" + (i - 1));
                        }
                    }
                }
            }
            return dataList;
        }

        /**
         * Uses the segment starting at or before the position and returns it only when the
         * position lies inside it; otherwise it returns null.
         */
        public Segment<T> findSegment(int indexInTotal)
        {
            int index;
            if ((index = mSegmentList.findFuzzyIndex(indexInTotal)) != -1)
            {
                Segment<T> segment = mSegmentList.valueAt(index);
                if (indexInTotal < segment.startIndex() + segment.length())
                {
                    return segment;
                }
            }
            return null;
        }

        /**
         * Returns the start key of the segment starting at or before the position, without the
         * containment check findSegment makes.
         */
        public int getSegmentIndex(int indexInSegment)
        {
            int index;
            if ((index = mSegmentList.findFuzzyIndex(indexInSegment)) != -1) {
                return mSegmentList.keyAt(index);
            }
            return -1;
        }

        public void clear()
        {
            mSegmentList.clear();
        }
    }

    /**
     * A contiguous run of values at absolute positions; the passed list is kept as it is, so later
     * changes to that list show through the segment.
     */
    public static final class Segment<T> implements Serializable
    {
        private static final long serialVersionUID = 2502768741818651601L;
        private int startIndex;                                 // inclusive
        public final ArrayList<T> dataList;

        public Segment(int startIndex, @NonNull ArrayList<T> dataList)
        {
            this.startIndex = startIndex;
            this.dataList = dataList;
        }

        public int startIndex()
        {
            return startIndex;
        }

        /**
         * For an empty list this gives startIndex - 1, so the segment covers no position.
         */
        public int endIndex() {return startIndex() + length() - 1;}

        public int length()
        {
            return dataList.size();
        }

        /**
         * Takes an absolute position and returns null for any position outside [startIndex,
         * endIndex].
         */
        public T get(int indexInTotal)
        {
            return (indexInTotal < startIndex() || indexInTotal > endIndex()) ? null :
                dataList.get(indexInTotal - startIndex());
        }

        @Override
        public String toString() {
            return "seg [" + startIndex() + ", " + endIndex() + "]";
        }
    }

    /**
     * Captures only the id, total count, cookie, source info and token; downloaded ids, loaded
     * shows, scene source type and last played program are not kept.
     */
    public static final class Snapshot implements Serializable
    {
        private static final long serialVersionUID = 1131281431901705938L;
        private final String anthologyId;
        private final int totalShowCount;
        private final String protocolCookie;
        private final String protocolSourceInfo;
        private final int snapshotToken;

        Snapshot(ShowListAnthology anthology)
        {
            anthologyId = anthology.mAnthologyId;
            totalShowCount = anthology.mTotalShowCount;
            protocolCookie = anthology.mGetShowListPageProtocolCookie;
            protocolSourceInfo = anthology.mSourceInfo;
            snapshotToken = anthology.mSnapshotToken;
        }

        /**
         * Returns null when the stored id is null or empty. Otherwise the total count is set
         * through setTotalShowCount2, so the new list also reserves that many slots.
         */
        @Nullable
        public ShowListAnthology createShowList()
        {
            ShowListAnthology anthology = null;
            if (!TextUtils.isEmpty(anthologyId))
            {
                anthology = new ShowListAnthology(anthologyId);
                anthology.setTotalShowCount2(totalShowCount);
                anthology.mSourceInfo = protocolSourceInfo;
                anthology.mGetShowListPageProtocolCookie = protocolCookie;
                anthology.mSnapshotToken = snapshotToken;
            }
            return anthology;
        }
    }

    /**
     * Written in place of the anthology by writeReplace. It carries the downloaded ids and the
     * last played program, but not the loaded shows or the update-id set.
     */
    static final class SerializeProxy implements Serializable
    {
        private static final long serialVersionUID = 5515372711129408361L;
        String anthologyId;
        int totalShowCount;
        int snapshotToken;
        int sourceType;
        @NonNull
        SparseSegmentList<String> downloadedShowIds;
        String getShowListPageProtocolCookie;
        IProgram lastPlayProgram;
        String sourceInfo;

        SerializeProxy(ShowListAnthology anthology)
        {
            anthologyId = anthology.mAnthologyId;
            totalShowCount = anthology.mTotalShowCount;
            snapshotToken = anthology.mSnapshotToken;
            sourceType = anthology.mAnthologySceneSourceType;
            downloadedShowIds = anthology.mDownloadedShowIds;
            getShowListPageProtocolCookie = anthology.mGetShowListPageProtocolCookie;
            lastPlayProgram = anthology.mLastPlayed;
            sourceInfo = anthology.mSourceInfo;
        }

        /**
         * Building through the no-arg constructor recreates the save runnable, recycler, ability
         * registrations and album pool before restoreFromProxy fills in the saved fields.
         */
        private Object readResolve() throws ObjectStreamException
        {
            ShowListAnthology anthology = new ShowListAnthology();
            anthology.restoreFromProxy(this);
            return anthology;
        }
    }

    /**
     * Starts with an unknown total count (-1), an idle loader (-1) and an empty id store.
     */
    public ShowListAnthology()
    {
        mScheduleSaveToDbRunnable = this::saveToDB;
        mSnapshotToken = 0;
        mAnthologySceneSourceType = 0;
        mTotalShowCount = -1;
        mDownloadedShowIds = new SparseSegmentList<>();
        mLoadingStartIndex = -1;
        mUpdateShowId = new HashSet<>();
        mAlbumInternPool = new AlbumMerger();
        registerAbility(ProgramDataLoader.class, this);
        registerAbility(AnthologyIdProvider.class, this);
        registerAbility(AlbumShowUpdater.class, this);
        mShowList.setRecycler(new ProgramShadowRecycler(mShowList));
    }

    public ShowListAnthology(@NonNull String anthologyId)
    {
        this();
        mAnthologyId = anthologyId;
    }

    /**
     * The count reserves that many list slots up front through setTotalShowCount2.
     */
    public ShowListAnthology(@NonNull String anthologyId, @IntRange(from = 0) int totalShowCount)
    {
        this(anthologyId);
        setTotalShowCount2(totalShowCount);
    }

    /**
     * Sent as the scene source type with every server page request; cloneShowList replaces it with
     * 3 in the clone.
     */
    public void setAnthologySceneSourceType(int sceneSourceType)
    {
        mAnthologySceneSourceType = sceneSourceType;
    }

    @Override
    @NonNull
    public String getAnthologyId()
    {
        return mAnthologyId;
    }

    /**
     * Each count assignment in this class goes through here, so the field and the list's reserved
     * size stay in step.
     */
    private void setTotalShowCount2(int totalShowCount)
    {
        mTotalShowCount = totalShowCount;
        mShowList.reserve(totalShowCount);
        Logger3.debug("ShowListAnthology", "setTotalShowCount() called with: totalShowCount = [" + totalShowCount + "]");
    }

    @Override
    public boolean tryLoadData(IProgram program, String hotIndexKey, Shadow<IProgram> shadow)
    {
        return tryLoadData(getIndex(program, shadow), hotIndexKey, shadow);
    }

    /**
     * A plain shadow loads a 30-position window centred on the index: index 40 gives 25–54, and
     * index 5 is clamped to 0–29. A random shadow loads the 2 positions that follow the index in
     * shuffled order.
     */
    @Override
    public boolean tryLoadData(int index, String hotIndexKey, Shadow<IProgram> shadow)
    {
        ensureThread();
        boolean request = false;
        boolean randomShadow = shadow instanceof RandomShadow;
        int pageLength = randomShadow ? 2 : 15;
        if (!randomShadow)
        {
            int startIndex = Math.max(index - pageLength, 0);
            // Marks 15 positions around the index as hot under the caller's key before loading.
            shadow.addHotIndex(hotIndexKey, index, pageLength);
            request = loadShowRange(startIndex, pageLength * 2, hotIndexKey, shadow, false);
        } else
        {
            request = loadRandomShowRange(index, pageLength, hotIndexKey, (RandomShadow) shadow);
        }
        return request;
    }

    /**
     * Also used by the deferred request that loadShowRange queues, so a replayed request marks its
     * own range as hot again.
     */
    public boolean tryLoadDataSequentially(int fromIndex, int count, String hotIndexKey, Shadow<IProgram> shadow)
    {
        return loadShowRange(fromIndex, count, hotIndexKey, shadow, true);
    }

    /**
     * Returns true only when a request was dispatched. A call during a load with the same start is
     * dropped because that load already covers it; a call with a different start is queued.
     */
    private boolean loadShowRange(int startIndex, int length, String hotIndexKey, Shadow<IProgram> shadow, boolean isSequential)
    {
        boolean request = false;
        boolean currentLoading = mLoadingStartIndex != -1;
        boolean sameRange = mLoadingStartIndex == startIndex;
        if (currentLoading)
        {
            if (!sameRange)
            {
                int pendingLength = length;
                mPendingLoadShow = () -> tryLoadDataSequentially(startIndex, pendingLength, hotIndexKey, shadow);
            }
        } else
        {
            // Clamps the range to the known count: with 100 shows, start 90 and length 30 become
            // length 10.
            if (mTotalShowCount != -1 && (startIndex + length) > mTotalShowCount)
            {
                length = mTotalShowCount - startIndex;
            }
            if (shadow != null && startIndex >= 0)
            {
                if (isSequential)
                {
                    // Centre is start + length/2 with radius (length+1)/2: start 20 and length 30
                    // mark centre 35, radius 15.
                    shadow.addHotIndex(hotIndexKey, (startIndex + length + startIndex) / 2, (length + 1) / 2);
                }
                request = requestData(startIndex, length, shadow, true);
            }
            if (request)
            {
                mLoadingStartIndex = startIndex;
            }
        }
        return request;
    }

    /**
     * Loads the positions startIndex+1 through startIndex+length in shuffled order, one request
     * per position, each mapped back to its position in natural order.
     */
    private boolean loadRandomShowRange(int startIndex, int length, String hotIndexKey, RandomShadow<IProgram> shadow)
    {
        boolean request = false;
        boolean currentLoading = mLoadingStartIndex != -1;
        boolean sameRange = mLoadingStartIndex == startIndex;
        if (currentLoading)
        {
            if (!sameRange)
            {
                mPendingLoadShow = () -> loadRandomShowRange(startIndex, length, hotIndexKey, shadow);
            }
        } else
        {
            // Requests are checked against the plain, natural-order shadow, because mapped indexes
            // refer to that order.
            Shadow<IProgram> shadowAll = getAvailableDataList().getShadow(PlainShadow.class);

            if (shadow != null && startIndex >= 0)
            {
                request = false;
                int indexOrdinal = -1;
                for (int i = 1; i < length + 1; i ++)
                {
                    indexOrdinal = shadow.mapIndex(startIndex + i);
                    shadow.addHotIndex("RandomShadow", startIndex + i, (length + 1) / 2);
                    // Only the first request carries hasHead, so only its reply compacts the list,
                    // schedules a save and notifies.
                    boolean res = requestData(indexOrdinal, 1, shadowAll, (i == 1));
                    // The result is true if any of the single-position requests was dispatched.
                    request = request | res;
                    Logger3.info("ShowListAnthology", "tryLoadDataRandom: indexOridinal=" + indexOrdinal
                            + " shadowIndex=" + (startIndex + i));
                }
            }
            if (request)
            {
                mLoadingStartIndex = startIndex;
            }
        }
        return request;
    }

    protected boolean requestData(int fromIndex, int length, Shadow<IProgram> shadowAll, boolean hasHead)
    {
        boolean request = false;
        // With an unknown count (-1) endIndex becomes at most -2, the filled-check loop does not
        // run, and the range is always fetched.
        int endIndex = Math.min(fromIndex + length - 1, mTotalShowCount - 1);

        Boolean b = false;
        for (int i = fromIndex; i <= endIndex; ++i) {
            if (null == shadowAll.get(i)) {
                b = true;
                break;
            }
        }
        // Skips loading only when the range spans more than one position and every position is
        // already filled, so single-position requests always go on to fetch.
        if (endIndex > fromIndex && !b)
        {
            Logger3.info("ShowListAnthology", "requestData: already loaded no need to load again"
                    + " from:" + fromIndex + " end:" + (fromIndex + PAGE_LENGTH - 1));
        } else if (mDownloadedShowIds.haveFullData(fromIndex, length))
        {
            // Every position in the range has a known id, so the shows are looked up by id instead
            // of paging the server.
            request = requestShowsByIds(fromIndex, length, mDownloadedShowIds.getData(fromIndex, length), hasHead);
        } else
        {
            request = requestShowsFromServer(fromIndex, length, hasHead);
        }
        return request;
    }

    /**
     * Returns true once the lookup is handed to the service. The range and notify flag travel in
     * the bundle and come back in the 7009 reply's request extras.
     */
    private boolean requestShowsByIds(int fromIndex, int length, ArrayList<String> showIdList, boolean hasHead)
    {
        AnchorFollowService anchorFollowService = RadioContext.getInstance().getServiceByClass(PlayerInfoService.class);
        boolean success = false;
        if (anchorFollowService != null)
        {
            Bundle bundle = new Bundle();
            bundle.putInt("FROM_INDEX", fromIndex);
            bundle.putInt("KEY_LENGTH", length);
            bundle.putBoolean("KEY_NOTIFY_WHEN_FINISH", hasHead);
            anchorFollowService.getSkipShowListFromDB(showIdList, bundle, this);
            success = true;
        }
        return success;
    }

    /**
     * The bundle carries only the notify flag; onBizResult reads the page's start and length from
     * the result itself.
     */
    private boolean requestShowsFromServer(int fromIndex, int length, boolean hasHead)
    {
        boolean success = false;
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_NOTIFY_WHEN_FINISH", hasHead);
        AnchorFollowService anchorFollowService = RadioContext.getInstance().getServiceByClass(PlayerInfoService.class);
        if (anchorFollowService != null)
        {
            anchorFollowService.getShowListPaging(mGetShowListPageProtocolCookie, mAnthologySceneSourceType, fromIndex,
                length, mAnthologyId, 0, bundle, this);
            success = true;
        }
        return success;
    }

    /**
     * Builds the shows in the order of the requested ids. It posts them to the main thread and
     * then pages the same range from the server whether the database lookup succeeded or not.
     */
    @SuppressLint("WrongThread")
    @WorkerThread
    private void handleDbShowResult(@NonNull BizResult result, @Nullable ArrayList<String> originalShowIdList,
        @Nullable List<ShowBiz> dbShows)
    {
        boolean result2 = false;
        ArrayList<ShowInfo> newShowInfoList = null;
        Bundle bundle = (Bundle) result.get("REQUEST_EXTRAS");
        int fromIndex = bundle.getInt("FROM_INDEX");
        int length = bundle.getInt("KEY_LENGTH");
        if (result.getSucceed() && originalShowIdList != null && dbShows != null)
        {
            // Maps show id to info; for a duplicated id the last database row wins.
            Map<String, ShowInfo> dbShowMap = new HashMap<>(dbShows.size());
            for (ShowBiz databaseShow : dbShows)
            {
                dbShowMap.put(databaseShow.showID, databaseShow.showInfo);
            }
            newShowInfoList = new ArrayList<>(length);
            // All or nothing: if any requested id is missing from the database result, the whole
            // list is dropped and the lookup counts as failed.
            for (String showId : originalShowIdList)
            {
                ShowInfo showInfo = dbShowMap.get(showId);
                if (showInfo == null)
                {
                    newShowInfoList = null;
                    break;
                } else
                {
                    newShowInfoList.add(showInfo);
                }
            }
            result2 = (newShowInfoList != null);
        }
        final boolean notifyWhenFinish = bundle.getBoolean("KEY_NOTIFY_WHEN_FINISH");
        final boolean fitResult = result2;
        final ArrayList<ShowInfo> fitNewShowInfoList = newShowInfoList;
        // A failed lookup does not pass hasHead, so it neither compacts nor notifies, though it
        // still resets the loading mark and runs any queued load.
        MainThreadUtils.runOnMain(() -> updateShowList(fitResult, fitResult && notifyWhenFinish, null, fitNewShowInfoList, fromIndex));
        requestShowsFromServer(fromIndex, length, notifyWhenFinish);
    }

    /**
     * Debounces saves: each call cancels the pending post and posts again, so several calls within
     * a second produce one save one second after the last.
     */
    private void scheduleSaveToDb()
    {
        MainThreadUtils.removeFromMain(mScheduleSaveToDbRunnable);
        MainThreadUtils.postDelayedToMain(mScheduleSaveToDbRunnable, 1000L);
    }

    @Override
    public void onAbandon()
    {
        // nothing to do.
    }

    /**
     * Accepts only a DBTable whose concreteList is a ShowListAnthology. It copies that state, then
     * loads the window around the playing program, falling back to the last played one, or simply
     * notifies when there is neither.
     */
    @Override
    public void fillData(Object data)
    {
        if (data instanceof DBTable)
        {
            Serializable tableObject = ((DBTable) data).concreteList;
            if (!(tableObject instanceof ShowListAnthology))
            {
                Logger3.error("ShowListAnthology", "concreteList type doesn't match " + tableObject);
                return;
            }
            ShowListAnthology tableShowList = (ShowListAnthology) tableObject;
            copyStateFrom(tableShowList);
            IProgram currentProgram = PlayControllerImpl.getInstance().getPlayProgram();
            if (currentProgram == null)
            {
                currentProgram = mLastPlayed;
            }
            if (currentProgram != null)
            {
                tryLoadData(currentProgram, getClass().getSimpleName(), mShowList.getCurrentShadow());
            } else
            {
                notifyDataChanged();
            }
        } else
        {
            Logger3.error("ShowListAnthology", "fillData: data invalid :" + data);
        }
    }

    /**
     * Prefers the position the program holds for the current snapshot token. Otherwise it searches
     * the list and stores the found position in the program. Either way the result is mapped into
     * the shadow's order.
     */
    @Override
    public int getIndex(IProgram program, Shadow<IProgram> shadow)
    {
        int index = -1;
        if (program != null)
        {
            boolean indexHolder = (program instanceof IndexHolder);
            if (indexHolder)
            {
                index = ((IndexHolder) program).getIndex(mSnapshotToken);
                if (index >= 0)
                {
                    return shadow.reverseMapIndex(index);
                }
            }
            if (index < 0)
            {
                index = mShowList.indexOf(program);
                if (index >= 0 && indexHolder)
                {
                    ((IndexHolder) program).setIndex(index, mSnapshotToken);
                }
            }
            index = shadow.reverseMapIndex(index);
        }
        return index;
    }

    /**
     * Worker-thread entry for replies to this object's requests; ids other than the two handled
     * here go to the superclass.
     */
    @Override
    @WorkerThread
    public void onBizResult(BizResult result)
    {
        switch (result.getId())
        {
            case 7009:              // get show list from DB
                handleDbShowResult(result, (ArrayList<String>)result.get("KEY_ORIGINAL_REQUEST_SKIP_SHOW_LIST"),
                        ((DBResult)result).getDataList());
                break;
            case 7029:              // get show from server
                handleShowListPagingResult(result, (GetShowListPagingRsp)result.getData(),
                    result.getInt("GET_SHOW_LIST_PAGING_FROM_INDEX", -1), result.getInt("GET_SHOW_LIST_PAGING_LENGTH", -1));
                break;
            default:
                super.onBizResult(result);
                break;
        }
    }

    @WorkerThread
    private void handleShowListPagingResult(@NonNull BizResult result, @Nullable GetShowListPagingRsp rsp,
        int fromIndex, int length)
    {
        boolean result2 = false;
        if (result.getSucceed() && rsp != null)
        {
            // A reply without a show list is treated as invalid.
            boolean containsInvalidData = (rsp.showInfoList == null);

            if (!containsInvalidData)
            {
                for (ShowInfo showInfo : rsp.showInfoList)
                {
                    // One entry without a show or a show id rejects the whole page.
                    if (showInfo == null || showInfo.show == null || TextUtils.isEmpty(showInfo.show.showID))
                    {
                        Logger3.info("ShowListAnthology", "onGetShowListPagingFromServer: showInfo == null || showInfo.show == null");
                        containsInvalidData = true;
                        break;
                    }
                }
            }
            if (containsInvalidData)
            {
                Logger3.error("ShowListAnthology", "onGetShowListPagingFromServer: containsInvalidData");
            } else
            {
                result2 = true;
            }
        } else
        {
            Logger3.error("ShowListAnthology", "onGetShowListPagingFromServer failed:" + result.getResultMsg()
                    + " errorCode:" + result.getResultCode());
        }
        Bundle bundle = (Bundle) result.get("REQUEST_EXTRAS");
        boolean hasHead = bundle.getBoolean("KEY_NOTIFY_WHEN_FINISH");
        // Called even on failure, so the main thread still resets the loading mark, updates the
        // count and cookie when a reply exists, and runs any queued load.
        addNewShowInfo(result2, hasHead, rsp, fromIndex, length);
        // The tip is shown only when the request itself failed, not when the page was rejected for
        // invalid entries.
        if (!result.getSucceed())
        {
            MainThreadUtils.runOnMain(() ->
                BannerTips.broadcastTip(1, result.getResultMsg(), 1000, null, null));
        }
    }

    /**
     * The first known count is simply stored. A later change increments the token and clears the
     * remembered ids, since positions from the old count no longer line up, and schedules a save.
     */
    private void onTotalShowCountChanged(int newTotalNum)
    {
        int oldTotalNum = mTotalShowCount;
        setTotalShowCount2(newTotalNum);
        if (oldTotalNum != -1)
        {
            mSnapshotToken += 1;
            mDownloadedShowIds.clear();
            scheduleSaveToDb();
            Logger3.error("ShowListAnthology", "totalNum not match! expect:" + mTotalShowCount
                    + " found:" + newTotalNum);
        }
    }

    @SuppressLint("WrongThread")
    @WorkerThread
    private void addNewShowInfo(boolean success, boolean hasHead, @Nullable GetShowListPagingRsp rsp, int fromIndex,
        int length)
    {
        ArrayList<String> newDownloadedShowIds = new ArrayList<>(length);
        if (rsp != null && rsp.itemUserInfo != null)
        {
            // Pay info from the reply is saved before the shows are applied.
            PayCacheManager.getInstance().saveItemInfo(rsp.itemUserInfo, null);
        }
        // On success the ids are collected in reply order and the show infos are cached through
        // the service.
        if (success && rsp != null && !RadioUtil.isCollectionEmpty(rsp.showInfoList))
        {
            for (ShowInfo showInfo : rsp.showInfoList)
            {
                newDownloadedShowIds.add(showInfo.show.showID);
            }
            cacheShowInfo(rsp.showInfoList);
        } else
        {
            Logger3.error("ShowListAnthology", "addNewShowInfo: rsp.showInfoList == null");
        }
        // Keyed at the requested start; on failure the segment holds no ids.
        Segment newSegment = new Segment(fromIndex, newDownloadedShowIds);
        MainThreadUtils.runOnMain(() -> {
            if (rsp != null)
            {
                // The count check runs before the new segment is added, so clearing the id store
                // on a count change keeps this page's ids.
                if (mTotalShowCount != rsp.totalNum)
                {
                    onTotalShowCountChanged(rsp.totalNum);
                }
                // The cookie is taken from any reply that arrived, even one rejected as invalid.
                mGetShowListPageProtocolCookie = rsp.cookie;
                mDownloadedShowIds.addSegment(newSegment);
                if (rsp.updateShowIdList != null) {
                    mUpdateShowId.addAll(rsp.updateShowIdList);
                }
            }
            updateShowList(success, hasHead, rsp, rsp != null ? rsp.showInfoList : null, fromIndex);
            if (!success)
            {
                Logger3.error("ShowListAnthology", "addNewShowInfo: failed");
            }
        });
    }

    @NonNull
    public Snapshot takeSnapshot()
    {
        return new Snapshot(this);
    }

    /**
     * Two anthologies are equal when both the id and the page cookie match; TextUtils.equals
     * treats two nulls as equal.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof ShowListAnthology))
        {
            return false;
        }

        ShowListAnthology other = (ShowListAnthology) o;
        if (TextUtils.equals(mAnthologyId, other.mAnthologyId))
        {
            return TextUtils.equals(mGetShowListPageProtocolCookie, other.mGetShowListPageProtocolCookie);
        }
        return false;
    }

    /**
     * Uses the same two fields as equals, so equal objects hash alike.
     */
    @Override
    public int hashCode()
    {
        int result = mAnthologyId != null ? mAnthologyId.hashCode() : 0;
        result = 31 * result + (mGetShowListPageProtocolCookie != null ? mGetShowListPageProtocolCookie.hashCode() : 0);
        return result;
    }

    private void cacheShowInfo(@NonNull List<ShowInfo> rsp)
    {
        AnchorFollowService anchorFollowService = RadioContext.getInstance().getServiceByClass(PlayerInfoService.class);
        if (anchorFollowService != null)
        {
            anchorFollowService.saveShowInfos(rsp);
        }
    }

    /**
     * The clone copies the state and the loaded list, but shares the downloaded-id store with this
     * object.
     */
    @Override
    @NonNull
    public IntelliShowList cloneShowList()
    {
        ShowListAnthology anthology = new ShowListAnthology();
        anthology.copyStateFrom(this);
        anthology.mShowList.copyDataListFrom(mShowList);
        anthology.mSourceInfo = mSourceInfo;
        anthology.mAnthologySceneSourceType = 3;
        return anthology;
    }

    /**
     * Main thread only. Writes each show at consecutive positions from fromIndex, then always
     * clears the loading mark, and with hasHead compacts, schedules a save and notifies.
     */
    @MainThread
    private void updateShowList(boolean success, boolean hasHead, @Nullable GetShowListPagingRsp rsp,
        @Nullable Collection<ShowInfo> showInfoList, int fromIndex)
    {
        if (success)
        {
            if (rsp != null && rsp.updateShowIdList != null) {
                mUpdateShowId.addAll(rsp.updateShowIdList);
            }
            if (showInfoList != null)
            {
                int i = fromIndex;
                // Stops at the total count: with 100 shows, fromIndex 90 and 30 infos, only
                // positions 90–99 are written.
                for (Iterator<ShowInfo> iterator = showInfoList.iterator();
                    iterator.hasNext() && (i < mTotalShowCount); i += 1)
                {
                    ShowInfo showInfo = iterator.next();
                    RichProgramShow show = new RichProgramShow(showInfo);
                    mAlbumInternPool.mergeAlbum(show);
                    // Stores the position under the current token so getIndex can reuse it.
                    show.setIndex(i, mSnapshotToken);

                    // With charge status present, pay status comes from the show and album maps.
                    // With user info but no show status, the status is left as it is. Without user
                    // info, as in database replies, it is cleared to null.
                    if (rsp != null && rsp.itemUserInfo != null)
                    {
                        if (rsp.itemUserInfo.showChargeStatus != null)
                        {
                            show.setPayStatus(RadioUtil.hasShow(showInfo) ?
                                    rsp.itemUserInfo.showChargeStatus.get(showInfo.show.showID) : null,
                                (showInfo.album != null && rsp.itemUserInfo.albumChargeStatus != null) ?
                                    rsp.itemUserInfo.albumChargeStatus.get(showInfo.album.albumID) : null);
                        }
                    } else
                    {
                        show.setPayStatus(null, null);
                    }

                    mShowList.set(i, show);
                }
            }
        }
        // Reset even on failure, so a failed reply does not block later loads.
        mLoadingStartIndex = -1;
        if (hasHead)
        {
            mShowList.compact();
            scheduleSaveToDb();
            notifyDataChanged();
        }
        // Runs after the loading mark is cleared, so the queued load can start; it is cleared
        // after running.
        if (mPendingLoadShow != null)
        {
            Logger3.info("ShowListAnthology", "updateShowList: runPendingLoadShow");
            mPendingLoadShow.run();
            mPendingLoadShow = null;
        }
    }

    /**
     * The downloaded-id store is shared by reference; loaded shows and the update-id set are not
     * copied.
     */
    private void copyStateFrom(@NonNull ShowListAnthology anthology)
    {
        mAnthologyId = anthology.mAnthologyId;
        mSnapshotToken = anthology.mSnapshotToken;
        // Going through setTotalShowCount2 keeps the list's reservation in step with the copied
        // count.
        setTotalShowCount2(anthology.mTotalShowCount);
        mAnthologySceneSourceType = anthology.mAnthologySceneSourceType;
        mDownloadedShowIds = anthology.mDownloadedShowIds;
        mGetShowListPageProtocolCookie = anthology.mGetShowListPageProtocolCookie;
        mLastPlayed = anthology.mLastPlayed;
        mSourceInfo = anthology.mSourceInfo;
    }

    /**
     * Mirrors copyStateFrom for a deserialized proxy, restoring the count through
     * setTotalShowCount2.
     */
    private void restoreFromProxy(@NonNull SerializeProxy proxy)
    {
        mAnthologyId = proxy.anthologyId;
        setTotalShowCount2(proxy.totalShowCount);
        mSnapshotToken = proxy.snapshotToken;
        mAnthologySceneSourceType = proxy.sourceType;
        mDownloadedShowIds = proxy.downloadedShowIds;
        mGetShowListPageProtocolCookie = proxy.getShowListPageProtocolCookie;
        mLastPlayed = proxy.lastPlayProgram;
        mSourceInfo = proxy.sourceInfo;
    }

    /**
     * Returns the live set, so callers see later additions and their own changes affect this
     * object.
     */
    public Set<String> getUpdateShowId() {
        return mUpdateShowId;
    }

    /**
     * Ignores invalid programs. It replaces the list entry equal to the given program and notifies
     * only when one is found.
     */
    @Override
    public void updateShowInAlbum(@NonNull ProgramShow updateProgram) {
        ensureThread();
        if (!RadioUtil.isProgramValid(updateProgram)) {
            Logger3.info("ShowListAnthology", "updateShowInAlbum fail");
            return;
        }
        int indexOf = mShowList.indexOf(updateProgram);
        if (indexOf >= 0 && indexOf < mShowList.size()) {
            mShowList.set(indexOf, updateProgram);
            notifyDataChanged();
            Logger3.info("ShowListAnthology", "updateShowInAlbum success");
        }
    }

    /**
     * Serialization writes a SerializeProxy instead of this object; readResolve turns it back into
     * an anthology.
     */
    private Object writeReplace() throws ObjectStreamException {
        return new SerializeProxy(this);
    }
}
