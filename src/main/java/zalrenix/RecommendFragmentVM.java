/*
 * Drives the recommendation list page by keeping header rows, album rows, request history ids and
 * clicked ids, merging them into allRows and pushing allRows into the adapter. Service results
 * arrive through handleResult and are routed by id to handlers for stored data, network refresh,
 * load-more and click records. The stored-data handler falls back to a network refresh when data
 * is missing or the saved refresh time is older than the configured interval, and it also queries
 * click records. Event-bus subscriptions handle unliked items, clicked items and a page-refresh
 * signal, and changes are written back through saveDataToDb. bindRecycleView must run before
 * results arrive, because the handlers call recycleView.
 */
package zalrenix;

import kotlin.jvm.functions.Function2;
import EVBEBEX.Button;
import EVBEBEX.CommonInfo;
import EVBEBEX.CommonItemStruct;
import EVBEBEX.CommonRowStruct;
import EVBEBEX.DoReportV2Record;
import EVBEBEX.GetForYouRsp;
import EVBEBEX.PictureLeftTextRightStyle;
import EVBEBEX.Show;
import EVBEBEX.ShowInfo;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView;
import com.tencent.radio.commonview.model.RowData;
import com.tencent.radio.recommend.model.RecommendBiz;
import com.tencent.radio.recommend.model.RecommendClickedRecord;
import com.tencent.radio.recommend.ui.RecommendFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;

import vapor.event.Subscribe;

public class RecommendFragmentVM extends BaseViewModel {
    private static final String TAG = "RecommendFragmentVM";

    /**
     * getCacheSize adds this to the configured RecommendCacheNum, which defaults to
     * DEFAULT_MAX_CACHE_NUM, so the default cap on allRows is 50 + 3 = 53 rows.
     */
    private static final int DEFAULT_MIN_CACHE_NUM = 3;
    private static final int DEFAULT_MAX_CACHE_NUM = 50;

    /**
     * Used as the adapter's source, for removing adverts, in report records and to filter unlike
     * events.
     */
    private static final String DATA_SOURCE = "40012";

    /**
     * Exactly what the adapter shows: header rows first, then body rows. After a refresh the body
     * is the new rows, an optional anchor row and the older rows.
     */
    private ArrayList<RowData> allRows = new ArrayList<>();
    /**
     * Body rows without the anchor row; this list and headerRows are what saveDataToDb persists.
     */
    private ArrayList<RowData> albumRows = new ArrayList<>();
    private RowData headerRow = new RowData();
    private ArrayList<RowData> headerRows = new ArrayList<>();    // head db数据
    /**
     * Sent with every request in loadData. A refresh puts its new ids in front, and load-more
     * appends its ids at the end.
     */
    private ArrayList<String> historyIds = new ArrayList<>(); // 缓存Ids
    private CommonInfo commonInfo = new CommonInfo();
    /**
     * Fed to adapter.updateSelection and persisted by saveClickedRecord; pruned whenever rows are
     * removed or trimmed.
     */
    private HashSet<String> clickedIds = new HashSet<>();    // 已经点击过的Ids

    /**
     * Cleared by the first refresh row that qualifies for the minibar, so showMinibarRecommend
     * acts at most once per instance.
     */
    private boolean minibarPending = true;

    /**
     * -1 means nothing pending; set by setScrollPosition and consumed once by
     * scrollToPendingPosition.
     */
    private int pendingScrollPosition = -1;

    public RecommendFragmentAdapter adapter;

    public RadioPullToRefreshRecycleView.OnRefreshListener refreshListener;
    public RadioPullToRefreshRecycleView.OnLoadMoreListener loadMoreListener;
    public RadioPullToRefreshRecycleView.OnScrollListener scrollListener;

    public final ObservableBoolean isLoading = new ObservableBoolean(false);
    private RadioPullToRefreshRecycleView recycleView;

    private LoginHeaderVM loginHeaderVM;
    private Runnable hidePromptTask;
    /**
     * promptCount and promptIsNoUpdate are set before the prompt header is added, so
     * bindPromptText reads the values of the latest showRefreshPrompt call.
     */
    private int promptCount;
    private boolean promptIsNoUpdate;
    private StateListener stateListener;

    /**
     * Each factory inflates a view for the adapter from an inflater and a parent and returns its
     * root.
     */
    private Function2<LayoutInflater, ViewGroup, View> loginHeaderFactory;
    private Function2<LayoutInflater, ViewGroup, View> loadMoreFooterFactory;
    private Function2<LayoutInflater, ViewGroup, View> refreshPromptFactory;

    public RecommendFragmentVM(@NonNull RadioBaseFragment fragment) {
        super(fragment);
        adapter = new RecommendFragmentAdapter(fragment, DATA_SOURCE);

        loginHeaderVM = new LoginHeaderVM(fragment);
        loginHeaderFactory = (inflater, parent) -> {
            LoginButtonBinding binding = DataBindingUtil
                    .inflate(inflater, R.layout.radio_recommend_login_layout, parent, false);
            // Every inflated login header binds the same loginHeaderVM instance.
            binding.setLoginModel(loginHeaderVM);
            return binding.getRoot();
        };

        loadMoreFooterFactory = (inflater, parent) -> {
            View root = inflater.inflate(R.layout.radio_recommend_refresh_more, parent, false);
            // A footer click jumps to the top when there are items, requests a refresh with
            // barrage enabled and reports the click with isScroll true.
            root.setOnClickListener(view -> {
                if (adapter.getItemCount() > 0) {
                    recycleView.getRecyclerView().scrollToPosition(0);
                }

                loadData(1, true);
                reportFootView(true);
            });
            return root;
        };

        refreshPromptFactory = (inflater, parent) -> {
            View root = inflater.inflate(R.layout.radio_recommend_refresh_prompt, parent, false);
            bindPromptText(root);
            return root;
        };

        headerRow.mDisplayStyle = -1;
        // Adds the login header at construction when the user is logged out, before any data
        // arrives.
        addLoginHeaderIfNeeded();
    }

    public void setScrollPosition(int position) {
        this.pendingScrollPosition = position;
    }

    public void bindRecycleView(RadioPullToRefreshRecycleView recyclerView) {
        this.recycleView = recyclerView;
        RecommendItemAnimator animator = new RecommendItemAnimator();
        // Change animations are turned off; the handlers call setData on whole lists, so rows that
        // are rebound do not animate.
        animator.setSupportsChangeAnimations(false);
        recyclerView.getRecyclerView().setItemAnimator(animator);
    }

    public void setRefreshListener(RadioPullToRefreshRecycleView.OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setLoadMoreListener(RadioPullToRefreshRecycleView.OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setScrollListener(RadioPullToRefreshRecycleView.OnScrollListener listener) {
        this.scrollListener = listener;
    }

    // 未登录时添加登录头部
    private void addLoginHeaderIfNeeded() {
        // Integer.MIN_VALUE is the login header's key, and the containsHeader check keeps a second
        // call, such as the one from handleCachedResult, from adding a duplicate.
        if (!AppRuntime.getInstance().getAccountContext().isLoggedIn()
                && !adapter.containsHeader(Integer.MIN_VALUE)) {
            adapter.addHeader(loginHeaderFactory, Integer.MIN_VALUE, null);
        }
    }

    public void refreshHeader() {
        // Removes the login header whatever the login state; addLoginHeaderIfNeeded can add it
        // back on the next stored-data result.
        adapter.removeHeader(Integer.MIN_VALUE);
    }

    public void showLoginHeader() {
        if (adapter != null) {
            if (!adapter.containsHeader(Integer.MIN_VALUE)) {
                adapter.addHeader(loginHeaderFactory, Integer.MIN_VALUE, null);
            }

            // Scrolls to the top so the header can be seen; this needs bindRecycleView to have
            // run.
            if (adapter.getItemCount() > 0) {
                recycleView.getRecyclerView().scrollToPosition(0);
            }
        } else {
            Logger3.warn(TAG, "addLoginHeaderView, but adapter is null");
        }
    }

    @Override
    public void handleResult(@NonNull BizResult result) {
        // Ids not listed here are ignored.
        switch (result.getId()) {
            case 35001:
                handleLoadMoreResult(result);
                break;
            case 35002:
                handleCachedResult(result);
                break;
            case 35005:
                handleClickRecordResult(result);
                break;
            case 35006:
                handleRefreshResult(result);
                break;
        }
    }

    public boolean hasRecommendItems() {
        return !adapter.isEmpty();
    }

    public void applyPendingData() {
        // Rebuilds allRows only if an expired picture row was removed, and the anchor row is left
        // out of the rebuild because it lives only in allRows; otherwise the adapter is left
        // untouched.
        if (!ResourceUtils.isCollectionEmpty(albumRows)) {
            if (removeExpiredPictureRows(albumRows)) {
                allRows.clear();
                allRows.addAll(headerRows);
                allRows.addAll(albumRows);
                adapter.setData(allRows);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Drops rows of display style 7 whose PictureLeftTextRightStyle window does not cover the
     * current server time, and strips their ids from historyIds and clickedIds. Null rows and rows
     * with null data stay. An endTime of 0 or less means no end. Example: startTime 1000, endTime
     * 2000 and current time 2500 gives removal; endTime 0 with current time 2500 keeps the row.
     * Returns true only when something was removed.
     */
    private boolean removeExpiredPictureRows(ArrayList<RowData> rows) {
        if (ResourceUtils.isCollectionEmpty(rows)) {
            return false;
        }

        boolean removed = false;

        HashSet<String> removeIds = new HashSet<>();
        Iterator<RowData> iterator = rows.iterator();
        while (iterator.hasNext()) {
            RowData row = iterator.next();
            if (row == null || row.mData == null) {
                continue;
            }

            if (row.mDisplayStyle == 7) {
                PictureLeftTextRightStyle pic = (PictureLeftTextRightStyle) row.mData;
                // Server milliseconds divided by 1000 and narrowed to int, so startTime and
                // endTime are compared in seconds.
                int currTime = (int) (TimeCheckManager.getInstance().getServerTimeMillis() / 1000);
                if (currTime < pic.startTime || (pic.endTime > 0 && currTime > pic.endTime)) {
                    Logger3.debug(TAG, "PictureLeftTextRightStyle startTime=" + pic.startTime
                            + " endTime=" + pic.endTime
                            + " currentTime=" + currTime);
                    removeIds.add(row.id);
                    // Removal goes through the iterator so the ongoing scan of the list stays
                    // valid.
                    iterator.remove();
                }
            }
        }

        if (!removeIds.isEmpty()) {
            removeIdsFrom(historyIds.iterator(), removeIds);
            removeIdsFrom(clickedIds.iterator(), removeIds);
            removed = true;
        }
        return removed;
    }

    /**
     * For each non-empty id, scans the whole list and removes every row with that id. Rows with
     * null data are skipped even if their id matches. Removed ids are then stripped from
     * historyIds and clickedIds. Returns false for a null or empty list whatever the ids; cost is
     * ids times rows.
     */
    private boolean removeDataByIds(@Nullable ArrayList<RowData> list,
                                    @NonNull ArrayList<String> deleteIdList) {
        Logger3.info(TAG, "removeDataWithDeleteIdList: " + Arrays.toString(deleteIdList.toArray()));

        boolean removed = false;
        if (!ResourceUtils.isCollectionEmpty(list)) {
            HashSet<String> removeIds = new HashSet<>();
            for (String id : deleteIdList) {
                if (TextUtils.isEmpty(id)) {
                    continue;
                }

                Iterator<RowData> iterator = list.iterator();
                while (iterator.hasNext()) {
                    RowData row = iterator.next();
                    if (row == null || row.mData == null) {
                        continue;
                    }

                    if (!TextUtils.isEmpty(id)
                            && TextUtils.equals(id, row.id)) {
                        iterator.remove();
                        removeIds.add(id);
                    }
                }
            }

            if (!removeIds.isEmpty()) {
                removeIdsFrom(historyIds.iterator(), removeIds);
                removeIdsFrom(clickedIds.iterator(), removeIds);
                removed = true;
            }
        }
        return removed;
    }

    /**
     * Goes through the iterator so it works for both the history list and the clicked-ids set and
     * removes every occurrence, duplicates included.
     */
    private void removeIdsFrom(Iterator<String> iterator, HashSet<String> ids) {
        while (iterator.hasNext()) {
            String id = iterator.next();
            if (ids.contains(id)) {
                iterator.remove();
            }
        }
    }

    private void handleCachedResult(BizResult result) {
        // Any missing piece, whether a null result, empty album or header list or null history,
        // falls back to a network refresh with action 1 and no barrage, as does a failed result.
        if (result.getSucceed()) {
            RecommendBiz rsp = (RecommendBiz) result.getData();
            if (rsp == null || ResourceUtils.isCollectionEmpty(rsp.mAlbumList)
                    || ResourceUtils.isCollectionEmpty(rsp.mHeaderList) || rsp.mHistoryList == null) {
                Logger3.info(TAG, "onGetForYouFromDB()   rsp is null!");
                loadData(1, false);
            } else {
                // Stored headers are taken only when none are held, so headers from an earlier
                // refresh are not replaced.
                if (ResourceUtils.isCollectionEmpty(headerRows)) {
                    ResourceUtils.removeNullElements(rsp.mHeaderList);
                    headerRows = rsp.mHeaderList;
                }
                ResourceUtils.removeNullElements(rsp.mAlbumList);
                ResourceUtils.removeNullElements(rsp.mHistoryList);

                historyIds.clear();
                albumRows.clear();
                albumRows.addAll(rsp.mAlbumList);
                historyIds.addAll(rsp.mHistoryList);
                // The return value is ignored because allRows is rebuilt from the pruned list
                // right after.
                removeExpiredPictureRows(albumRows);

                allRows.clear();
                allRows.addAll(headerRows);
                allRows.addAll(albumRows);

                // Runs before setData so that a change in login state since construction adds the
                // header.
                addLoginHeaderIfNeeded();
                adapter.setData(allRows);
                isLoading.set(false);
                if (rsp.mCommonInfo != null) {
                    commonInfo = rsp.mCommonInfo;
                }

                // 依据refresh interval判断是否需要自动刷新
                if (isRefreshExpired(getLastRefreshTime())) {
                    // isRefreshExpired is false when no refresh time was ever saved, so this
                    // automatic refresh only follows an earlier successful refresh.
                    loadData(1, false);
                }
            }
        } else {
            Logger3.info(TAG, "onGetForYouFromDB data has problem");
            loadData(1, false);
        }

        // Requests the stored click records from the service, with this object as the receiver.
        unregisterRecommend();

        // In both branches listeners are told the page loaded only when content items exist.
        if (adapter.getContentItemCount() > 0 && stateListener != null) {
            stateListener.onPageLoaded();
        }

        // Runs after setData so the pending position can be checked against the new item count.
        scrollToPendingPosition();
    }

    private void handleRefreshResult(@NonNull BizResult result) {
        isLoading.set(false);
        // Prunes expired picture rows from the data already held before the response is merged.
        applyPendingData();

        if (result.getSucceed()) {
            GetForYouRsp rsp = (GetForYouRsp) result.getData();
            if (isValidResponse(rsp)) {
                // 更新Head
                updateHeaderRows(rsp);

                // 处理deleteIds
                if (!ResourceUtils.isCollectionEmpty(rsp.vec_deleteIds)) {
                    // Deletions go to headerRows and albumRows only; allRows is rebuilt from them
                    // below.
                    removeDataByIds(headerRows, rsp.vec_deleteIds);
                    removeDataByIds(albumRows, rsp.vec_deleteIds);

                    // 删除对应广告
                    AdvertCacheManager2.INSTANCE.removeAdvertsById(DATA_SOURCE, rsp.vec_deleteIds);
                }

                // Without new rows the page becomes headers plus the current albums. Only a
                // user-triggered refresh shows the no-update prompt, with count 0.
                if (rsp.stChannelList == null || ResourceUtils.isCollectionEmpty(rsp.stChannelList.vecCommonRow)) {
                    allRows.clear();
                    allRows.addAll(headerRows);
                    allRows.addAll(albumRows);
                    if (result.getBoolean("IS_USER_REFRESH", false)) {
                        showRefreshPrompt(0, true);
                    }
                    Logger3.error(TAG, "onGetForYouRefresh albumList is null");
                } else {
                    // Only the first new row is checked for a minibar recommendation.
                    showMinibarRecommend(rsp.stChannelList.vecCommonRow.get(0));

                    ArrayList<RowData> refreshRows = AlbumStyleMapper.convertToRowDataList(rsp.stChannelList.vecCommonRow);

                    // 更新historyIds
                    ArrayList<String> tempIds = new ArrayList<>();
                    // New ids go in front of the old ones: old [a, b] and new [c] give [c, a, b].
                    // Duplicates are kept.
                    tempIds.addAll(historyIds);
                    historyIds.clear();
                    historyIds.addAll(AlbumStyleMapper.collectItemIds(rsp.stChannelList.vecCommonRow));
                    historyIds.addAll(tempIds);
                    removeExpiredPictureRows(refreshRows);
                    // Both lists are pruned before allRows is built, so expired rows never reach
                    // the adapter or the database.
                    removeExpiredPictureRows(albumRows);

                    allRows.clear();
                    allRows.addAll(headerRows);
                    allRows.addAll(refreshRows);

                    if (albumRows.size() != 0 && refreshRows.size() != 0) {
                        // The anchor only separates new rows from older ones when both exist.
                        // Example: headers H, new [r1, r2] and older [a1] give H, r1, r2, anchor,
                        // a1 in allRows, while albumRows becomes [r1, r2, a1] without the anchor.
                        allRows.add(createAnchorRow());
                    }

                    allRows.addAll(albumRows);
                    albumRows.addAll(0, refreshRows);

                    // The count is the number of row structures in the response, not the number of
                    // converted rows.
                    showRefreshPrompt(rsp.stChannelList.vecCommonRow.size(), false);
                }

                if (rsp.commonInfo != null) {
                    commonInfo = rsp.commonInfo;
                }

                // Stored in server milliseconds; isRefreshExpired compares against this later.
                saveRefreshTime(TimeCheckManager.getInstance().getServerTimeMillis());

                // 裁掉超出缓存数量的数据
                if (allRows.size() > getCacheSize()) {
                    // Walks from the last index down to the cap, so removing by index does not
                    // shift rows still to be visited. Example: cap 53 and 60 rows remove indexes
                    // 59 to 53, leaving 53. Header rows and the anchor count toward the cap.
                    for (int i = allRows.size() - 1; i >= getCacheSize(); i--) {
                        RowData data = allRows.get(i);
                        if (data != null) {
                            // historyIds.remove(Object) drops only the first matching id.
                            historyIds.remove(data.id);
                            albumRows.remove(data);
                            clickedIds.remove(data.id);
                        }

                        allRows.remove(i);
                    }

                    saveClickedRecord();
                }

                // 更新UI,入库
                adapter.setData(allRows);
                // The adapter receives allRows, while the database receives headerRows and
                // albumRows, which never hold the anchor.
                saveDataToDb(headerRows, albumRows, historyIds, commonInfo);
            } else {
                Logger3.info(TAG, "onGetForYouFromDB data has problem");
                showErrorTip(result.getResultMsg());
            }
        } else {
            Logger3.error(TAG, "onGetForYouRefresh is failed");
            showErrorTip(result.getResultMsg());
        }

        // Runs on every outcome, failure included, so the pull-to-refresh spinner always stops.
        recycleView.setRefreshComplete(true);
        notifyRefreshState(result);
    }

    private boolean isValidResponse(@Nullable GetForYouRsp rsp) {
        // Valid when the response exists and carries a header section, a row list or both.
        return rsp != null && (rsp.stChannelHeader != null || rsp.stChannelList != null);
    }

    private void updateHeaderRows(@NonNull GetForYouRsp rsp) {
        // A missing or empty header section keeps the current headerRows; otherwise they are
        // replaced with a freshly converted list.
        if (rsp.stChannelHeader == null
                || ResourceUtils.isCollectionEmpty(rsp.stChannelHeader.vecCommonRow)) {
            Logger3.error(TAG, "onGetForYouRefresh headerdata is null");
            return;
        }

        headerRows.clear();
        headerRows = AlbumStyleMapper.convertToRowDataList(rsp.stChannelHeader.vecCommonRow);
    }

    private void showErrorTip(String tips) {
        // The tip is shown only when no rows at all are held. It requires the fragment to be a
        // RecommendFragment, or the cast throws.
        if (ResourceUtils.isCollectionEmpty(albumRows) && ResourceUtils.isCollectionEmpty(headerRows)) {
            RecommendFragment mFragment = (RecommendFragment) fragment;
            mFragment.onWordSelected(tips);
        }
    }

    private void notifyRefreshState(@NonNull BizResult result) {
        // onPageLoaded needs content items, while onRefreshComplete always fires, reporting
        // whether the user started the refresh, with false when the flag is absent.
        if (adapter.getContentItemCount() > 0 && stateListener != null) {
            stateListener.onPageLoaded();
        }

        if (stateListener != null) {
            stateListener.onRefreshComplete(result.getBoolean("IS_USER_REFRESH", false));
        }
    }

    // 刷新提示头部，3秒后移除
    private void showRefreshPrompt(int count, boolean isNoUpdate) {
        // The prompt uses key Integer.MIN_VALUE + 1 and is inserted at position 0 only when
        // absent. The hide task is created once and reused so removeFromMain can cancel it; each
        // call reposts it, so the prompt disappears 3000 ms after the latest call.
        promptCount = count;
        promptIsNoUpdate = isNoUpdate;

        if (!adapter.containsHeader(-2147483647)) {
            adapter.addHeaderAt(refreshPromptFactory, -2147483647, view -> bindPromptText(view), 0);
        }

        if (hidePromptTask == null) {
            hidePromptTask = () -> adapter.removeHeader(-2147483647);
        }
        MainThreadUtils.removeFromMain(hidePromptTask);
        MainThreadUtils.postDelayedToMain(hidePromptTask, 3000L);
    }

    private void bindPromptText(View view) {
        // The inflated layout must contain R.id.update_text, or the cast result is null.
        TextView textView = (TextView) view.findViewById(R.id.update_text);
        textView.setText(getPromptText(promptCount, promptIsNoUpdate));
    }

    private void saveRefreshTime(long refreshTime) {
        SharedPreferences sp = AppRuntime.getInstance().getPreferencesManager().getDefaultPreferences();
        // apply writes the value asynchronously without blocking the caller.
        sp.edit().putLong("REFRESH_TIME_STAMP", refreshTime).apply();
    }

    private long getLastRefreshTime() {
        SharedPreferences sp = AppRuntime.getInstance().getPreferencesManager().getDefaultPreferences();
        // Returns 0 when no time was saved, which isRefreshExpired treats as not expired.
        return sp.getLong("REFRESH_TIME_STAMP", 0);
    }

    private void showMinibarRecommend(CommonRowStruct rowStruct) {
        // Acts only while minibarPending is set and only on a row of display style 7 with items.
        // The flag is cleared before the later checks, so a row that fails them still uses up the
        // one attempt.
        if (!minibarPending || rowStruct == null || rowStruct.iDisplayStyle != 7
                || ResourceUtils.isCollectionEmpty(rowStruct.vecCommonItem)) {
            return;
        }

        minibarPending = false;
        CommonItemStruct itemStruct = rowStruct.vecCommonItem.get(0);
        if (itemStruct == null) {
            return;
        }

        PictureLeftTextRightStyle rightStyle = itemStruct.stPictureLeftTextRight;
        if (rightStyle == null || ResourceUtils.isCollectionEmpty(rightStyle.vecButton)) {
            return;
        }

        Button button = CommonViewUtils.findPlayableButton(rightStyle.vecButton);
        if (button == null) {
            return;
        }

        // If vecExtraInfo decodes to a usable show it is stored right away; otherwise the show is
        // fetched by item id and source info, and the result is stored in the asynchronous
        // callback.
        ShowInfo minibarRecommend = WupCodec.decode(ShowInfo.class, button.vecExtraInfo);
        if (ResourceUtils.hasShow(minibarRecommend)) {
            AudioPlayManager.getInstance().storeRecommendedShow(minibarRecommend);
            Logger3.info(TAG, "set minibar recommend showinfo from vecExtraInfo");
        } else {
            Show show = new Show();
            show.showID = button.strItemId;
            show.sourceInfo = button.strSourceInfo;
            AudioPlayManager.getInstance().fetchShowInfo(show,
                    (showInfo -> {
                        AudioPlayManager.getInstance().storeRecommendedShow(showInfo);
                        Logger3.info(TAG, "set minibar recommend showinfo from showID");
                    })
            );
        }
    }

    private void handleLoadMoreResult(BizResult result) {
        // Unlike a refresh, load-more appends without expiry pruning or cache trimming, and it
        // edits allRows directly instead of rebuilding it.
        isLoading.set(false);
        if (result.getSucceed()) {
            GetForYouRsp rsp = (GetForYouRsp) result.getData();

            boolean needUpdate = false;

            // 处理deleteIds
            if (rsp != null && !ResourceUtils.isCollectionEmpty(rsp.vec_deleteIds)) {
                boolean removed = removeDataByIds(albumRows, rsp.vec_deleteIds);
                // removeDataByIds comes before || so it always runs; with the order reversed, a
                // true removed would skip deleting from allRows.
                removed = removeDataByIds(allRows, rsp.vec_deleteIds) || removed;
                if (removed) {
                    needUpdate = true;
                    adapter.setData(allRows);
                }
            }

            if (rsp == null || rsp.stChannelList == null || ResourceUtils.isCollectionEmpty(rsp.stChannelList.vecCommonRow)) {
                // A footer is added only when none exists, so the end footer and its show report
                // happen once until a failure removes it.
                if (adapter.getFooterCount() == 0) {
                    adapter.addFooter(loadMoreFooterFactory, -2147482623, null);
                    reportFootView(false);
                }
                recycleView.setLoadMoreComplete(false);
                // Load-more stays disabled until a loadData call with action 1 turns it back on.
                recycleView.setEnableLoadMore(false);
                Logger3.error(TAG, "onGetForYouRefresh albumList is null");
            } else {
                needUpdate = true;
                // 更新
                if (rsp.commonInfo != null) {
                    commonInfo = rsp.commonInfo;
                }
                recycleView.setLoadMoreComplete(true);

                allRows.addAll(AlbumStyleMapper.convertToRowDataList(rsp.stChannelList.vecCommonRow));
                albumRows.addAll(AlbumStyleMapper.convertToRowDataList(rsp.stChannelList.vecCommonRow));
                // New ids go at the end of historyIds, after every id already held.
                historyIds.addAll(AlbumStyleMapper.collectItemIds(rsp.stChannelList.vecCommonRow));
                adapter.setData(allRows);
            }

            if (needUpdate) {
                saveDataToDb(headerRows, albumRows, historyIds, commonInfo);
            }
        } else {
            Logger3.warn(TAG, "onGetForYouRefresh result is failed");
            ToastUtils.showWarningTip(fragment.getActivity(), result.getResultMsg());
            recycleView.setLoadMoreComplete(true);
            if (adapter.getFooterCount() > 0) {
                adapter.removeFooter(-2147482623);
            }
        }
    }

    private String getPromptText(int count, boolean isNoUpdate) {
        // The text is chosen only by isNoUpdate.
        return isNoUpdate ? ResourceUtils.getString3(R.string.recommend_no_update_info)
                : ResourceUtils.getString3(R.string.recommend_update_info);
    }

    private int getCacheSize() {
        // Example: with no configured value the result is 50 + 3 = 53; a configured 20 gives 23.
        AppConfigManager taskManager = AppContext.getInstance().getConfigManager();
        int recommendCacheNum = taskManager.getInt("RadioConfig", "RecommendCacheNum", DEFAULT_MAX_CACHE_NUM);
        return recommendCacheNum + DEFAULT_MIN_CACHE_NUM;
    }

    private void saveDataToDb(ArrayList<RowData> headerRows, ArrayList<RowData> albumRows,
                              ArrayList<String> historyIds, CommonInfo commonInfo) {
        // When the service is unavailable the save is skipped and only logged.
        RecommendPageService srv = getService();
        if (srv != null) {
            srv.saveForYouRecommendToDB2(headerRows, albumRows, historyIds, commonInfo);
        } else {
            Logger3.error(TAG, "saveDataToDB() service is null ");
        }
    }

    private void saveClickedRecord() {
        RecommendPageService srv = getService();
        if (srv != null) {
            RecommendClickedRecord clickedRecord = new RecommendClickedRecord();
            // The record holds the live clickedIds set rather than a snapshot taken at this point.
            clickedRecord.clickedRecommend = clickedIds;
            srv.saveClickRecord(clickedRecord);
        } else {
            Logger3.error(TAG, "saveClickedRecordToDB service is null");
        }
    }

    private void handleClickRecordResult(BizResult result) {
        if (result.getSucceed()) {
            RecommendClickedRecord rsp = (RecommendClickedRecord) result.getData();
            if (rsp != null && rsp.clickedRecommend != null) {
                // Stored ids are merged with clicks made this session, and the selection is
                // refreshed without naming a single item.
                clickedIds.addAll(rsp.clickedRecommend);
                adapter.updateSelection(clickedIds, null);
            }
        } else {
            Logger3.info(TAG, "onGetRecommendClickRecord has problem");
        }
    }

    /**
     * 请求推荐数据，action 写入 commonInfo.isRefresh
     */
    public void loadData(int action, boolean hasBarrage) {
        RecommendPageService srv = getService();
        // Without the service nothing is requested and the load-more state stays as it is.
        if (srv == null) {
            return;
        }

        if (commonInfo == null) {
            commonInfo = new CommonInfo();
        }

        // The action is narrowed to a byte for the request.
        commonInfo.isRefresh = (byte) action;
        srv.getForYouRecommend2(commonInfo, historyIds, this, action, hasBarrage);

        // action 1, used by every call in this class, turns load-more back on after an empty
        // load-more response disabled it; this needs recycleView to be bound.
        if (action == 1) {
            recycleView.setEnableLoadMore(true);
        }
    }

    public void registerRecommend() {
        RecommendPageService srv = getService();
        if (srv != null) {
            srv.loadRecommendBiz("RECOMMENDID", this);
        }

        // The loading indicator is raised only when no rows are held, so a reload over shown data
        // does not show it.
        if (ResourceUtils.isCollectionEmpty(albumRows) && ResourceUtils.isCollectionEmpty(headerRows)) {
            isLoading.set(true);
        }
    }

    private void unregisterRecommend() {
        RecommendPageService srv = getService();
        if (srv != null) {
            srv.queryClickRecords(this);
        }
    }

    @Subscribe
    @edu.umd.cs.findbugs.annotations.SuppressWarnings
    public void handleUnLikeEvent(KeyValuePair2 keyValuePair2) {
        // Applies when the event value is empty or equals DATA_SOURCE, with the key taken as the
        // item id. Header rows are not searched.
        if (TextUtils.isEmpty(keyValuePair2.value)
                || TextUtils.equals(DATA_SOURCE, keyValuePair2.value)) {
            Iterator<RowData> iterator = albumRows.iterator();
            while (iterator.hasNext()) {
                RowData albumData = iterator.next();

                if (TextUtils.equals(albumData.id, keyValuePair2.key)) {
                    // Removal goes through the list rather than the iterator, so the loop breaks
                    // at once and the iterator is never advanced again; only the first match is
                    // removed.
                    albumRows.remove(albumData);
                    break;
                }
            }

            Iterator<String> historyIterator = historyIds.iterator();
            while (historyIterator.hasNext()) {
                String historyId = historyIterator.next();

                if (TextUtils.equals(historyId, keyValuePair2.key)) {
                    // Same pattern as above: only the first matching history id is removed before
                    // breaking.
                    historyIds.remove(historyId);
                    break;
                }
            }

            clickedIds.remove(keyValuePair2.key);
            saveClickedRecord();
            adapter.removeData(keyValuePair2.key);
            // Removes the item from the adapter by id and persists the lists without it.
            saveDataToDb(headerRows, albumRows, historyIds, commonInfo);
            Logger3.debug(TAG, "remove unlike item at db: " + keyValuePair2.key);
        }
    }

    @Subscribe
    @edu.umd.cs.findbugs.annotations.SuppressWarnings
    public void handleItemHasClickedEvent(StringHolder stringHolder) {
        // The clicked set is saved on every click, and the adapter is told which id changed.
        clickedIds.add(stringHolder.text);
        saveClickedRecord();
        adapter.updateSelection(clickedIds, stringHolder.text);
    }

    @Subscribe
    @edu.umd.cs.findbugs.annotations.SuppressWarnings
    public void handleRestoreCaiDanAnim(RadioEventModels.EmptyHolder2.Token2 token2) {
        if (stateListener != null) {
            // Only forwarded to the state listener, when one is set.
            stateListener.onPageRefresh();
        }
    }

    private static RecommendPageService getService() {
        // May return null; every caller here checks before use.
        return AppRuntime.getInstance().getService(RecommendPageService.class);
    }

    public RadioPullToRefreshRecycleView.OnLoadMoreListener getLoadMoreListener() {
        return loadMoreListener;
    }

    public RadioPullToRefreshRecycleView.OnRefreshListener getRefreshListener() {
        return refreshListener;
    }

    public RadioPullToRefreshRecycleView.OnScrollListener getScrollListener() {
        return this.scrollListener;
    }

    public void setStateListener(StateListener l) {
        stateListener = l;
    }

    private static RowData createAnchorRow() {
        // Exists only in allRows, between new and older rows, so it is never persisted.
        RowData anchorRow = new RowData(-1);
        anchorRow.id = "refresh_anchor_id=1";
        return anchorRow;
    }

    private static void reportFootView(boolean isScroll) {
        // The footer click passes true and uses buildRecord; the footer's first showing passes
        // false and uses buildRecordType1. Both carry the same source info and a reserve1 field.
        DoReportV2Record record;
        if (isScroll) {
            record = ReportRecordFactory.buildRecord("22", DATA_SOURCE);
        } else {
            record = ReportRecordFactory.buildRecordType1("22", DATA_SOURCE);
        }
        record.sourceInfo = "extra=GetForYouReq|from recommend page footview";
        ReportFieldUtil.putField(record, "reserve1", "3");
        BizReportManager.getInstance().reportV2(record);
    }

    private static boolean isRefreshExpired(long lastRefreshTime) {
        // Example: the default interval of 14400 gives 14,400,000 ms, so a refresh five hours ago
        // (18,000,000 ms) counts as expired. A saved time of 0 or less never does.
        if (lastRefreshTime > 0) {
            long currentTime = TimeCheckManager.getInstance().getServerTimeMillis();
            AppConfigManager taskManager = AppContext.getInstance().getConfigManager();
            int refreshInterval = taskManager.getInt("RadioConfig",
                    "RecommendRefreshInterval", 14400);
            return (currentTime - lastRefreshTime) >= (refreshInterval * 1000L);
        } else {
            return false;
        }
    }

    private void scrollToPendingPosition() {
        // Out-of-range positions are dropped, and the pending value is always reset, so each
        // setScrollPosition causes at most one scroll.
        if (pendingScrollPosition < 0 || pendingScrollPosition >= adapter.getItemCount()) {
            pendingScrollPosition = -1;
            return;
        }

        recycleView.getRecyclerView().scrollToPosition(pendingScrollPosition);
        pendingScrollPosition = -1;
    }

    /**
     * Set through setStateListener; page-loaded and refresh-complete come from the result
     * handlers, and page-refresh from the subscribed event.
     */
    public interface StateListener {
        void onPageRefresh();
        void onPageLoaded();
        void onRefreshComplete(boolean fromUserActive);
    }
}
