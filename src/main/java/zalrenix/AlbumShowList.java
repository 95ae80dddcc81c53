/*
 * Keeps one album's ordered list of show IDs and a sparse ShadowList of loaded programs, which it
 * fills slot by slot by index. Callers ask tryLoadData to load around a visible position. The
 * class gathers the IDs of nearby missing or invalid programs, reads them from the local database,
 * and sends a skip-show request through getSkipShowList2 when that answer is invalid or
 * incomplete. Results come back through onBizResult, are moved onto the main thread, put into
 * their matching slots, and then listeners are told. While a request is running, loadingSkipShows
 * makes a new load wait in pendingTask. The order value, 1 or 2, chooses a plain or a reversed
 * view of the list.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.CommonInfo;
import EVBEBEX.ShowInfo;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.albumdetail.model.ListOrder;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.model.shadowlist.PlainShadow;
import com.tencent.radio.common.model.shadowlist.RandomShadow;
import com.tencent.radio.common.model.shadowlist.ReverseShadow;
import com.tencent.radio.common.model.shadowlist.Shadow;
import com.tencent.radio.common.model.shadowlist.ShadowList;
import com.tencent.radio.playback.model.GetSkipShowCommonInfo;
import com.tencent.radio.playback.model.ShowBiz;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramShow;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import com.tencent.app.base.business.BizCallback;

public class AlbumShowList implements BizCallback, AlbumHolder, ProgramDataLoader, OrderHolder, AlbumShowUpdater, Refreshable2 {
    private Album album;
    /**
     * Slot i of showList belongs to ID i of this list. reserve, replaceProgram and removeShowId
     * all rely on that match, so both lists have to change together.
     */
    private ArrayList<String> showIdList;
    protected final ShadowList<IProgram> showList = new ShadowList<>();
    protected String sourceKey;

    /**
     * order holds the last order that was asked for; currentOrder holds the one whose view is
     * active. currentOrder starts at 1, so asking for order 1 at the start switches nothing.
     */
    private int order;
    private CommonInfo commonInfo;

    /**
     * Maps an interface class to the object that implements it. The constructor registers this
     * instance under five interfaces, and registering a class again replaces the earlier entry.
     */
    private final HashMap<Class, Object> services = new HashMap<>();
    /**
     * Each entry is either a Listener or a WeakReference to one. The copy-on-write list lets
     * notifyListeners iterate while listeners are added.
     */
    private final List<Object> listeners = new CopyOnWriteArrayList<>();
    private int currentOrder = 1;

    public AlbumShowList() {
        showList.setRecycler(new ProgramShadowRecycler(showList));
        registerService(ProgramDataLoader.class, this);
        registerService(AlbumHolder.class, this);
        registerService(OrderHolder.class, this);
        registerService(Refreshable2.class, this);
        registerService(AlbumShowUpdater.class, this);
    }

    public ShadowList<IProgram> getShowList() {
        return showList;
    }

    public void registerService(Class cls, Object object) {
        services.put(cls, object);
    }

    /**
     * The cast is unchecked, so a class that was never registered returns null. An object
     * registered under the wrong class only fails when the caller uses the result.
     */
    public <T> T getService(Class<T> cls) {
        T service = (T) services.get(cls);
        return service;
    }

    /**
     * Duplicates are found by identity, both for strong entries and through weak references. A
     * weak entry does not keep its listener alive, and a cleared reference stays in the list;
     * notifyListeners simply skips it.
     */
    public void addListener(Listener listener, boolean weak) {
        if (listener == null || containsListener(listener)) {
            return;
        }

        if (weak) {
            listeners.add(new WeakReference<>(listener));
        } else {
            listeners.add(listener);
        }
    }

    public void notifyListeners() {
        for (Object obj : listeners) {
            if (obj instanceof WeakReference<?>) {
                Listener listener = (Listener) ((WeakReference<?>) obj).get();
                if (listener != null) {
                    listener.onDataChanged(this);
                }
            } else if (obj instanceof Listener) {
                ((Listener) obj).onDataChanged(this);
            }
        }
    }

    public void setSourceKey(String sourceKey) {
        this.sourceKey = sourceKey;
    }

    public boolean updateShowIdList(ArrayList<String> showIdList) {
        return applyShowIdList(showIdList);
    }

    /**
     * There are three cases. Empty input resets to an empty list, clears the slots, notifies and
     * returns true, even when the list was already empty. A different list replaces the IDs,
     * clears the slots, reserves one empty slot per ID and notifies. The same list returns false
     * and changes nothing.
     */
    private boolean applyShowIdList(ArrayList<String> newShowIdList) {
        boolean changed = true;
        checkUiThread();
        if (ResourceUtils.isEmpty(newShowIdList)) {
            showIdList = new ArrayList<>();
            showList.clear();
            notifyListeners();
        } else if (!ResourceUtils.isSameList(newShowIdList, showIdList)) {
            showIdList = newShowIdList;
            showList.clear();
            showList.reserve(showIdList.size());
            notifyListeners();
        } else {
            changed = false;
        }

        return changed;
    }

    @Override
    public void setAlbum(Album album) {
        if (album == null) {
            return;
        }
        // Clearing the ID list makes every tryLoadData call return false until a new list arrives
        // through updateShowIdList. The two database reads that follow are asynchronous and report
        // back through this object as a BizCallback.
        showIdList = null;
        this.album = album;
        PlayerInfoService service = getSkipShowDb();
        if (service != null) {
            service.getSkipShowCommonInfoFromDB(album.albumID, this);
        }
        AlbumDetailService orderService = RadioContext.getInstance().getService(AlbumDetailService.class);
        if (orderService != null) {
            orderService.getListOrderFromDB(album.albumID, this);
        }
    }

    @Override
    public Album getAlbum() {
        return album;
    }

    @Override
    public void refreshData() {
        checkUiThread();
        // Clearing skippedShowIds means the next database answer is checked again with a follow-up
        // request, because none of its IDs count as already received.
        skippedShowIds.clear();
        showList.clear();
        if (!ResourceUtils.isEmpty(showIdList)) {
            showList.reserve(showIdList.size());
        }
        notifyListeners();
    }

    @Override
    public boolean tryLoadData(IProgram program, String pid, Shadow<IProgram> shadow) {
        checkUiThread();
        if (showIdList == null || showIdList.size() == 0) {
            return false;
        }

        // Turns the program into a position in the given shadow's order before the load starts; a
        // program that cannot be found gives -1, and the load then returns false.
        int index = getIndexOf(program, shadow);
        return tryLoadData(index, pid, shadow);
    }

    @Override
    public boolean tryLoadData(final int index, final String pid, final Shadow<IProgram> shadow) {
        checkUiThread();
        if (showIdList == null || showIdList.size() == 0) {
            return false;
        }

        boolean requested = false;
        // While a request is running, this call is stored and replayed once the result is handled,
        // and the method returns false. A later call overwrites an earlier one, so only the newest
        // deferred load survives.
        if (loadingSkipShows.get()) {
            pendingTask = () -> tryLoadData(index, pid, shadow);
        } else {
            // Random shadows scan 10 positions in each direction and the others scan 25; the same
            // number also caps how many IDs each scan adds.
            int count = shadow instanceof RandomShadow ? 10 : 25;
            requested = loadAroundIndex(index, count, pid, shadow);
        }
        return requested;
    }

    /**
     * Marks the index as hot, then scans backward from index (inclusive) and forward from index +
     * 1. Near either end it also scans from the opposite end. For example, with size 100, count 25
     * and index 2, the scans cover 2..0, 3..27 and 99..75. With index 97 the extra scan covers
     * 0..24 instead.
     */
    private boolean loadAroundIndex(int index, int count, final String pid, final Shadow<IProgram> shadow) {
        if (shadow == null || index < 0) {
            return false;
        }

        if (shadow instanceof RandomShadow) {
            // Random shadows key the hot index by the class's simple name rather than by pid.
            shadow.addHotIndex(RandomShadow.class.getSimpleName(), index, count);
        } else {
            shadow.addHotIndex(pid, index, count);
        }

        HashSet<String> showIdSet = new HashSet<>();
        // try find show before index
        collectShowIds(showIdSet, shadow, index, -1, count, count);

        // try find show after index
        collectShowIds(showIdSet, shadow, index + 1, shadow.size(), count, count);

        // when index is near the head of list, also collect shows backwards from the end
        if (index < 5) {
            collectShowIds(showIdSet, shadow, shadow.size() - 1, -1, count, count);
        } else if (shadow.size() - 1 - index < 5) {
            // when index is near the end of list, also collect shows forwards from the start
            collectShowIds(showIdSet, shadow, 0, shadow.size(), count, count);
        }

        // Returns true only when at least one ID was queued for a database read.
        if (showIdSet.size() > 0) {
            String albumId = album != null ? album.albumID : null;
            requestSkipShowsFromDb(albumId, showIdSet);
            return true;
        }
        return false;
    }

    @Override
    public void setOrder(int order) {
        this.order = order;
        // Listeners are told only when the order is valid and differs from the one already
        // applied.
        if (updateShadowForOrder()) {
            notifyListeners();
        }
    }

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public void updateShowInAlbum(@NonNull ProgramShow programShow) {
        checkUiThread();
        // Invalid shows are rejected before anything is saved. A valid show is saved to the
        // database even if it lies outside the loaded slots and its slot is not replaced.
        if (showIdList == null || !ResourceUtils.isValidShow(programShow)) {
            Logger.info("ShowListForAlbumDetailPage", "updateShowInAlbum fail");
            return;
        }

        saveSkipShowToDb(programShow.getShowInfo());
        int oldIndex = showIdList.indexOf(programShow.getID());
        if (oldIndex < 0 || oldIndex >= showList.size()) {
            return;
        }

        showList.set(oldIndex, programShow);
        notifyListeners();
        Logger.info("ShowListForAlbumDetailPage", "updateShowInAlbum success");
    }

    protected void handleBizResult(BizResult result) {
        // Always runs on the main thread, because onBizResult posts it there; result IDs that are
        // not listed are ignored.
        switch (result.getId()) {
            case 7009:
                handleSkipShowListFromDb((DBResult) result);
                break;
            case 7006:
                handleSkipShowList(result);
                break;
            case 10005:
                handleAlbumListOrder(result);
                break;
            case 7012:
                handleCommonInfoFromDb((DBResult) result);
                break;
        }
    }

    @SuppressFBWarnings
    private void handleSkipShowList(BizResult result) {
        Logger.debug("ShowListForAlbumDetailPage", "onGetSkipShowList()");
        // The flag is cleared first so that the pending task run at the end can start a new
        // request.
        loadingSkipShows.set(false);
        if (result.getSucceed() && result.getData() != null) {
            //noinspection unchecked
            Map<String, ShowInfo> data = (Map<String, ShowInfo>) result.getData();
            for (Map.Entry<String, ShowInfo> entry : data.entrySet()) {
                ShowInfo showInfo = entry.getValue();
                replaceProgram(new ProgramShow(showInfo));
                // The IDs returned here are remembered so that handleSkipShowListFromDb can skip a
                // second request for shows already received since the last refresh.
                if (ResourceUtils.hasShow(showInfo)) {
                    skippedShowIds.add(showInfo.show.showID);
                }
            }
            // Compaction runs once after the whole batch rather than after each replacement.
            showList.compact();

            notifyListeners();

            CommonInfo info = (CommonInfo) result.get("KEY_COMMON_INFO");
            if (info != null) {
                commonInfo = info;
            }
        }

        // The deferred load runs whether or not the request succeeded.
        if (pendingTask != null) {
            pendingTask.run();
            pendingTask = null;
        }
    }

    private void handleSkipShowListFromDb(DBResult result) {
        Logger.debug("ShowListForAlbumDetailPage", "onGetSkipShowListFromDB()");
        loadingSkipShows.set(false);

        @SuppressWarnings("unchecked")
        ArrayList<String> idsRequest = (ArrayList<String>) result.get("KEY_ORIGINAL_REQUEST_SKIP_SHOW_LIST");
        List<ShowBiz> data = result.getDataList();
        boolean valid = result.getSucceed();
        if (valid) {
            if (data != null && data.size() > 0) {
                for (ShowBiz biz : data) {
                    if (biz != null && biz.showInfo != null) {
                        replaceProgram(new ProgramShow(biz.showInfo));
                        // valid stays true only while the read succeeded and every returned entry
                        // holds a show that passes isShowValid; a null entry turns it false.
                        valid = ResourceUtils.isShowValid(biz.showInfo.show) && valid;
                    } else {
                        valid = false;
                    }
                }
                showList.compact();
                notifyListeners();
            } else {
                Logger.warn("ShowListForAlbumDetailPage", "onGetSkipShowListFromDB() get nothing back.");
            }
        }

        // A request follows when the database answer is invalid or any requested ID has not come
        // back from a skip-show request. For example, five IDs asked, five valid rows returned,
        // one of them not yet received: the request goes out with isPartial true. In that branch
        // the pending task waits for the next result.
        if (idsRequest != null && (!valid || !skippedShowIds.containsAll(idsRequest))) {
            String albumId = album != null ? album.albumID : null;
            requestSkipShows(albumId, null, false, idsRequest, sourceKey,
                    data != null && idsRequest.size() == data.size() && valid);
        } else if (pendingTask != null) {
            pendingTask.run();
            pendingTask = null;
        }
    }

    private void handleCommonInfoFromDb(DBResult result) {
        if (!result.getSucceed()) {
            return;
        }
        GetSkipShowCommonInfo data = (GetSkipShowCommonInfo) result.getData();
        if (data != null) {
            commonInfo = data.commonInfo;
        }
    }

    private void handleAlbumListOrder(BizResult result) {
        DBResult dbResult = (DBResult) result;
        if (dbResult == null || !dbResult.getSucceed()) {
            Logger.warn("ShowListForAlbumDetailPage", "onGetAlbumListOrder() failed!");
            return;
        }

        ListOrder listOrder = (ListOrder) dbResult.getData();
        if (listOrder == null || album == null) {
            return;
        }

        // The stored order is applied only if it belongs to the album held now, because the album
        // may have changed while the read was running.
        if (TextUtils.equals(album.albumID, listOrder.getAlbumID())) {
            applyOrder(listOrder.getOrder());
        }
    }

    /**
     * Converts a position in the shadow to an index into showIdList through mapIndex. It returns
     * false when either index is out of range, so nothing is added.
     */
    private boolean addShowIdAt(HashSet<String> showIdSet, int index, Shadow<IProgram> shadow) {
        int size = shadow.size();
        if (showIdList == null || index < 0 || index >= size) {
            return false;
        }

        int refIndex = shadow.mapIndex(index);
        if (refIndex >= 0 && refIndex < showIdList.size()) {
            showIdSet.add(showIdList.get(refIndex));
            return true;
        }

        return false;
    }

    private void requestSkipShows(String albumId, String fromShowId, boolean isReverse, ArrayList<String> idList,
                                  String pid, boolean isPartial) {
        Logger.debug("ShowListForAlbumDetailPage", "getSkipShow() now, list size is " + idList.size());
        PlayerInfoService service = getSkipShowDb();
        if (service != null) {
            // The loading flag is set only when the service exists; without it no request is sent
            // and the flag stays as it was.
            loadingSkipShows.set(true);
            service.getSkipShowList2(commonInfo, albumId, fromShowId, isReverse, idList, this, pid, isPartial);
        }
    }

    private void requestSkipShowsFromDb(String albumId, HashSet<String> showIdSet) {
        Logger.debug("ShowListForAlbumDetailPage", "getSkipShowFromDB() now, list size is " + showIdSet.size());
        PlayerInfoService service = getSkipShowDb();
        if (service != null) {
            loadingSkipShows.set(true);
            service.getSkipShowListFromDBByKey(albumId, new ArrayList<>(showIdSet), this);
        }
    }

    /**
     * Only the first matching ID counts, and invalid programs are ignored. The slot is replaced
     * only if showList already has that index, so IDs outside the list change nothing.
     */
    private void replaceProgram(IProgram program) {
        checkUiThread();
        if (showIdList == null) {
            return;
        }

        for (int i = 0; i < showIdList.size(); ++i) {
            if (TextUtils.equals(showIdList.get(i), program.getID()) && ResourceUtils.isValidProgram(program)) {
                if (showList.size() > i) {
                    showList.set(i, program);
                }
                return;
            }
        }
    }

    private void saveSkipShowToDb(ShowInfo show) {
        if (!ResourceUtils.hasShow(show)) {
            return;
        }

        String showId = ResourceUtils.getShowId(show);
        String key = album != null ? album.albumID : null;
        Logger.debug("ShowListForAlbumDetailPage", "updateSkipShowToDB() now, showId is " + showId);
        PlayerInfoService service = getSkipShowDb();
        if (service != null) {
            service.saveShowInfo(showId, key, show);
        }
    }

    public void addShows(ArrayList<ShowInfo> shows) {
        if (shows == null || shows.size() <= 0) {
            return;
        }

        for (ShowInfo show : shows) {
            replaceProgram(new ProgramShow(show));
        }
    }

    public interface Listener {
        void onDataChanged(AlbumShowList list);
    }

    private static PlayerInfoService getSkipShowDb() {
        return (PlayerInfoService) AppContext.getInstance().getAccountService(PlayerInfoService.class);
    }

    public void updateAlbum(@Nullable Album newAlbum) {
        // The album object is swapped only when isSameAlbum accepts it; any other album is
        // ignored.
        if (ResourceUtils.isSameAlbum(newAlbum, album)) {
            album = newAlbum;
        }
    }

    private void applyOrder(int order) {
        this.order = order;
        if (updateShadowForOrder()) {
            notifyListeners();
        }
    }

    /**
     * Only orders 1 and 2 are accepted, and only when they differ from the one already applied.
     * For example, order 2 while currentOrder is 1 switches to ReverseShadow and returns true.
     */
    private boolean updateShadowForOrder() {
        boolean changed = false;
        if (currentOrder != order && isValidOrder(order)) {
            changed = true;
            currentOrder = order;
            switch (currentOrder) {
                case 1:
                    showList.setCurrentShadow(PlainShadow.class);
                    break;
                case 2:
                    showList.setCurrentShadow(ReverseShadow.class);
                    break;
            }
        }

        return changed;
    }

    /**
     * The direction comes from comparing from with end, and end is exclusive. For example, from 2
     * and end -1 scans 2, 1, 0. When from equals end, only that one position is checked.
     */
    private void collectShowIds(HashSet<String> showIdSet, Shadow<IProgram> shadow, int from, int end, int count, int limit) {
        if (shadow == null || from < 0 || from >= shadow.size()) {
            return;
        }

        if (from > end) {
            collectBackward(showIdSet, shadow, from, end, count, limit);
        } else if (from < end) {
            collectForward(showIdSet, shadow, from, end, count, limit);
        } else {
            // collect show id at index `from`
            IProgram program = shadow.get(from);
            // An empty or invalid slot contributes the ID listed at its mapped index. A loaded
            // program that fails isValidProgram contributes its own ID.
            if (program == null || !program.checkValid()) {
                addShowIdAt(showIdSet, from, shadow);
            } else if (!ResourceUtils.isValidProgram(program)) {
                showIdSet.add(program.getID());
            }
        }
    }

    private void collectBackward(HashSet<String> showIdSet, Shadow<IProgram> shadow, int from, int end, int count, int limit) {
        int added = 0;
        int scanned = 0;

        IProgram currentProgram = PlayController.getInstance().getPlayProgram();

        for (int pos = from; pos != end && scanned < count; --pos, ++scanned) {
            IProgram program = shadow.get(pos);
            // add reference index of this pos into showIdSet
            if (program == null || !program.checkValid()) {
                if (addShowIdAt(showIdSet, pos, shadow)) {
                    ++added;
                }
            } else if (!ResourceUtils.isValidProgram(program) || ResourceUtils.isSameProgram(program, currentProgram)) {
                showIdSet.add(program.getID());
                ++added;
                // After the first loaded-but-invalid program, the scan limit is lifted, so
                // scanning goes on until limit IDs are added or end is reached.
                count = Integer.MAX_VALUE;
            }

            if (added >= limit) {
                break;
            }
        }
    }

    private void collectForward(HashSet<String> showIdSet, Shadow<IProgram> shadow, int from, int end, int count, int limit) {
        int added = 0;
        int scanned = 0;

        for (int pos = from; pos != end && scanned < count; ++pos, ++scanned) {
            IProgram program = shadow.get(pos);
            // add reference index of this pos into showIdSet
            if (program == null || !program.checkValid()) {
                if (addShowIdAt(showIdSet, pos, shadow)) {
                    ++added;
                }
            } else if (!ResourceUtils.isValidProgram(program)) {
                showIdSet.add(program.getID());
                ++added;
                count = Integer.MAX_VALUE;
            }

            if (added >= limit) {
                break;
            }
        }
    }

    private static boolean isValidOrder(int order) {
        return order == 2 || order == 1;
    }

    public int getIndexOf(IProgram program, Shadow<IProgram> shadow) {
        int index = -1;
        if (program == null || shadow == null || showIdList == null || showIdList.isEmpty()) {
            Logger.error("ShowListForAlbumDetailPage", "getIndex() can not find the given program " + program);
            return index;
        }
        // The index in ID order is turned into a position in the given shadow through
        // reverseMapIndex.
        index = showIdList.indexOf(program.getID());
        return shadow.reverseMapIndex(index);
    }

    public ArrayList<String> getShowIdList() {
        return showIdList;
    }

    @Override
    public int hashCode() {
        // Identity depends on the album ID and the ID list; when either is missing, the identity
        // hash is used instead.
        if (album == null || album.albumID == null || showIdList == null) {
            return super.hashCode();
        }

        return album.albumID.hashCode() * 31 + showIdList.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        boolean matched = false;
        if (obj instanceof AlbumShowList) {
            AlbumShowList another = (AlbumShowList) obj;
            // Equality needs a non-null album and album ID on both sides, so an instance without
            // them is not equal even to itself.
            if (album != null && another.album != null &&
                    album.albumID != null && another.album.albumID != null &&
                    TextUtils.equals(album.albumID, another.album.albumID) &&
                    ResourceUtils.isSameList(showIdList, another.showIdList)) {
                matched = true;
            }
        }
        return matched;
    }

    public void removeShowId(String showId) {
        if (showIdList == null) {
            Logger.warn("ShowListForAlbumDetailPage", "showidList is null");
            return;
        }

        // The ID is removed only when its index is inside the loaded slots, so that both lists
        // lose the same position and stay matched.
        int index = showIdList.indexOf(showId);
        if (index < 0 || index >= showList.size()) {
            Logger.warn("ShowListForAlbumDetailPage", "index has problem");
            return;
        }

        boolean removed = showIdList.remove(showId);
        if (removed) {
            showList.remove(index);
            notifyListeners();
        } else {
            Logger.error("ShowListForAlbumDetailPage", "remove index data fail");
        }
    }

    private void checkUiThread() {
        // Any call made off the main thread throws at once, before any state is read or changed.
        if (!BackgroundExecutor.isMainThread()) {
            throw new RuntimeException("ShowListAlbum's data can only be " +
                    "accessed in UI thread!!!");
        }
    }

    /**
     * Compares by identity, for strong entries and for the objects that weak references point to.
     */
    private boolean containsListener(Object listener) {
        boolean result = false;
        for (Object obj : listeners) {
            if (obj == listener) {
                result = true;
                break;
            } else if (obj instanceof WeakReference<?>) {
                WeakReference reference = (WeakReference) obj;
                Object rawObj = reference.get();
                if (rawObj == listener) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public void onBizResult(final BizResult result) {
        if (result != null) {
            // Results may arrive on any thread, so handling is moved onto the main thread; a null
            // result is dropped.
            BackgroundExecutor.runOnMainThread(() -> handleBizResult(result));
        }
    }

    /**
     * Holds at most one deferred load and is cleared after it runs.
     */
    private Runnable pendingTask;
    private HashSet<String> skippedShowIds = new HashSet<>();
    /**
     * True from the moment a database or skip-show request is sent until its result is handled.
     */
    private AtomicBoolean loadingSkipShows = new AtomicBoolean(false);
}
