/*
 * Drives a background-music picker made of a search field and one RecyclerView whose adapter shows
 * either a recent-sounds section plus a hot-music section, or search results. Typing posts a
 * search 200 ms later through SearchService, and handleResult later fills or appends results and
 * turns paging on or off. The same method fills the hot-music section from the request sent in
 * loadSoundList. The AtmosphereManager singleton supplies the recent list and reports changes
 * through the listeners registered in the constructor, which release removes. expand and collapse
 * set this model's collapsed flag and give the adapter the opposite value, so the adapter lists
 * only search results while this model is expanded.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetHotUGCMusicRsp;
import EVBEBEX.SearchRsp;
import EVBEBEX.ShowInfo;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.search.service.SearchService;
import com.tencent.radio.ugc.record.ui.AtmosphereFrequentlyDetailFragment;
import com.tencent.radio.videolive.logic.videocontroller.AVAtmosphereManager;
import com.tencent.radio.videolive.model.SoundItem;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AtmosphereBgmViewModel extends FragmentViewModel
        implements TextView.OnEditorActionListener, TextViewBindingAdapter.AfterTextChanged,
        AtmosphereManager.FrequentListListener, AtmosphereManager.SoundItemListener
{
    private final ObservableBoolean hasInputText = new ObservableBoolean();
    /**
     * True only after a search left at least one result in the adapter; every edit and every reset
     * clears it, and onToggleClick reads it to choose between searching and collapsing.
     */
    private final ObservableBoolean showResult = new ObservableBoolean();
    /**
     * Set once a search request is sent and cleared when the search response (id 6001) reaches
     * handleResult, whether or not it succeeded.
     */
    private final ObservableBoolean searching = new ObservableBoolean();

    private final RecyclerView.LayoutManager layoutManager;
    private final BgmAdapter adapter;
    @NonNull
    private final AtmosphereManager dataManager;

    private final SearchBaseBinding binding;
    /**
     * Holds the Editable itself, not a copy, so onSearch reads whatever the field contains when it
     * runs.
     */
    private CharSequence searchText;
    /**
     * The debounced task does nothing while this is true; handleResult clears it on every search
     * response.
     */
    private boolean requesting = false;
    /**
     * Keeps loadMore from sending a second page request before the first answers; any search
     * response clears it, so a failed page can be retried.
     */
    private boolean loadingMore = false;

    /**
     * Keyword of the last search sent; loadMore reuses it so later pages match that query even
     * after the field has changed.
     */
    private String searchKeyword;
    @NonNull
    private CommonInfo commonInfo = new CommonInfo();
    private Runnable pendingSearchTask;
    @NonNull
    private final AVAtmosphereManager.AtmosphereUseScene useScene;
    /**
     * Starts collapsed; the adapter's own flag starts false, which is the recent-and-hot view.
     */
    private boolean collapsed = true;

    public AtmosphereBgmViewModel(@NonNull RadioBaseFragment fragment, @NonNull SearchBaseBinding binding,
                                  @NonNull AVAtmosphereManager.AtmosphereUseScene useScene) throws IllegalStateException
    {
        super(fragment);
        this.binding = binding;
        this.useScene = useScene;

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext2());
        layoutManager.setRecycleChildrenOnDetach(true);
        this.layoutManager = layoutManager;

        // Change animations are turned off so the notifyItemRangeChanged calls in bindViewHolder
        // rebind rows in place instead of cross-fading them.
        RecyclerView.ItemAnimator animator = this.binding.resultList.getItemAnimator();
        if (animator instanceof SimpleItemAnimator)
        {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        adapter = new BgmAdapter();
        AtmosphereManager dataManager = AtmosphereManager.getInstance();
        // getInstance can return null; throwing here is what lets dataManager be marked non-null
        // for every later call.
        if (dataManager == null)
        {
            throw new IllegalStateException("can't create before login");
        }
        this.dataManager = dataManager;
        // These registrations keep this object reachable from the singleton until release removes
        // them.
        this.dataManager.addFrequentListListener(this);
        this.dataManager.addItemListener(this);

        // debounced search, skipped while the input is empty
        pendingSearchTask = () -> {
            // Also skipped while a request is still marked as in flight.
            if (!requesting && hasInputText.get()) {
                onSearch();
            }
        };
    }

    public void release()
    {
        // Cancelling the posted task stops a search from firing after the screen is torn down.
        dataManager.stopTrail();
        dataManager.removeFrequentListListener(this);
        dataManager.removeItemListener(this);
        MainThreadUtils.removeFromMain(pendingSearchTask);
    }

    public ObservableBoolean getHasInputText()
    {
        return hasInputText;
    }

    public ObservableBoolean getShowResult()
    {
        return showResult;
    }

    public ObservableBoolean getSearching()
    {
        return searching;
    }

    public RecyclerView.LayoutManager getLayoutManager()
    {
        return layoutManager;
    }

    public RecyclerView.Adapter<?> getAdapter()
    {
        return adapter;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // The keyboard is hidden for every editor action, including ones that return false.
        hideKeyboard();
        boolean consumed = false;
        // Covers the IME Done and Search actions and a hardware Enter key-down; any other action
        // returns false so the default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
        {
            consumed = true;
            onSearch();
        }

        return consumed;
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        this.searchText = editable;
        boolean hasText = !TextUtils.isEmpty(editable);
        hasInputText.set(hasText);
        // Each edit hides old results until the new search answers.
        showResult.set(false);

        scheduleSearch();
    }

    private void scheduleSearch()
    {
        // When the field becomes empty nothing is cancelled, but a task that is already posted
        // finds hasInputText false and does nothing.
        if (hasInputText.get()) {
            MainThreadUtils.removeFromMain(pendingSearchTask);
            // Remove-then-post restarts the 200 ms wait: typing "abc" quickly posts three times,
            // and only the task posted after "c" survives to search.
            MainThreadUtils.postDelayedToMain(pendingSearchTask, 200L);
        }
    }

    public void onClearClick(View view)
    {
        resetSearch();
    }

    private void resetSearch()
    {
        // Empties the field, drops all search results and turns paging off.
        binding.searchInput.setText(null);
        showResult.set(false);
        hideKeyboard();
        adapter.setSearchResults((ArrayList<ShowInfo>) null);
        adapter.setLoadMoreEnabled(false);
        adapter.setLoadMoreEnabled(false);
    }

    public void onToggleClick(View view)
    {
        // The toggle searches when no results are shown and collapses when they are.
        if (!showResult.get()) {
            onSearch();
        } else {
            collapse();
        }
        hideKeyboard();
    }

    public void onFocusChange(View v, boolean hasFocus)
    {
        if (hasFocus)
        {
            expand();
        }
    }

    public void onExpandClick(View view)
    {
        expand();
    }

    public boolean isCollapsed()
    {
        return collapsed;
    }

    /**
     * Posts FlagData(false), pads the root down by the status-bar height and switches the adapter
     * to search-only rows.
     */
    private void expand()
    {
        EventBus.getInstance().postNormal(new RadioEventModels.AtmosphereHolder.FlagData(false));
        View rootView = binding.getRoot();
        rootView.setPadding(rootView.getPaddingLeft(), StatusBarUtils.getStatusBarHeight(),
                rootView.getPaddingRight(), rootView.getPaddingBottom());
        collapsed = false;
        adapter.setCollapsed(true);
    }

    /**
     * Reverses expand: posts FlagData(true), removes the top padding and resets the search. Only
     * then does it switch the adapter back to the recent and hot sections, which also clears the
     * result list.
     */
    public void collapse()
    {
        EventBus.getInstance().postNormal(new RadioEventModels.AtmosphereHolder.FlagData(true));
        View rootView = binding.getRoot();
        rootView.setPadding(rootView.getPaddingLeft(), 0, rootView.getPaddingRight(), rootView.getPaddingBottom());
        collapsed = true;
        resetSearch();
        adapter.setCollapsed(false);
    }

    public void loadSoundList()
    {
        // Recent sounds come straight from the manager; hot music is requested with no paging
        // cursor, and its reply is read in the 33024 branch of handleResult.
        List<SoundItem> recentUsed = dataManager.getBgmList();
        adapter.setRecentSounds(recentUsed);
        AvLiveRequester requester = RadioContext.getInstance().getServiceInstance(
                AvLiveRequester.class);
        if (requester != null) {
            // Nothing is requested when the requester service is absent, which leaves the hot
            // section as it was.
            requester.getHotUgcMusic((CommonInfo) null, this);
        }
    }

    private void hideKeyboard()
    {
        InputMethodManager imm = (InputMethodManager) getContext2().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
    }

    private void onSearch()
    {
        // Cancels any debounced task so an explicit search is not followed by a duplicate one.
        MainThreadUtils.removeFromMain(pendingSearchTask);
        if (TextUtils.isEmpty(searchText)) {
            hideKeyboard();
            return;
        }
        SearchService service = RadioContext.getInstance()
                .getServiceInstance(SearchService. class);
        // A fresh cursor with isRefresh 1 makes this a first-page search whose results replace,
        // rather than extend, the current list.
        commonInfo = new EVBEBEX.CommonInfo();
        if (service != null) {
            searchKeyword = searchText.toString();
            commonInfo.isRefresh = 1;
            int version = 2;
            int bgmType = 1;
            service.search(commonInfo, version, this.searchKeyword, false, bgmType, this);
            this.searching.set(true);
        }
        // The report is sent even when the service is missing or no request went out.
        LiveReportHelper.reportEventWithShow("67", "4", null,
                LiveRoomManager.getInstance().getLiveParam());
    }

    /**
     * Runs whenever a list row attaches to the window; loadingMore and the empty-keyword check
     * keep that from sending overlapping page requests.
     */
    void loadMore()
    {
        SearchService service = RadioContext.getInstance()
                .getServiceInstance(SearchService.class);
        // Set before the guard, so the cursor stays in next-page mode even when no request is
        // sent; the next onSearch replaces it anyway.
        commonInfo.isRefresh = 0;
        if (!loadingMore && !TextUtils.isEmpty(searchKeyword) && service != null) {
            loadingMore = true;
            int bgmType = 1;
            service.search(commonInfo, 2, this.searchKeyword, false, bgmType, this);
        }
    }

    @Override
    protected void handleResult(@NonNull BizResult result)
    {
        boolean hasMore = true;
        switch (result.getId())
        {
            case 6001:
            {
                // The request's refresh flag picks between replacing and appending; a missing flag
                // counts as a refresh.
                boolean isRefresh = result.getInt("key_request_is_refresh", 1) != 0;
                SearchRsp rsp = (SearchRsp) result.getData();
                boolean succeed = result.getSucceed() && rsp != null;
                this.requesting = false;
                this.loadingMore = false;
                if (succeed)
                {
                    // An empty page changes nothing in the adapter, yet showResult and paging are
                    // still recomputed below.
                    if (!RadioUtil.isCollectionEmpty(rsp.showList))
                    {
                        if (isRefresh)
                        {
                            adapter.setSearchResults(rsp.showList);
                        }
                        else
                        {
                            adapter.appendSearchResults(rsp.showList);
                        }
                    }
                    showResult.set(RadioUtil.getCollectionSize(adapter.searchResults) > 0);
                    if (rsp.commonInfo != null) {
                        this.commonInfo = rsp.commonInfo;
                        // Paging continues only when hasMore is exactly 1: a first page of 20
                        // items with hasMore 1 enables load-more, and a later page with hasMore 0
                        // stops it.
                        hasMore = rsp.commonInfo.hasMore == 1;
                    } else {
                        hasMore = false;
                    }
                }
                else
                {
                    Logger3.error("AvLiveBGMManageViewModel", "onBizResultImpl: search failed msg=" +
                            result.getResultMsg());
                    hasMore = false;
                }
                // Paging stays on only for a successful response that reported more pages; a
                // failure or a missing cursor turns it off.
                this.adapter.setLoadMoreEnabled(succeed && hasMore);
                searching.set(false);
                break;
            }
            case 33024:
                if (result.getSucceed())
                {
                    GetHotUGCMusicRsp rsp = (GetHotUGCMusicRsp) result.getData();
                    // A failed or empty hot-music reply keeps the previous hot list.
                    if (rsp != null && !RadioUtil.isCollectionEmpty(rsp.showList))
                    {
                        adapter.setShowList(rsp.showList, false);
                    }
                    break;
                }
                Logger3.warn("AvLiveBGMManageViewModel", "get hot ugc music failed");
                break;
            default:
                break;
        }
    }


    @Override
    public void onFrequentListChanged(List<SoundItem> items)
    {
        // The passed list is ignored; the adapter re-reads the manager's list so it gets the same
        // truncation and header as loadSoundList.
        refreshAdapterSounds();
    }

    private void refreshAdapterSounds()
    {
        if (adapter != null) {
            adapter.setRecentSounds(dataManager.getBgmList());
        }
    }

    @Override
    public void onItemAdded(@NonNull SoundItem item)
    {

    }

    @Override
    public void onItemRemoved(@NonNull SoundItem item, boolean playNow)
    {
        // Type 1 is the value bindHolder stamps on every recent-sound item, so only those removals
        // refresh the recent section.
        if (playNow && item.type == 1) {
            refreshAdapterSounds();
        }
    }

    @Override
    public void onItemDownloadFinished(@NonNull SoundItem item, boolean success)
    {

    }

    @Override
    public void onItemProgress(@NonNull SoundItem item, long progress, long length)
    {

    }

    /**
     * String rows are section headers. Only the recent-use header becomes clickable, and it opens
     * the detail page with the use scene's name and page index 1. Items that are not strings are
     * left untouched.
     */
    private void bindSpecialItem(BgmAdapter.BgmViewHolder holder, Object item)
    {
        if (item instanceof String)
        {
            StyleTitleViewModel viewModel = (StyleTitleViewModel) holder.viewModel;
            String title = (String) item;
            // The header is recognised by comparing its text with the string resource, since the
            // list stores only the text.
            if (TextUtils.equals(title, RadioUtil.getString3(R.string.radio_ugc_frequently_recent_use)))
            {
                viewModel.clickable.set(true);
                viewModel.setClickListener((View v) -> {
                    Bundle arg = new Bundle();
                    arg.putString("KEY_ATMOSPHERE_USE_SCENE", useScene.name());
                    arg.putInt("KEY_PAGE_INDEX", 1);
                    fragment.startFragment(AtmosphereFrequentlyDetailFragment.class, arg);
                });
            }
            else {
                // Recycled holders can move between headers, so the listener from the recent
                // header must be cleared here.
                viewModel.clickable.set(false);
                viewModel.setClickListener(null);
            }
            viewModel.title.set(title);
        }
    }

    public void scrollToTop()
    {
        // Scrolling is skipped on an empty list.
        if (adapter.getItemCount() > 0) {
            binding.resultList.scrollToPosition(0);
        }
    }


    /**
     * Serves two layouts from one list. In search mode (collapsed true) the rows are searchResults
     * only; otherwise they are recentSounds followed by hotMusic, each section led by its header
     * string.
     */
    final class BgmAdapter extends BaseRecyclerAdapter2<BgmAdapter.BgmViewHolder>
    {
        ArrayList<ShowInfo> searchResults;

        /**
         * Raw list mixing one header String with up to five SoundItems.
         */
        List recentSounds = new ArrayList();

        /**
         * Raw list mixing one header String with ShowInfo items.
         */
        List hotMusic = new ArrayList();

        /**
         * True means search mode; the outer view model sets it to the opposite of its own flag.
         */
        private boolean collapsed;

        /**
         * Set by a long press on a deletable recent sound and cleared once the delete dialog
         * removes it.
         */
        private String selectedId;
        private RadioAlertDialog deleteDialog;
        private RadioAlertDialog inUseDialog;

        public BgmAdapter()
        {
            setLoadMoreEnabled(false);
        }

        public void showDeleteDialog()
        {
            // Built on first use and reused; its delete button removes whichever id the latest
            // long press stored.
            if (deleteDialog == null) {
                deleteDialog = new RadioAlertDialog(getContext2());
                deleteDialog.setCustomMessage(R.string.av_live_atmosphere_bgm_delete_confirm);
                deleteDialog.setPositiveButton(R.string.delete,
                        v -> {
                    if (selectedId != null) {
                        dataManager.removeBgm(selectedId);
                        selectedId = null;
                    }
                });
                deleteDialog.setNegativeButton(R.string.cancel, null);
            }
            deleteDialog.show();
        }

        public void showInUseDialog()
        {
            if (inUseDialog == null) {
                inUseDialog = new RadioAlertDialog(getContext2());
                inUseDialog.setCustomMessage(R.string.av_live_atmosphere_item_in_using);
                inUseDialog.setPositiveButton(R.string.known, null);
            }
            inUseDialog.show();
        }

        public void setCollapsed(boolean collapsed)
        {
            // Rows are counted before and after the switch so bindViewHolder can rebind the shared
            // prefix. With 3 results and 15 recent-and-hot rows, leaving search mode rebinds rows
            // 0–2 and inserts 12 at 3.
            if (this.collapsed != collapsed) {
                int oldItemCount = getItemCount3();
                this.collapsed = collapsed;
                bindViewHolder(oldItemCount, getItemCount3());
                // The result list is emptied in place only when leaving search mode, after
                // notifying, because that mode's count no longer depends on it.
                if (!this.collapsed && searchResults != null) {
                    searchResults.clear();
                }
            }
        }

        @Override
        public int getContentViewType(int position)
        {
            // Returns 1 (item row) in search mode, or for a recent row holding a SoundItem, or for
            // a hot row holding a ShowInfo; otherwise 0 (header). With recent = [header, s1, s2],
            // row 0 yields 0 and row 1 yields 1.
            return !collapsed && (!isRecentPosition(position) || !(recentSounds.get(position) instanceof SoundItem))
                    && (!isHotPosition(position) || !(hotMusic.get(position - RadioUtil.getCollectionSize(recentSounds)) instanceof ShowInfo)) ? 0 : 1;
        }

        private boolean isRecentPosition(int position)
        {
            // Recent rows occupy positions 0 to size − 1.
            return !RadioUtil.isCollectionEmpty(recentSounds) && position >= 0 && position < recentSounds.size();
        }
        private boolean isHotPosition(int position)
        {
            // Hot rows come after the recent ones: with 3 recent entries and 4 hot entries, row 5
            // maps to hot index 2.
            position = position - RadioUtil.getCollectionSize(recentSounds);
            return !RadioUtil.isCollectionEmpty(hotMusic) && position >= 0 && position < hotMusic.size();
        }

        public void setSearchResults(@Nullable ArrayList<ShowInfo> searchResults)
        {
            setShowList(searchResults, true);
        }

        public void setShowList(@Nullable ArrayList<ShowInfo> list, boolean isSearch) {
            int oldItemCount = getItemCount3();
            if (isSearch) {
                // A search list replaces the current results as given.
                this.searchResults = list;
            } else {
                this.hotMusic = list;
                // The header is inserted into the list passed in, which becomes the adapter's hot
                // list.
                this.hotMusic.add(0, RadioUtil.getString3(R.string.radio_ugc_hot_music));
            }
            bindViewHolder(oldItemCount, getItemCount3());
            // Load-more follows whether a result list exists, even when only hot music changed;
            // handleResult sets it again after each search.
            setLoadMoreEnabled(this.searchResults != null);
        }

        public void appendSearchResults(ArrayList<ShowInfo> appendedSearchResults)
        {
            if (RadioUtil.getCollectionSize(appendedSearchResults) == 0)
            {
                return;
            }
            // With nothing shown yet, the full set-and-notify path is used instead of an insert.
            if (RadioUtil.getCollectionSize(searchResults) == 0)
            {
                setSearchResults(appendedSearchResults);
                return;
            }

            int itemCount = getItemCount3();
            searchResults.addAll(appendedSearchResults);
            // In search mode the row count equals the result count, so 20 existing plus 10
            // appended rows is announced as 10 inserted at 20.
            notifyItemRangeInserted(itemCount, getItemCount3() - itemCount);
        }

        public void setRecentSounds(List<SoundItem> recentSounds)
        {
            int oldCount = getItemCount();
            this.recentSounds = recentSounds;
            if (!RadioUtil.isCollectionEmpty(this.recentSounds)) {
                // Only the first five sounds are kept, and the header is put in front, so the
                // section shows at most six rows; an empty list adds no header, so the section
                // disappears.
                if (this.recentSounds.size() > 5) {
                    this.recentSounds = this.recentSounds.subList(0, 5);
                }
                this.recentSounds.add(0, RadioUtil.getString3(R.string.radio_ugc_frequently_recent_use));
            }
            bindViewHolder(oldCount, getItemCount());
        }

        /**
         * Turns a count change into notifications: rows both counts share are rebound, and the
         * rest are inserted or removed after them. From 10 to 6 rows, rows 0–5 are changed and 4
         * are removed at 6; from 2 to 5, 2 are changed and 3 inserted at 2.
         */
        void bindViewHolder(int oldCount, int newCount)
        {
            int changeCount = Math.min(oldCount, newCount);
            if (changeCount > 0) {
                notifyItemRangeChanged(0, changeCount);
            }

            if (oldCount != newCount) {
                int diff = newCount - oldCount;
                if (diff > 0) {
                    notifyItemRangeInserted(changeCount, diff);
                }
                else {
                    notifyItemRangeRemoved(changeCount, oldCount - newCount);
                }
            }
        }

        @Override
        public void onViewAttachedToWindow(@NotNull View holder)
        {
            super.onViewAttachedToWindow(holder);
            // Each attached row asks for another page, so paging starts as the user scrolls toward
            // the end; loadMore's guards drop the extra calls.
            loadMore();
        }

        @Override
        public int getItemCount3()
        {
            // In search mode only results count; otherwise the recent and hot lists are added
            // together, each counted only when non-empty.
            if (collapsed)
            {
                return RadioUtil.getCollectionSize(searchResults);
            }
            int count = 0;
            if (!RadioUtil.isCollectionEmpty(recentSounds)) {
                count += RadioUtil.getCollectionSize(recentSounds);
            }
            if (!RadioUtil.isCollectionEmpty(hotMusic)) {
                count += RadioUtil.getCollectionSize(hotMusic);
            }
            return count;
        }


        @Override
        public BgmViewHolder createHolder(ViewGroup parent, int viewType)
        {
            BgmViewHolder holder;
            // Item rows use the BGM item layout with a view model tied to its progress bar, and
            // their holder keeps no binding; header rows use the title layout and keep their
            // binding.
            if (viewType == 1)
            {
                UgcItemBindingBase binding = (UgcItemBindingBase) DataBindingUtil
                        .inflate(LayoutInflater.from(parent.getContext()),
                                R.layout.radio_video_atmosphere_bgm_item_layout, parent, false);
                BGMManageItemViewModel viewModel = new BGMManageItemViewModel(
                        AtmosphereBgmViewModel.this.fragment, useScene,
                        binding.progressBar);
                binding.setModel(viewModel);
                holder = new BgmViewHolder(binding.getRoot(), viewModel, null);
            }
            else
            {
                StyleTitleViewModel viewModel = new StyleTitleViewModel(
                        AtmosphereBgmViewModel.this.fragment);
                IconTextBaseBinding binding = (IconTextBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(
                        AtmosphereBgmViewModel.this.fragment.getContext()), R.layout.radio_common_title_layout, parent, false);
                binding.setViewModel(viewModel);
                holder = new BgmViewHolder(binding.getRoot(), viewModel, binding);
            }
            return holder;
        }

        @Override
        public void bindHolder(BgmViewHolder holder, int position)
        {
            if (!collapsed)
            {
                if (isRecentPosition(position))
                {
                    Object item = recentSounds.get(position);
                    if (item instanceof SoundItem)
                    {
                        SoundItem sound = (SoundItem) item;
                        // Marking recent sounds as type 1 is what onItemRemoved later checks.
                        sound.type = 1;
                        ((BGMManageItemViewModel) holder.viewModel).bindSoundItem(sound);
                        ((BGMManageItemViewModel) holder.viewModel).isSelected.set(isRecentPosition(position + 1));
                    } else {
                        bindSpecialItem(holder, item);
                    }
                }
                else if (isHotPosition(position))
                {
                    int hotPosition = position - RadioUtil.getCollectionSize(recentSounds);
                    Object item = hotMusic.get(hotPosition);
                    if (item instanceof ShowInfo)
                    {
                        ShowInfo show = (ShowInfo) item;
                        ((BGMManageItemViewModel) holder.viewModel).setValue(show);
                        ((BGMManageItemViewModel) holder.viewModel).isSelected.set(isHotPosition(position + 1));
                    }
                    else
                    {
                        bindSpecialItem(holder, item);
                    }
                }
            }
            else
            {
                ((BGMManageItemViewModel) holder.viewModel).setValue(searchResults.get(position));
                ((BGMManageItemViewModel) holder.viewModel).isSelected.set(position != searchResults.size() - 1);
            }
        }

        @Override
        public void releaseHolder(BgmViewHolder holder)
        {
            super.releaseHolder(holder);
            // Item rows reset their view model through onInit when recycled, so the next item
            // binds onto a clean state.
            if (holder.getItemViewType() == 1) {
                ((BGMManageItemViewModel) holder.viewModel).onInit();
            }
        }

        /**
         * Only the FragmentViewModel constructor installs the long-press handler; the title
         * constructor skips it.
         */
        class BgmViewHolder extends RadioListAdapter.BindingViewHolder<FragmentViewModel, ViewDataBinding>
        {
            BgmViewHolder(@NonNull View view, @NonNull FragmentViewModel protocol,
                          @Nullable ViewDataBinding binding)
            {
                super(view, protocol, binding);
                // long press on a recent sound asks to delete it, unless it is in use
                view.setOnLongClickListener(v -> {
                    // NO_POSITION means the row is being removed or not yet laid out.
                    int pos = getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION)
                    {
                        // Delete is offered only outside search mode, for recent rows holding a
                        // SoundItem whose download state is not 0.
                        selectedId = null;
                        if (searchResults == null && isRecentPosition(pos))
                        {
                            Object item = recentSounds.get(pos);
                            if (item instanceof SoundItem) {
                                SoundItem sound = (SoundItem) item;
                                if (dataManager.getDownloadState(sound) != 0) {
                                    selectedId = sound.id;
                                }
                            }
                        }
                        if (selectedId != null) {
                            int actionState = ((BGMManageItemViewModel) protocol).actionState.get();
                            // When the row's view model reports action state 4 or 3, an in-use
                            // notice is shown instead of the delete prompt.
                            if (actionState == 4 || actionState == 3)
                            {
                                showInUseDialog();
                            }
                            else
                            {
                                showDeleteDialog();
                            }
                        }
                    }
                    // Returning true consumes the long press, even when no dialog opens.
                    return true;
                });
            }

            BgmViewHolder(@NonNull View view, @NonNull StyleTitleViewModel protocol,
                          @Nullable ViewDataBinding binding)
            {
                super(view, protocol, binding);
            }
        }
    }
}
