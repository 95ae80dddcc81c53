/*
 * Shows a user's uploads as one list: pending local uploads (FakeShow) come first, then published
 * ShowInfo entries, with an optional quick-share row inserted right after the first published
 * show. getCount, getItem and getItemViewType all derive row positions from fakeShowCount and
 * hasQuickSharePlaceholder, so those two values decide where every row lands. Event bus handlers,
 * a local broadcast receiver and an async detail fetch all edit the two lists in place by ID and
 * then call notifyDataSetChanged. That override rebuilds the showID-to-position map before telling
 * observers. The quick-share flag is read once from per-user preferences at construction and
 * removed from them whenever it is read or changed.
 */
package zalrenix;

import EVBEBEX.Picture;
import EVBEBEX.Show;
import EVBEBEX.ShowInfo;
import EVBEBEX.User;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.share.BizOutShare;
import com.tencent.radio.ugc.model.FakeShow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class ShowInfoListAdapter extends BaseAdapter {
    protected final Context context;
    protected final RadioBaseFragment fragment;
    protected final LayoutInflater layoutInflater;

    private final boolean ugcEnabled;
    private final boolean quickShareEnabled;

    /**
     * Rebuilt from scratch on every notifyDataSetChanged. It maps showID to fakeShowCount plus the
     * show's index in shows.
     */
    private Map<String, Integer> showPositions = new HashMap<>();

    /**
     * Must stay equal to fakeShows.size(). findFakeShowPosition loops up to this count, and
     * getItem uses it as the boundary between fake and real rows, so every add or remove on
     * fakeShows has to adjust it as well.
     */
    private int fakeShowCount = 0;
    private CurrentProgramHolder programHolder;
    private List<FakeShow> fakeShows;
    protected List<ShowInfo> shows;

    /**
     * True while the quick-share row should be shown. hasQuickSharePlaceholder still checks that
     * the first show qualifies before the row is counted.
     */
    private boolean quickSharePending = false;
    private String sourcePageId = "";
    private String sourceRefId = "";
    private ListEmptyListener listEmptyListener;
    private ShowListCallback showListCallback;
    private BroadcastReceiver collectionStateReceiver;

    /**
     * Called when an upload-finished or status event names an ID that matches none of the fake
     * shows.
     */
    public interface ShowListCallback {
        void onUpdateStatusMissing();

        void onUploadShowMissing();
    }

    public ShowInfoListAdapter(@NonNull RadioBaseFragment fragment) {
        this(fragment, false);
    }

    public ShowInfoListAdapter(@NonNull RadioBaseFragment fragment, boolean ugcEnabled) {
        this(fragment, ugcEnabled, false);
    }

    public ShowInfoListAdapter(@NonNull RadioBaseFragment fragment, boolean ugcEnabled,
            boolean quickShareEnabled) {
        this.fragment = fragment;
        // context is the fragment's activity, so the fragment must already be attached when the
        // adapter is built.
        context = fragment.getActivity();
        layoutInflater = LayoutInflater.from(context);
        this.ugcEnabled = ugcEnabled;
        this.quickShareEnabled = quickShareEnabled;
        programHolder = new CurrentProgramHolder();
        fakeShows = new ArrayList<FakeShow>();
        shows = new ArrayList<ShowInfo>();

        // Registering here is what makes the @Subscribe handlers below receive events for as long
        // as the adapter exists.
        EventBus.getInstance().registerWeak(this);
        restoreQuickShareState();
    }

    /**
     * The stored flag is used only once: it is read and then removed, so a later adapter for the
     * same user starts with it off unless it is written again.
     */
    private void restoreQuickShareState() {
        User user = RadioContext.getInstance().getAccountContext().getCurrentUser();
        if (isQuickShareAvailable(user)) {
            quickSharePending = getQuickSharePrefs(user).getBoolean(
                    "mine_show_list_is_show_ugc_quick_share", false);
            clearQuickSharePref(user);
        }
    }

    private void clearQuickSharePref(User user) {
        getQuickSharePrefs(user).edit()
                .remove("mine_show_list_is_show_ugc_quick_share").apply();
    }

    /**
     * Quick share is ignored when it is disabled or the user is not registered. Otherwise the flag
     * changes, rows are recounted, and the saved preference is cleared again.
     */
    private void setQuickShareVisible(boolean visible) {
        User user = RadioContext.getInstance().getAccountContext().getCurrentUser();
        if (isQuickShareAvailable(user)) {
            quickSharePending = visible;
            notifyDataSetChanged();
            clearQuickSharePref(user);
        }
    }

    private boolean isQuickShareAvailable(User user) {
        return quickShareEnabled && user != null && RadioAccountManager.isRegisteredUser(user);
    }

    /**
     * Preferences are scoped to the user's uid, so the quick-share flag is separate for each
     * account.
     */
    private SharedPreferences getQuickSharePrefs(User user) {
        return RadioContext.getInstance().getPreferenceManager()
                .getUserPreferences(user.uid);
    }

    public void setSourcePageId(String sourcePageId) {
        this.sourcePageId = sourcePageId;
    }

    public void setSourceRefId(String sourceRefId) {
        this.sourceRefId = sourceRefId;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == 0) {
            view = getFakeShowItemView(position, view, parent);
        } else if (itemViewType == 3) {
            view = getShowInfoItemView(view, parent, position);
        } else if (itemViewType == 2) {
            view = getShowItemView(position, view, parent);
        } else if (itemViewType == 1) {
            view = getShareItemView(position, view, parent);
        }
        return view;
    }

    /**
     * Rows of type 2, meaning published shows that are not drawn with the upload layout.
     */
    private View getShowItemView(int position, View view, ViewGroup parent) {
        ShowInfo info = (ShowInfo) getItem(position);
        ProfileShowViewModel baseViewModel;
        ProgramItemBindingBase dataBinding;
        if (view == null) {
            dataBinding = ShowInfoItemFactory
                    .createWithFlag(fragment, parent, ugcEnabled);
            view = dataBinding.getRoot();
            baseViewModel = (ProfileShowViewModel) dataBinding.getViewModel();
            baseViewModel.setReportPageId(sourcePageId);
            baseViewModel.setReportModule(sourceRefId);
            // The detach listener is attached only when the view is first created, so a recycled
            // view never collects a second listener.
            registerDetachCleanup(view, baseViewModel);
        } else {
            dataBinding = DataBindingUtil.getBinding(view);
            baseViewModel = (ProfileShowViewModel) dataBinding.getViewModel();
            // The report page and module are set again on reuse because setSourcePageId or
            // setSourceRefId may have run after this view was created.
            baseViewModel.setReportPageId(sourcePageId);
            baseViewModel.setReportModule(sourceRefId);
        }

        // Position 0 with quick share enabled gets 9 dp; every other row gets 10 dp.
        if (position == 0 && quickShareEnabled) {
            baseViewModel.sampleLimit.set(DisplayUtils.dpToPx(9.0F));
        } else {
            baseViewModel.sampleLimit.set(DisplayUtils.dpToPx(10.0F));
        }
        baseViewModel.bindProfile(quickShareEnabled, info, programHolder);
        // This hides the first real show's row (at position fakeShowCount) while the quick-share
        // row is shown. For example, with 2 fakes and the placeholder active, position 2 gets
        // visible=false, and position 3, the share row, stands for the same show.
        boolean visible = position - fakeShowCount != 0 || !hasQuickSharePlaceholder();
        baseViewModel.visible.set(visible);
        dataBinding.executePendingBindings();
        return view;
    }

    /**
     * Sets actionVisibility to 15 dp for position 0 when quick share is enabled, and 10 dp
     * otherwise.
     */
    private static void setItemTopMargin(int position, UgcShowUploadInfoViewModel baseViewModel,
            boolean quickShareEnabled) {
        if (position == 0 && quickShareEnabled) {
            baseViewModel.actionVisibility.set(DisplayUtils.dpToPx(15.0F));
        } else {
            baseViewModel.actionVisibility.set(DisplayUtils.dpToPx(10.0F));
        }
    }

    @NonNull
    private View getShowInfoItemView(View view, ViewGroup parent, int position) {
        ShowInfo info = (ShowInfo) getItem(position);
        UploadItemBinding binding;
        if (view == null) {
            binding = inflateShowInfoItem(fragment, parent, ugcEnabled, quickShareEnabled);
            view = binding.getRoot();
        } else {
            binding = (UploadItemBinding) DataBindingUtil.getBinding(view);
        }
        UgcShowUploadInfoViewModel baseViewModel = binding.getItem();
        setItemTopMargin(position, baseViewModel, quickShareEnabled);
        baseViewModel.bindShowInfo(info);
        binding.executePendingBindings();
        return view;
    }

    @NonNull
    private View getFakeShowItemView(int position, View view, ViewGroup parent) {
        FakeShow fakeShow = (FakeShow) getItem(position);
        UploadItemBinding binding;
        if (view == null) {
            binding = inflateShowInfoItem(fragment, parent, ugcEnabled, quickShareEnabled);
            view = binding.getRoot();
        } else {
            binding = (UploadItemBinding) DataBindingUtil.getBinding(view);
        }
        UgcShowUploadInfoViewModel baseViewModel = binding.getItem();
        setItemTopMargin(position, baseViewModel, quickShareEnabled);
        baseViewModel.bindFakeShow(fakeShow);
        binding.executePendingBindings();
        return view;
    }

    /**
     * The quick-share row. getItem returns shows[0] at this position, so the share target is
     * always the first published show.
     */
    private View getShareItemView(int position, View view, ViewGroup parent) {
        ShowInfo info = (ShowInfo) getItem(position);
        ShareHandler model;
        if (view == null) {
            model = new ShareHandler(fragment);
            LayoutInflater inflater = LayoutInflater.from(fragment.getContext());
            ShareDialogBinding binding = DataBindingUtil
                    .inflate(inflater, R.layout.quick_ugc_share_pop_layout, parent, false);
            binding.setModel(model);
            view = binding.getRoot();
        } else {
            ShareDialogBinding binding = (ShareDialogBinding) DataBindingUtil.getBinding(view);
            model = binding.getModel();
        }
        model.setShareInfo(new BizOutShare(info.show.share, 1,
                info.show.showID, info.show.sourceInfo));
        // A sampled report record is built and sent on every bind of this row, whether the view is
        // new or recycled.
        EVBEBEX.DoReportV2Record factory = ReportRecordFactory.buildRecordType1("115", "5");
        BizReportManager.getInstance().reportV2Sampled(factory, 10);
        return view;
    }

    private void registerDetachCleanup(@NonNull View view,
            @NonNull ProfileShowViewModel baseViewModel) {
        view.addOnAttachStateChangeListener(
                new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {}

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        baseViewModel.unregisterListeners();
                    }
                });
    }

    private int findFakeShowPosition(String id) {
        if (TextUtils.isEmpty(id) || RadioUtil.isCollectionEmpty(fakeShows)) {
            return -1;
        }
        FakeShow fakeShow;
        // The loop is bounded by fakeShowCount, not by the list size, which is why the two must
        // match.
        for (int i = 0; i < fakeShowCount; i++) {
            fakeShow = fakeShows.get(i);
            if (fakeShow != null && TextUtils.equals(id, fakeShow.fakeID)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the index inside shows, not an adapter position. Entries with a null show are
     * skipped.
     */
    private int findShowPosition(String id) {
        if (TextUtils.isEmpty(id) || RadioUtil.isCollectionEmpty(shows)) {
            return -1;
        }
        int cnt = shows.size();
        ShowInfo showInfo;
        for (int i = 0; i < cnt; i++) {
            showInfo = shows.get(i);
            if (showInfo != null && showInfo.show != null && TextUtils.equals(showInfo.show.showID,
                    id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Only the first fake with a matching fakeID is removed. Observers are not notified here, so
     * callers do that themselves.
     */
    private boolean removeFakeShow(String id) {
        boolean result = false;
        int index;
        index = findFakeShowPosition(id);
        if (index >= 0) {
            fakeShows.remove(index);
            fakeShowCount--;
            result = true;
        }
        return result;
    }

    /**
     * Removes every fake show whose albumID equals id, lowering fakeShowCount once for each. The
     * removed shows are returned in list order, the list is empty if nothing matched, and
     * observers are notified once at the end either way.
     */
    public ArrayList<FakeShow> removeFakeShowsByAlbum(String id) {
        Iterator<FakeShow> iterator = fakeShows.iterator();
        ArrayList<FakeShow> list = new ArrayList<>();
        while (true) {
            FakeShow fakeShow;
            // The inner loop skips null or non-matching entries. When the iterator runs out, it
            // notifies and returns from inside the loop.
            do {
                if (!iterator.hasNext()) {
                    notifyDataSetChanged();
                    return list;
                }
                fakeShow = iterator.next();
            } while (fakeShow == null || !TextUtils.equals(fakeShow.albumID, id));
            iterator.remove();
            fakeShowCount--;
            list.add(fakeShow);
        }
    }

    /**
     * Returns the adapter's own list, so a caller that changes it must also keep fakeShowCount in
     * step.
     */
    public List<FakeShow> getFakeShows() {
        return fakeShows;
    }

    /**
     * Sets status 101 on the matching real show. An unknown or empty ID changes nothing.
     */
    public void setShowStatusRejected(String id) {
        int index = findShowPosition(id);
        if (index >= 0) {
            shows.get(index).show.status = 101;
            notifyDataSetChanged();
        }
    }

    /**
     * Worked example with 2 fakes, a quick-share row and 3 shows: positions 0 and 1 are fakes, 2
     * is shows[0], 3 is the share row (also shows[0]), and 4 and 5 are shows[1] and shows[2].
     * Without the share row there is no shift by one. Out of range returns null.
     */
    public Object getItem(int i) {
        boolean hasQuickShare = hasQuickSharePlaceholder();
        if (i >= 0 && i < getCount()) {
            if (i < fakeShowCount) {
                return fakeShows.get(i);
            } else {
                // The branch is taken unless the row is the first real show, or the share row
                // right after it.
                if (i - fakeShowCount != 0 && (i - fakeShowCount != 1 || !hasQuickShare)) {
                    if (hasQuickShare) {
                        return shows.get(i - fakeShowCount - 1);
                    } else {
                        return shows.get(i - fakeShowCount);
                    }
                } else {
                    return shows.get(0);
                }
            }
        }
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public int getViewTypeCount() {
        return 4;
    }

    /**
     * Positions outside 0..getCount()-1 throw instead of returning a sentinel type.
     */
    public int getItemViewType(int position) {
        if (position < 0 || position >= getCount()) {
            throw new IllegalArgumentException(
                    (new StringBuilder("No itemViewType  that matches position= ")).append(position)
                            .append(" in data source").toString());
        } else if (position < fakeShowCount) {
            return 0;
        } else if (position - fakeShowCount == 1 && hasQuickSharePlaceholder()) {
            return 1;
        } else {
            ShowInfo showInfo = (ShowInfo) getItem(position);
            // UGC mode sends any show with a non-zero status to the upload layout (3); every other
            // show uses the profile layout (2).
            return (ugcEnabled && showInfo.show.status != 0) ? 3 : 2;
        }
    }

    /**
     * Besides answering, this can change state: if the first show no longer qualifies, it clears
     * the flag and notifies observers. Because getCount and getItem call it, even a simple count
     * can trigger a refresh.
     */
    private boolean hasQuickSharePlaceholder() {
        if (quickSharePending && !RadioUtil.isCollectionEmpty(shows)) {
            ShowInfo info = shows.get(0);
            if (RadioUtil.hasShow(info) && !RadioUtil.hasControlBit4(info)
                    && info.show.authorityType != 1) {
                return true;
            }
            setQuickShareVisible(false);
            return false;
        }
        return false;
    }

    public int getCount() {
        int countWithoutFake = RadioUtil.getCollectionSize(shows);
        // Example: 3 shows and 2 fakes give 5 rows, or 6 when the share row is present.
        return hasQuickSharePlaceholder() ? countWithoutFake + fakeShowCount
                + 1 : countWithoutFake + fakeShowCount;
    }

    /**
     * The caller's list is kept as is and filtered in place, so it must be mutable: a remove
     * through the iterator of an unmodifiable list throws UnsupportedOperationException. Null is
     * accepted.
     */
    public void setShows(@Nullable List<ShowInfo> shows) {
        this.shows = shows;
        removeInvalidShows(this.shows);
        programHolder.loadProgramId();
        notifyDataSetChanged();
    }

    private void removeInvalidShows(@Nullable List<ShowInfo> list) {
        if (!RadioUtil.isCollectionEmpty(list)) {
            Iterator<ShowInfo> iter = list.iterator();
            while (iter.hasNext()) {
                ShowInfo info = iter.next();
                // Drops null entries, entries with no show, and shows with an empty name.
                if (info == null || !RadioUtil.hasShow(info) || TextUtils.isEmpty(info.show.name)) {
                    iter.remove();
                }
            }
        }
    }

    private void removeInvalidFakeShows(@Nullable List<FakeShow> list) {
        if (!RadioUtil.isCollectionEmpty(list)) {
            Iterator<FakeShow> iter = list.iterator();
            while (iter.hasNext()) {
                FakeShow fakeShow = iter.next();
                if (fakeShow == null || TextUtils.isEmpty(fakeShow.fakeID)) {
                    iter.remove();
                }
            }
        }
    }

    /**
     * A null or empty argument is ignored, so this cannot clear the fakes. Entries are copied into
     * the adapter's own list, filtered, and fakeShowCount is then reset to the size that remains.
     */
    public void setFakeShows(List<FakeShow> fakeShows) {
        if (!RadioUtil.isCollectionEmpty(fakeShows)) {
            this.fakeShows.clear();
            this.fakeShows.addAll(fakeShows);
            removeInvalidFakeShows(this.fakeShows);
            fakeShowCount = this.fakeShows.size();
            programHolder.loadProgramId();
            notifyDataSetChanged();
        }
    }

    private void rebuildShowPositions() {
        showPositions.clear();
        if (!RadioUtil.isCollectionEmpty(shows)) {
            ShowInfo info;
            for (int i = 0; i < shows.size(); i++) {
                info = shows.get(i);
                if (info == null || info.show == null || info.show.showID == null) {
                    continue;
                }
                // Both branches store fakeShowCount + i; when there are no fakes this is just i.
                // Example: 2 fakes and shows[1] give position 3.
                if (fakeShowCount > 0) {
                    showPositions.put(info.show.showID, fakeShowCount + i);
                } else {
                    showPositions.put(info.show.showID, i);
                }
            }
        }
    }

    /**
     * Needed because setShows may have stored null. The whole combined list is filtered again, not
     * only the new entries.
     */
    public void appendShows(@Nullable List<ShowInfo> shows) {
        if (!RadioUtil.isCollectionEmpty(shows)) {
            ensureShowList();
            this.shows.addAll(shows);
            removeInvalidShows(this.shows);
            programHolder.loadProgramId();
            notifyDataSetChanged();
        }
    }

    private void ensureShowList() {
        if (shows == null) {
            shows = new ArrayList<>();
        }
    }

    /**
     * Each call creates a new receiver and replaces the field, so unregisterCollectionReceiver
     * removes only the most recently registered one.
     */
    public void registerCollectionReceiver() {
        collectionStateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_update_collection_state_show"
                        .equals(action)) {
                    updateCollectionState(intent);
                }
            }
        };
        IntentFilter filter = new IntentFilter(
                "com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_update_collection_state_show");
        LocalBroadcastManager.getInstance(RadioContext.getInstance().getContext())
                .registerReceiver(collectionStateReceiver, filter);
    }

    public void unregisterCollectionReceiver() {
        LocalBroadcastManager.getInstance(RadioContext.getInstance().getContext())
                .unregisterReceiver(collectionStateReceiver);
    }

    public Map<String, Integer> getShowPositions() {
        return showPositions;
    }

    public void setListEmptyListener(ListEmptyListener listener) {
        listEmptyListener = listener;
    }

    /**
     * The view model is created here and attached as the binding's item, which lets recycled views
     * get it back through binding.getItem. The inflater uses the application context.
     */
    private static UploadItemBinding inflateShowInfoItem(@NonNull RadioBaseFragment fragment,
            ViewGroup parent, boolean ugcEnabled, boolean quickShareEnabled) {
        UgcShowUploadInfoViewModel baseViewModel = new UgcShowUploadInfoViewModel(fragment,
                ugcEnabled, quickShareEnabled);
        LayoutInflater inflater = LayoutInflater
                .from(fragment.getActivity().getApplicationContext());
        UploadItemBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.radio_ugc_show_info_item_layout, parent, false);
        binding.setItem(baseViewModel);
        return binding;
    }

    @Subscribe(a = EventMode.MAIN)
    public void handleDeleteUploadShow(@NonNull RadioEventModels.RecordEvents.IdPair idPair) {
        if (removeFakeShow(idPair.first)) {
            notifyDataSetChanged();
        } else {
            removeShowAfterDelete(idPair);
        }
    }

    private void removeShowAfterDelete(
            @NonNull RadioEventModels.RecordEvents.IdPair idPair) {
        int index = findShowPosition(idPair.first);
        if (index >= 0) {
            shows.remove(index);
            notifyDataSetChanged();
        }

        // The empty listener fires only on this path, after a real show's delete, and only when
        // both lists are empty at that point.
        if (RadioUtil.isCollectionEmpty(shows) && RadioUtil.isCollectionEmpty(fakeShows)
                && listEmptyListener != null) {
            listEmptyListener.onFakeShowsEmpty();
        }
    }

    @Subscribe(a = EventMode.MAIN)
    public void handleEditShow(@NonNull RadioEventModels.RecordEvents.InfoEvent event) {
        // flag false edits a published show and true edits a pending fake. In both cases observers
        // are notified afterwards, even if nothing matched.
        if (!event.flag) {
            int index = findShowPosition(event.id);
            if (index >= 0) {
                ShowInfo showInfo = shows.get(index);
                showInfo.show.name = event.title;
                // idType 0 without quick share gets status 101. Otherwise status goes back to 0,
                // and every cover URL is replaced by extra2 when extra2 is non-empty.
                if (showInfo.show.idType == 0 && !quickShareEnabled) {
                    showInfo.show.status = 101;
                } else {
                    showInfo.show.status = 0;
                    Picture cover = showInfo.show.cover;
                    if (!TextUtils.isEmpty(event.extra2) && cover != null && cover.urls != null
                            && !cover.urls.isEmpty()) {
                        for (Byte key : cover.urls.keySet()) {
                            cover.urls.get(key).url = event.extra2;
                        }
                    }
                }

                showInfo.show.desc = event.extra;
                showInfo.show.authorityType = event.count;
            }
        } else {
            int index = findFakeShowPosition(event.id);
            if (index >= 0) {
                FakeShow fakeShow = fakeShows.get(index);
                fakeShow.name = event.title;
                // An edited fake always gets status 3, whatever its upload state was before.
                fakeShow.status = 3;
                fakeShow.authority = event.count;
                fakeShow.desc = event.extra;
            }
        }
        notifyDataSetChanged();
    }

    @Subscribe(a = EventMode.MAIN)
    public void handleDeleteFakeShow(@NonNull RadioEventModels.RecordEvents.IdEvent idEvent) {
        if (removeFakeShow(idEvent.id)) {
            notifyDataSetChanged();
        }
    }

    @Subscribe(a = EventMode.MAIN)
    public void handleAppealShow(@NonNull RadioEventModels.RecordEvents.StringEvent stringEvent) {
        setShowStatusRejected(stringEvent.value);
    }

    @Subscribe(a = EventMode.MAIN)
    public void handleUpdateFakeShowCoverID(
            @NonNull RadioEventModels.RecordEvents.TitlePair titlePair) {
        int index = findFakeShowPosition(titlePair.first);
        if (index >= 0) {
            fakeShows.get(index).coverID = titlePair.second;
            notifyDataSetChanged();
        }
    }

    @Subscribe(a = EventMode.MAIN)
    public void handleUploadUgcShowFinished(
            RadioEventModels.RecordEvents.ShowEvent event) {
        int index = findFakeShowPosition(event.id);
        if (index >= 0) {
            FakeShow fakeShow = fakeShows.get(index);
            if (fakeShow != null) {
                // A success event needs enabled set and a non-null show. The fake's ID is replaced
                // by the server's showID so later lookups, including the removal in
                // updateFakeShowToReal, can find it.
                if (isUploadSucceeded(event)) {
                    fakeShow.showId = event.show.showID;
                    if (!TextUtils.isEmpty(event.show.showID)) {
                        fakeShow.fakeID = event.show.showID;
                    }
                    setFakeShowUploadState(fakeShow, 3,
                            100, 100, 0);
                    updateFakeShowToReal(fakeShow);
                } else if (event.type == 1) {
                    setFakeShowUploadState(fakeShow, 2,
                            0, fakeShow.uploadPercentPic, event.count);
                } else {
                    setFakeShowUploadState(fakeShow, 2, fakeShow.uploadPercentAudio,
                            0, event.count);
                }
                notifyDataSetChanged();
            }
        } else if (!TextUtils.isEmpty(event.id) && showListCallback != null) {
            if (isUploadSucceeded(event)) {
                setQuickShareVisible(true);
                showListCallback.onUploadShowMissing();
            }
        }
    }

    private boolean isUploadSucceeded(
            RadioEventModels.RecordEvents.ShowEvent event) {
        return event.enabled && event.show != null;
    }

    /**
     * The service is looked up under PlayerInfoService.class and cast to AnchorFollowService. When
     * it is missing, the fake simply stays in the list with status 3.
     */
    private void updateFakeShowToReal(FakeShow fakeShow) {
        AnchorFollowService service = (AnchorFollowService) RadioContext.getInstance()
                .getService(PlayerInfoService.class);
        if (service != null) {
            Show show = new Show();
            show.showID = fakeShow.showId;
            BizResultHandler2 handler2 = new BizResultHandler2() {
                @Override
                protected void handleResult(BizResult bizResult) {
                    if (bizResult.getSucceed()) {
                        Logger3.debug("ShowInfoListAdapter", "updateFakeShowToReal success, " + bizResult
                                .getResultMsg());
                        ShowInfo showInfo = (ShowInfo) bizResult
                                .get("KEY_SHOW_DETAIL");
                        if (showInfo != null) {
                            Logger3.debug("ShowInfoListAdapter", "real showName = " + RadioUtil
                                    .getShowName(
                                            showInfo) + ", showId = " + RadioUtil.getShowId(showInfo));
                            // Runs when the async result arrives. The fake is removed by its
                            // current fakeID, which the upload handler already set to the real
                            // showID.
                            removeFakeShow(fakeShow.fakeID);

                            if (RadioUtil.isCollectionEmpty(shows)) {
                                shows = new ArrayList<>();
                            }
                            // The fetched show is placed first, so it becomes the candidate for
                            // the quick-share row. The row is turned off when the show has control
                            // bit 4 set or authorityType 1.
                            shows.add(0, showInfo);

                            if (RadioUtil.hasControlBit4(showInfo) || showInfo.show.authorityType
                                    == 1) {
                                setQuickShareVisible(false);
                            } else {
                                setQuickShareVisible(true);
                            }

                            notifyDataSetChanged();
                        }
                    } else {
                        Logger3.warn("ShowInfoListAdapter", "updateFakeShowToReal fail, " + bizResult
                                .getResultMsg());
                    }
                }
            };
            service.getShow2(null, show, null, handler2, true);
        }
    }

    /**
     * Only isCollected is copied from the broadcast show. Shows that are not in the list are
     * ignored.
     */
    private void updateCollectionState(Intent intent) {
        ShowInfo updatedShowInfo = (ShowInfo) intent
                .getSerializableExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_collection_state_show");
        if (RadioUtil.hasShow(updatedShowInfo)) {
            int index = findShowPosition(updatedShowInfo.show.showID);
            if (index >= 0) {
                ShowInfo showInfo = shows.get(index);
                showInfo.show.isCollected = updatedShowInfo.show.isCollected;
                notifyDataSetChanged();
            }
        } else {
            Logger3.warn("ShowInfoListAdapter", "updatedShowInfo is null");
        }
    }

    private void setFakeShowUploadState(FakeShow fakeShow, int uploadStatus, int audioUploadPercent,
            int picUploadPercent, int errorCode) {
        fakeShow.status = uploadStatus;
        fakeShow.errorCode = errorCode;
        fakeShow.uploadPercentAudio = audioUploadPercent;
        fakeShow.uploadPercentPic = picUploadPercent;
    }

    /**
     * Position 0 updates the picture percent; any other value updates the audio percent. No notify
     * happens here, so the change appears on the next refresh.
     */
    @Subscribe(a = EventMode.MAIN)
    public void handleUploadFakeProgressChanged(
            RadioEventModels.RecordEvents.IdCountPosition idCountPosition) {
        int index = findFakeShowPosition(idCountPosition.id);
        if (index >= 0) {
            FakeShow fakeShow = fakeShows.get(index);
            if (fakeShow != null) {
                fakeShow.status = 1;
                if (idCountPosition.position == 0) {
                    fakeShow.uploadPercentPic = idCountPosition.count;
                } else {
                    fakeShow.uploadPercentAudio = idCountPosition.count;
                }
            }
        }
    }

    @Subscribe(a = EventMode.MAIN)
    public void handleUpdateFakeShowStatus(
            RadioEventModels.RecordEvents.IdCountEvent idCountEvent) {
        int index = findFakeShowPosition(idCountEvent.id);
        if (index >= 0) {
            fakeShows.get(index).status = idCountEvent.count;
            notifyDataSetChanged();
        } else if (!TextUtils.isEmpty(idCountEvent.id) && showListCallback != null) {
            setQuickShareVisible(true);
            showListCallback.onUpdateStatusMissing();
        }
    }

    /**
     * The position map is rebuilt before observers are told, so anything reading getShowPositions
     * during the refresh sees current positions.
     */
    public void notifyDataSetChanged() {
        rebuildShowPositions();
        super.notifyDataSetChanged();
    }

    public void setShowListCallback(ShowListCallback callback) {
        showListCallback = callback;
    }

    public interface ListEmptyListener {
        void onFakeShowsEmpty();
    }
}
