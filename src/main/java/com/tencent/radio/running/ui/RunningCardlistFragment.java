/*
 * Shows running albums as horizontally paged cards. Creating the view shows loading and asks
 * RunningRadioService for the list cached in the database (result 38002). Once that result
 * arrives, usable or not, it asks for the card list from the network (result 38001) and passes
 * along the last commonInfo. Each good response rebinds the header view model and picks a starting
 * card, and network responses and collect-status changes are written back to the database through
 * cardRsp. Scroll callbacks scale and fade cards around the centre, report exposure for the
 * settled card and toggle the header's isEmpty flag.
 */
package com.tencent.radio.running.ui;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetRunningCardRsp;
import EVBEBEX.RunningAlbumInfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.running.model.RunningCardListBiz;
import com.tencent.radio.running.widget.RecyclerViewPager;

import zalrenix.EventBus;
import zalrenix.Logger3;
import zalrenix.RadioContext;
import zalrenix.RadioEventModels;
import zalrenix.RadioUtil;
import zalrenix.RunningCardHeaderViewModel;
import zalrenix.RunningCardListAdapter;
import zalrenix.RunningItemBinding;
import zalrenix.RunningPanelBinding;
import zalrenix.RunningRadioService;
import zalrenix.RunningReporter;
import zalrenix.StatusBarUtils;

import java.util.ArrayList;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class RunningCardlistFragment extends RadioBaseFragment {
    private static final String TAG = "RunningCardlistFragment";
    /**
     * Position of the card treated as current; set when choosing the starting card and again each
     * time scrolling settles.
     */
    private int currentIndex = 0;
    /**
     * Set to currentIndex - 1 when data is bound; settled positions at or below it switch the
     * header's isEmpty flag on. It is -1 when there are no albums.
     */
    private int preloadThreshold = -1;
    /**
     * Album count plus one, or 1 when there are none; positions 0 to itemCount - 2 map to albums,
     * and itemCount - 1 is never looked up in albumList.
     */
    private int itemCount;
    private ArrayList<RunningAlbumInfo> albumList = null;
    private RunningRadioService runningService;
    private RecyclerViewPager viewPager;
    private LinearLayoutManager layoutManager;
    private FrameLoading loading;
    private ViewGroup rootView;
    private RunningPanelBinding binding;
    private RunningCardHeaderViewModel adapter;

    /**
     * Last response that was bound; this is the object saved to the database and patched by
     * collect-status events.
     */
    private GetRunningCardRsp cardRsp;
    /**
     * Taken from the latest bound response and sent with the next network request; it is null on
     * the first request if the database gave nothing.
     */
    private CommonInfo commonInfo;

    static {
        register(RunningCardlistFragment.class, RunningCardlistActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHideOnBack(true);
        // Makes the @Subscribe handlers below receive events on the main thread.
        EventBus.getInstance().registerWeak(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.running_home_page_layout, container, false);
        adapter = new RunningCardHeaderViewModel(this);
        binding.setModel(adapter);
        rootView = (ViewGroup) binding.getRoot();

        initView(rootView);
        // Starts the load chain: database read first, then the network request from the database
        // result handler.
        onFakeShowsEmpty();

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Releases the current card's bottom control, if it is active, before the fragment goes
        // away.
        pauseCurrentPlayer();
        super.onDestroy();
    }

    @Subscribe(a = EventMode.MAIN)
    public void handleRunningResultUpdate(RadioEventModels.RunningResultEvents.UpdateEvent event) {
        // A running-result update restarts the whole load chain, database first.
        onFakeShowsEmpty();
    }

    @Subscribe(a = EventMode.MAIN)
    public void handleRunningCollectStatusUpdate(RadioEventModels.AlbumHolder.AlbumStatus albumStatus) {
        // Only the first album whose albumID matches is changed to 1 or 0 for collected; the whole
        // response is then saved and the loop ends. The pager is not rebound here.
        if (albumStatus != null && RadioUtil.hasAlbumId(albumStatus.album)) {
            if (cardRsp != null && !RadioUtil.isCollectionEmpty(cardRsp.albumList)) {
                for (RunningAlbumInfo albumInfo : cardRsp.albumList) {
                    if (RadioUtil.hasAlbumId(albumInfo)
                            && TextUtils.equals(albumStatus.album.albumInfo.album.albumID, albumInfo.albumInfo.album.albumID)) {
                        albumInfo.albumInfo.album.isCollected = albumStatus.enabled ? (byte) 1 : (byte) 0;
                        pushCardRsp();
                        Logger3.debug(TAG, "RunningCollectStatus save sucess");
                        return;
                    }
                }
            }
        }
    }

    /**
     * Shows loading, clears any error view and starts the database read; every later step follows
     * from the result callbacks.
     */
    private void onFakeShowsEmpty() {
        showLoading();
        hideErrorView(rootView);
        isContentRoot();
    }

    private void isContentRoot() {
        runningService = onCountdownFinished();
        if (runningService != null) {
            runningService.getRunningCardListFromDB(this);
        }
    }

    /**
     * Reuses the cached service or looks it up from RadioContext; callers store the result back in
     * runningService.
     */
    protected RunningRadioService onCountdownFinished() {
        return runningService == null ? RadioContext.getInstance().getService(RunningRadioService.class) : runningService;
    }

    private void popOrFinish() {
        runningService = onCountdownFinished();
        if (null != runningService) {
            // The response comes back through onBizResultReceived as id 38001.
            runningService.getRunningCard2(commonInfo, this);
            Logger3.debug(TAG, "start service");
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed only when the current card's bottom sheet was open and got closed.
        return pauseCurrentPlayer();
    }

    /**
     * Returns true only when the card at the pager's current position has a RunningItemBinding
     * whose model had bottom control active and has now released it. A missing pager, layout
     * manager or child view gives false.
     */
    private boolean pauseCurrentPlayer() {
        boolean handled = false;
        if (null != viewPager && null != layoutManager) {
            int currentPosition = viewPager.getCurrentPosition();
            View currentChildView = layoutManager.findViewByPosition(currentPosition);
            if (currentChildView != null) {
                // The cast expects every child of the pager to be held by a RunningCardViewHolder.
                RunningCardListAdapter.RunningCardViewHolder holder
                        = (RunningCardListAdapter.RunningCardViewHolder) viewPager.getChildViewHolder(currentChildView);
                if (null != holder.binding && holder.binding instanceof RunningItemBinding) {
                    if (((RunningItemBinding) holder.binding).getModel().isBottomControlActive()) {
                        ((RunningItemBinding) holder.binding).getModel().releaseBottomControl();
                        handled = true;
                    }
                }
            }
        }
        return handled;
    }

    private void initView(View rootView) {
        StatusBarUtils.applyDefaultStatusBar(getActivity());
        StatusBarUtils.applyTitleBarPadding(rootView);
        initTitle();
        initRecyclerView();
    }

    private void initTitle() {
        setNavigateUp(true);
        setTitle(RadioUtil.getString3(R.string.running_cardlist_title));
    }

    private void initRecyclerView() {
        viewPager = binding.recyclerPager;
        loading = binding.loadingView;
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        viewPager.setLayoutManager(layoutManager);
        setListeners();
    }

    private void setListeners() {
        viewPager.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (null != layoutManager) {
                    // Exposure, scales and the header flag are handled only when scrolling
                    // settles, not on every frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        int currentPosition = viewPager.getCurrentPosition();
                        if (RadioUtil.isCollectionEmpty(RunningCardlistFragment.this.albumList)) {
                            //empty data, do nothing
                        } else {
                            // With 5 albums itemCount is 6, so positions 0 to 4 report exposure
                            // and position 5, which has no album, is skipped.
                            if (currentPosition >= 0 && currentPosition < itemCount - 1) {
                                checkRequestCode(currentPosition);
                            }
                        }
                        updateItemScales();
                        currentIndex = currentPosition;

                        // With a starting card at index 4 the threshold is 3: settling on 0 to 3
                        // sets isEmpty true, 4 or later sets it false, and position -1 always sets
                        // it false.
                        if (currentPosition != -1 && currentPosition <= preloadThreshold) {
                            adapter.isEmpty.set(true);
                        } else {
                            adapter.isEmpty.set(false);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Each visible child is scaled from its left edge against padding, the gap on each
                // side of a centred card. Example: pager 1000 wide, card 800, padding 100; a card
                // with left 500 gets scale (900 - 500) / 800 = 0.5, so size 0.95 and alpha 0.75.
                int childCount = viewPager.getChildCount();
                float scale;

                // The first child's width is taken as the width of every card.
                int width = viewPager.getChildAt(0).getWidth();
                int padding = (viewPager.getWidth() - width) / 2;

                for (int j = 0; j < childCount; j++) {
                    View v = recyclerView.getChildAt(j);
                    // Left of centre: scale rises from 0 at left == padding to 1 one card width
                    // further left, shrinking size from 1 to 0.9 and alpha from 1 to 0.5. Further
                    // left is clamped to 1.
                    if (v.getLeft() <= padding) {
                        if (v.getLeft() >= padding - v.getWidth()) {
                            scale = (padding - v.getLeft()) * 1.0f / v.getWidth();
                        } else {
                            scale = 1f;
                        }
                        applyScale(v, 1 - scale * 0.1f, 1 - scale * 0.5f);
                    } else {
                        // Right of centre: scale falls from 1 at left == padding to 0 one card
                        // width further right, giving the same 1 to 0.9 size and 1 to 0.5 alpha
                        // range. Further right is clamped to 0.
                        if (v.getLeft() <= recyclerView.getWidth() - padding) {
                            scale = (recyclerView.getWidth() - padding - v.getLeft()) * 1.0f / v.getWidth();
                        } else {
                            scale = 0f;
                        }
                        applyScale(v, 0.9f + scale * 0.1f, 0.5f + scale * 0.5f);
                    }
                }
            }
        });
        viewPager.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                updateItemScales();
            }
        });
    }


    private void updateItemScales() {
        int currentPosition = viewPager.getCurrentPosition();
        int childCount = viewPager.getChildCount();
        // Fixes scales once the layout is settled: with two children the centred one is the first
        // at position 0 and the second at the last position, and with three it is the middle one.
        // Side cards get alpha 0.3, dimmer than the 0.5 the scroll mapping reaches. Any other
        // child count is left as it is.
        if (childCount == 2) {
            if (currentPosition == 0) {
                applyScale(viewPager.getChildAt(0), 1f, 1f);
                applyScale(viewPager.getChildAt(1), 0.9f, 0.3f);
            } else if (currentPosition == itemCount - 1) {
                applyScale(viewPager.getChildAt(1), 1f, 1f);
                applyScale(viewPager.getChildAt(0), 0.9f, 0.3f);
            }
        } else if (childCount == 3) {
            for (int j = 0; j < childCount; j++) {
                if (j == 1) {
                    applyScale(viewPager.getChildAt(j), 1f, 1f);
                } else {
                    applyScale(viewPager.getChildAt(j), 0.9f, 0.3f);
                }
            }
        }
    }

    /**
     * The same factor is applied to both axes, so cards shrink evenly.
     */
    private void applyScale(View v, float scaleY, float alpha) {
        v.setScaleY(scaleY);
        v.setScaleX(scaleY);
        v.setAlpha(alpha);
    }

    @Override
    public void onBizResultReceived(BizResult result) {
        // 38001 is the network card result and 38002 the database read; every other id is ignored.
        switch (result.getId()) {
            case 38001:
                handleCardResult(result);
                break;
            case 38002:
                handleCardListFromDb(result);
                break;
            default:
                break;
        }
    }

    private void handleCardResult(BizResult result) {
        hideLoading();
        // On a successful call with data, commonInfo is adopted, the header and pager are rebound,
        // and the response becomes cardRsp and is saved to the database.
        if (result != null && result.getSucceed() == true) {
            GetRunningCardRsp rsp = (GetRunningCardRsp) result.getData();
            if (rsp != null) {
                commonInfo = rsp.commonInfo;
                adapter.bindData(rsp.runningUserInfo, rsp.albumList, rsp.category);
                bindData(rsp);

                Logger3.debug(TAG, "mGetRunningCardRsp");
                cardRsp = rsp;
                pushCardRsp();
            }
        }

        // The error view appears only when no response has ever been bound. A failed network call
        // after a good database read keeps the cached cards on screen.
        if (cardRsp == null) {
            Logger3.debug(TAG, "mGetRunningCardRsp failed");
            hideLoading();
            showError(result);
        }
    }

    private void pushCardRsp() {
        runningService = onCountdownFinished();
        if (cardRsp != null) {
            runningService.saveRunningCardListToDB(cardRsp);
        }
    }

    private void handleCardListFromDb(BizResult result) {
        // Database data is used only if it has a non-empty album list. It is not saved back,
        // because it came from the database.
        if (result != null && result.getSucceed() == true && result.getData() != null) {
            RunningCardListBiz biz = (RunningCardListBiz) result.getData();
            GetRunningCardRsp rsp = biz.getRunningCardRsp;
            if (rsp != null && !RadioUtil.isCollectionEmpty(rsp.albumList)) {
                hideLoading();
                commonInfo = rsp.commonInfo;
                adapter.bindData(rsp.runningUserInfo, rsp.albumList, rsp.category);
                bindData(rsp);

                Logger3.debug(TAG, "onGetRunningCardListFromDB");

                cardRsp = rsp;
            }
        }

        Logger3.debug(TAG, "start requestDataFromWeb");
        // The network request always follows the database read, whether or not it produced data.
        popOrFinish();
    }

    /**
     * Sets currentIndex to the first album with a matching id; if none matches, currentIndex keeps
     * its previous value.
     */
    private void findAlbumIndex(ArrayList<RunningAlbumInfo> albumList, String albumId) {
        int albumCount = albumList.size();
        for (int i = 0; i < albumCount; i++) {

            if (RadioUtil.hasAlbumId(albumList.get(i)) && TextUtils.equals(albumId, albumList.get(i).albumInfo.album.albumID)) {
                currentIndex = i;
                break;
            }
        }
    }

    /**
     * Tries defaultAlbumId, then firstOperAlbumId, otherwise the last album. Only the first
     * non-empty id is searched, with no fallback to the other. Example: 5 albums and no ids give
     * currentIndex 4 and preloadThreshold 3.
     */
    private void setInitialIndex(ArrayList<RunningAlbumInfo> albumList, String target, String firstOper) {
        if (RadioUtil.isCollectionEmpty(albumList)) {
            preloadThreshold = -1;
            currentIndex = 0;
            return;
        }

        int count = albumList.size();
        if (!TextUtils.isEmpty(target)) {
            findAlbumIndex(albumList, target);
        } else if (!TextUtils.isEmpty(firstOper)) {
            findAlbumIndex(albumList, firstOper);
        } else {
            currentIndex = Math.max(count - 1, 0);
        }
        preloadThreshold = currentIndex - 1;
    }


    private void showError(BizResult bizResult) {
        if (null != bizResult) {
            // The retry action hides the error view and reruns the full database-then-network
            // load.
            showErrorTipWithAction(
                    0,
                    bizResult.getResultMsg(),
                    null,
                    true,
                    true,
                    RadioUtil.getString3(R.string.show_click_retry),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hideErrorView(rootView);
                            onFakeShowsEmpty();
                        }
                    });
        }
        // The error view is shown even when bizResult is null; only the tip with the message and
        // retry action is skipped.
        showErrorView(rootView);
    }

    private void showLoading() {
        if (loading != null) {
            loading.startLoading();
        }
    }

    private void hideLoading() {
        if (loading != null) {
            loading.stopLoading();
        }
    }

    private void bindData(GetRunningCardRsp rsp) {
        hideErrorView(rootView);
        setInitialIndex(rsp.albumList, rsp.defaultAlbumId, rsp.firstOperAlbumId);
        albumList = rsp.albumList;
        // For example, 3 albums give itemCount 4, and an empty list gives 1.
        itemCount = RadioUtil.isCollectionEmpty(albumList) ? 1 : albumList.size() + 1;
        viewPager.scrollToPosition(currentIndex);
        viewPager.setVisibility(View.VISIBLE);

        // The starting card's exposure is reported only when its position holds an album.
        if (currentIndex < itemCount - 1) {
            checkRequestCode(currentIndex);
        }
    }

    private void checkRequestCode(int currentIndex) {
        // The index must lie inside albumList; every caller keeps it below itemCount - 1.
        String albumId = RadioUtil.getRunningAlbumId(albumList.get(currentIndex));
        if (!TextUtils.isEmpty(albumId)) {
            RunningReporter.reportExpose(albumId);
        }
    }
}
