/*
 * Shows an extra page for one playing show: a header with show details, a category bar and a
 * comment list, built from a ShowInfo that arrives as encoded bytes in the fragment arguments.
 * onCreateView builds the views, registers for comment events, seeds the adapter from the ShowInfo
 * and requests the first page of comments. Replies come back through onBizResult, which routes by
 * result id to the show-detail, comment-list and load-more handlers. The shared commonInfo field
 * carries paging state from each response into the next load-more request. A touch listener on the
 * content layout turns a downward pull from the list's top into a visual offset and, past 160 px,
 * into back handling.
 */
package com.tencent.radio.playback.ui;

import EVBEBEX.Album;
import EVBEBEX.CommonInfo;
import EVBEBEX.DoReportV2Record;
import EVBEBEX.GetCommentRsp;
import EVBEBEX.Show;
import EVBEBEX.ShowComment;
import EVBEBEX.ShowInfo;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.TouchInterceptableRelativeLayout;
import com.tencent.radio.playback.ui.widget.PullDownArrowView;

import zalrenix.RadioLogger;
import zalrenix.MainThreadUtils;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.ToastUtils;
import zalrenix.CommentService;
import zalrenix.PlayerExtraFragmentBinding;
import zalrenix.CommentAdapter;
import zalrenix.CommentItem;
import zalrenix.ShowService;
import zalrenix.HeaderController;
import zalrenix.CommentEventCenter;
import zalrenix.CategoryManager;
import zalrenix.CategorySelectPanel;
import zalrenix.ExtraViewModel;
import zalrenix.ExtraPresenter;
import zalrenix.ReportRecordFactory2;
import zalrenix.BizReportManager;
import zalrenix.WupCodec;

import java.util.ArrayList;

/**
 * Serves as the adapter's callback, which is how onLoadMore reaches loadComments, and as a
 * CommentEventCenter listener registered in registerReceiver.
 */
public class PlayerExtraFragment extends RadioBaseFragment implements CommentAdapter.Callback, CommentEventCenter.Listener {
    private PlayerExtraFragmentBinding binding;
    private HeaderController headerController;
    private CommentAdapter commentAdapter;
    private TouchInterceptableRelativeLayout contentLayout;
    private RecyclerView recyclerView;
    private ShowInfo showInfo;
    private CommonInfo commonInfo;
    private LinearLayoutManager layoutManager;
    private PullDownArrowView pullDownArrow;
    private ArrayList<CommentItem> pendingItems = new ArrayList<>();
    private ExtraPresenter extraPresenter;
    private ExtraViewModel viewModel;
    private CategorySelectPanel categoryPanel;

    /**
     * Gesture state lives in the anonymous listener's own fields and is reset on UP after a pull
     * and on CANCEL; handleTouchEvent returns true only for events it consumes as part of a pull.
     */
    private TouchInterceptableRelativeLayout.OnTouchListener touchListener = new TouchInterceptableRelativeLayout.OnTouchListener() {

        float downY;
        boolean isDragging;
        boolean wasAtTop = false;

        @Override
        public boolean handleTouchEvent(MotionEvent e) {
            boolean z = false;
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downY = e.getRawY();
                    // wasAtTop is captured only at ACTION_DOWN, so a pull can start only if the
                    // list was already at its top when the finger went down; reaching the top
                    // mid-gesture does not start one.
                    wasAtTop = isAtTop();
                    break;
                case MotionEvent.ACTION_UP:
                    if (wasAtTop && isDragging) {
                        z = true;
                        // The 160 px release threshold matches the clamp in setPullOffset:
                        // releasing 200 px below downY runs onBackPressed and then collapses,
                        // while 100 px only collapses back to rest.
                        if (e.getRawY() - downY > 160) {
                            onBackPressed();
                            collapseDrawer();
                        } else {
                            collapseDrawer();
                        }
                        isDragging = false;
                        wasAtTop = false;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    if (isDragging) {
                        collapseDrawer();
                    }
                    isDragging = false;
                    wasAtTop = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Only movement below the down point counts; moving back above it leaves z
                    // false and does not change the current offset.
                    if (wasAtTop) {
                        float dis = e.getRawY() - downY;
                        if (dis > 0) {
                            isDragging = true;
                            setPullOffset(dis);
                            z = true;
                        }
                    }
                    break;
            }
            return z;
        }
    };

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // atBottom is refreshed only when the scroll state changes, not on every onScrolled
            // step.
            extraPresenter.atBottom.set(isAtBottom());
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    private BroadcastReceiver commentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_comment".equals(intent.getAction())) {
                String commentId = intent.getStringExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_comment_id");
                String clientKey = intent.getStringExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_comment_client_key");
                String msg = intent.getStringExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_comment_client_msg");
                boolean succeed = intent.getBooleanExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_comment_succeed", false);

                // The failure message is shown only while the view is active, but
                // updateCommentStatus below runs for every matching broadcast, successful or not.
                if (!succeed && !TextUtils.isEmpty(msg) && isViewActive()) {
                    ToastUtils.showTip(getActivity(), 1, msg, 1000);
                }

                updateCommentStatus(commentId, clientKey);
            }
        }
    };

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initArguments();

        // A report record is built and sent on every onCreate, including recreation after a
        // configuration change.
        DoReportV2Record record = ReportRecordFactory2.buildRecord("1219", "");
        BizReportManager.getInstance().report(record);
    }

    private void initArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // If arguments are missing or the bytes decode to no show, the check below shows an
            // invalid-parameter toast but creation still continues; loadShowData repeats the check
            // and then skips loading.
            showInfo = WupCodec.decode(ShowInfo.class, args.getByteArray("PLAYER_EXTRA_PAGE_SHOWINFO"));
        }

        if (!RadioUtil.hasShow(showInfo)) {
            ToastUtils.show(getContext(), R.string.boot_param_invalid);
            RadioLogger.warn("PlayerExtraFragment", "showInfo is null");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated with no parent and attachToRoot false; the binding's root is what onCreateView
        // returns.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.radio_player_extra_fragment,
                null, false);

        extraPresenter = new ExtraPresenter(this);
        viewModel = ViewModelProviders.of(this).get(ExtraViewModel.class);
        viewModel.setVisible(true);
        binding.setPresenter(extraPresenter);
        binding.categoryBar.setViewModel(viewModel);

        // Clicking the bar only opens the panel; toggleCategoryPanel never closes it, and closing
        // happens through dismissOverlays on back or in onDestroyView.
        binding.categoryBar.getRoot().setOnClickListener(v -> toggleCategoryPanel());

        View rootLayout = binding.getRoot();
        headerController = new HeaderController(rootLayout, binding.header);
        headerController.init(getContext());
        headerController.setup();
        headerController.setShowInfo(showInfo);
        // The observer is added only when the header supplies one; onDestroyView removes the same
        // observer under the same check.
        if (headerController.getLifecycleObserver() != null) {
            getLifecycle().addObserver(headerController.getLifecycleObserver());
        }

        // initViews must run before loadShowData, because setShowInfo, setComments and addComment
        // do nothing while commentAdapter is still null.
        initViews();
        registerReceiver();
        loadShowData();

        return rootLayout;
    }


    private void initViews() {
        commentAdapter = new CommentAdapter(this);
        commentAdapter.setCallback(this);

        contentLayout = binding.contentLayout;
        contentLayout.setTouchListener(touchListener, true);

        recyclerView = binding.recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
        layoutManager = new LinearLayoutManager(getContext());
        // With this flag the layout manager recycles its child views into the pool when the
        // RecyclerView is detached from the window.
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(commentAdapter);
        pullDownArrow = binding.pullDownArrow;
    }

    private void loadShowData() {
        // Seeds the adapter with the items taken from the ShowInfo, then asks for a fresh first
        // page of comments; an album without vecDetail also triggers a show-detail request, whose
        // reply is routed to onGetShow.
        if (RadioUtil.hasShow(showInfo)) {
            setShowInfo(showInfo);
            extraPresenter.setShowInfo(showInfo);
            setComments(CommentItem.fromShowInfo(showInfo));
            loadComments(true);

            if (!isAlbumValid(showInfo.album)) {
                fetchShowDetail(this.showInfo.show);
            }
        } else {
            RadioLogger.error("PlayerExtraFragment", "mshowInfo or show is null");
        }
    }

    private void toggleCategoryPanel() {
        if (categoryPanel == null) {
            // The ViewStub is looked up only on first use; the panel built from it is kept and
            // reused on later clicks.
            ViewStub viewStubCategorySelect = (ViewStub) binding.getRoot().findViewById(R.id.stub_category_selected);
            categoryPanel = new CategorySelectPanel(viewStubCategorySelect);
        }

        // Does nothing if the panel is already showing, so a second click does not reload the
        // categories.
        if (!categoryPanel.isShowing()) {
            categoryPanel.setData(CategoryManager.getInstance().getCategories());
            categoryPanel.show();
        }
    }

    private ShowService getShowService() {
        return RadioContext.getInstance().getService(ShowService.class);
    }

    private void fetchShowDetail(Show show) {
        // The service lookup may return null, in which case no request is sent and no reply will
        // ever arrive.
        ShowService showService = getShowService();
        if (showService != null) {
            showService.getShowDetail(show, this);
        }
    }

    private void requestShowInfo(Show show) {
        ShowService showService = getShowService();
        if (showService != null) {
            showService.requestShow(null, show, null, this);
        }
    }

    private void onGetShow(final BizResult result) {
        boolean isFromServer = result.getBoolean("KEY_IS_FROM_SERVER", false);
        RadioLogger.info("PlayerExtraFragment", "onGetShow,isFromServer:" + isFromServer);

        final ShowInfo detailInfo = result.get("KEY_SHOW_DETAIL");
        // Detail is applied only when it has a show, its album has vecDetail and it describes the
        // same show as the current showInfo; otherwise the current data is kept.
        if (RadioUtil.hasShow(detailInfo) && isAlbumValid(detailInfo.album) && RadioUtil.isSameShowInfo(showInfo, detailInfo)) {
            updateShow(detailInfo, CommentItem.fromShowInfo(detailInfo));
        } else {
            RadioLogger.info("PlayerExtraFragment", "onGetShow, error branch");
        }
        // A result not flagged KEY_IS_FROM_SERVER triggers requestShowInfo for the current show,
        // while a flagged one does not, so a server reply does not start another request.
        if (!isFromServer && RadioUtil.hasShow(showInfo)) {
            requestShowInfo(showInfo.show);
        }
    }

    private void updateShow(@NonNull final ShowInfo showInfo, @NonNull final ArrayList<CommentItem> comments) {
        // showInfo is replaced even when the adapter is null; the atBottom check is posted 100 ms
        // later so it runs after the adapter change has had a chance to lay out.
        this.showInfo = showInfo;
        if (commentAdapter != null) {
            commentAdapter.setShowData(showInfo, comments);
            if (extraPresenter != null) {
                MainThreadUtils.postDelayedToMain(new Runnable() {
                    @Override
                    public void run() {
                        extraPresenter.atBottom.set(isAtBottom());
                    }
                }, 100);
            }
        }
    }

    private boolean isAlbumValid(@Nullable Album album) {
        // An album whose vecDetail is present but empty still counts as valid here.
        return album != null && album.vecDetail != null;
    }

    @Override
    public void onBizResult(BizResult result) {
        switch (result.getId()) {
            case 1002:
                onGetShow(result);
                break;

            case 23001:
                onGetCommentList(result);
                break;
            case 23003:
                onLoadMoreComments(result);
                break;
            default:
                break;
        }
    }

    private void onGetCommentList(BizResult result) {
        RadioLogger.info("PlayerExtraFragment", "onGetCommentList");
        // A refresh replaces the whole list: the adapter is cleared first, then hot comments and
        // the first page of comments are added in that order.
        commentAdapter.clear();

        boolean succeed = false;

        GetCommentRsp rsp = result.getData();
        if (result.getSucceed() && rsp != null) {
            succeed = true;

        }

        boolean hasMore = false;
        if (succeed) {
            if (rsp.hots != null) {
                commentAdapter.setHotComments(CommentItem.fromComments(rsp.hots, 4));
            }

            if (rsp.commnts != null && rsp.commnts.commnts != null) {
                commentAdapter.addComments(CommentItem.fromComments(rsp.commnts.commnts, 5));
            }

            if (rsp.commonInfo != null) {
                commonInfo = rsp.commonInfo;
                // Only a hasMore value of exactly 1 enables paging; any other value, or a missing
                // commonInfo, ends it. The stored commonInfo is what the next load-more request
                // sends.
                hasMore = (rsp.commonInfo.hasMore == 1);
            }

            // The empty view is shown whenever no comments remain after the update, on both the
            // success and the failure path.
            if (commentAdapter.getCommentCount() == 0) {
                commentAdapter.showEmptyView();
            }

            if (hasMore) {
                commentAdapter.setLoadMoreEnabled(true);
            }
        } else {
            if (commentAdapter.getCommentCount() == 0) {
                commentAdapter.showEmptyView();
            }
            RadioLogger.info("PlayerExtraFragment", "rsp is null");
        }

        commentAdapter.onLoadFinished(succeed, hasMore);
        // A full notifyDataSetChanged follows the clear and bulk adds, and atBottom is recomputed
        // 100 ms later once the new rows can be measured.
        commentAdapter.notifyDataSetChanged();
        MainThreadUtils.postDelayedToMain(() -> extraPresenter.atBottom.set(isAtBottom()), 100);
    }

    /**
     * Unlike a refresh, load-more appends without clearing and ignores hot comments; paging is
     * switched off only after a successful reply reports no more, so a failed page leaves it
     * enabled.
     */
    private void onLoadMoreComments(BizResult result) {
        boolean hasMore = false;
        pendingItems.clear();
        GetCommentRsp rsp = result.getData();
        boolean succeed = false;
        if (result.getSucceed() && rsp != null) {
            succeed = true;
        }
        if (succeed) {
            if (rsp.commnts != null && rsp.commnts.commnts != null) {
                commentAdapter.addComments(CommentItem.fromComments(rsp.commnts.commnts, 5));
            }

            if (rsp.commonInfo != null) {
                commonInfo = rsp.commonInfo;
                hasMore = (rsp.commonInfo.hasMore == 1);
            }
            if (!hasMore) {
                commentAdapter.setLoadMoreEnabled(false);
            }
        } else {
            RadioLogger.info("PlayerExtraFragment", "onLoadMore rsp is null");
        }
        commentAdapter.onLoadFinished(succeed, hasMore);
    }

    @Override
    public void onLoadMore() {
        loadComments(false);
    }

    public void loadComments(boolean isRefresh) {
        CommentService commentService = getCommentService();
        if (null != commentService) {
            // commonInfo is created lazily; a refresh sets isRefresh to 1 and empties cookie
            // before the first-page request, while load-more resends whatever commonInfo the last
            // response stored.
            if (commonInfo == null) {
                commonInfo = new CommonInfo();
            }

            if (isRefresh) {
                commonInfo.isRefresh = 1;
                commonInfo.cookie = "";
                commentService.getCommentList(commonInfo, RadioUtil.getShowId(showInfo), true, this);
            } else {
                commentService.getMoreCommentList(commonInfo, RadioUtil.getShowId(showInfo), true, this);
            }
        } else {
            RadioLogger.info("PlayerExtraFragment", "service is null");
        }
    }

    private CommentService getCommentService() {
        return RadioContext.getInstance().getService(CommentService.class);
    }


    private boolean isAtBottom() {
        // Compares adapter positions, headers included: with one header and the last comment at
        // comment position 9, the index is 10, so a last visible position of 12 counts as bottom
        // and 8 does not.
        int lastIndex = getBottomCommentIndex();
        return lastIndex <= lastVisiblePosition();
    }

    private int lastVisiblePosition() {
        // Returns -1 when no layout manager exists yet.
        return layoutManager != null ? layoutManager.findLastVisibleItemPosition() : -1;
    }

    private void collapseDrawer() {
        ValueAnimator anim = ValueAnimator.ofFloat(1.0f, 0f);
        anim.setDuration(200);
        anim.setInterpolator(new LinearInterpolator());
        // While pulled, scrollY is negative (scrollTo(0, -dis)), so startScrollY * -number yields
        // a positive offset: from scrollY -120, the animated value 1.0 gives 120, 0.5 gives 60 and
        // 0 gives 0, taking the layout back to rest in 200 ms.
        final float startScrollY = contentLayout.getScrollY();
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float number = (Float) animation.getAnimatedValue();
                if (number != null) {
                    setPullOffset(startScrollY * -number);
                }
            }
        });
        anim.start();
    }

    private void setPullOffset(float dis) {
        // Clamps the pull to 0..160 px; the arrow's progress runs from 1 at rest to 0 at full
        // pull, so a 40 px pull scrolls the layout to -40 and sets progress to 0.75.
        dis = (dis <= 0) ? 0 : ((dis >= 160) ? 160 : dis);
        contentLayout.scrollTo(0, (int) (-dis));
        pullDownArrow.setProgress(1 - dis / 160);
    }

    private boolean isAtTop() {
        // canScrollVertically(-1) is false when the list cannot scroll up any further, meaning it
        // sits at its top.
        return recyclerView != null && !recyclerView.canScrollVertically(-1);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1: {
                RadioLogger.debug("PlayerExtraFragment", "onFragmentResult");
                if (resultCode == Activity.RESULT_OK) {
                    // On RESULT_OK for request code 1, the comment bytes and client key are
                    // unpacked into an item of type 5, the same type that list comments get from
                    // fromComments, then added and scrolled into view.
                    ShowComment comment = WupCodec.decode(ShowComment.class, data.getExtras().getByteArray("COMMENT"));
                    String clientKey = data.getExtras().getString("CLIENT_KEY");
                    if (comment != null) {
                        CommentItem item = new CommentItem(5, comment);
                        item.clientKey = clientKey;
                        addComment(item);
                        scrollToNewComment();
                    }
                }

            }
            break;

            default:
                break;
        }
    }

    @Override
    public void onDispatchCommand(int cmd, Bundle data) {
        switch (cmd) {
            // Command 24 follows the same path as the fragment result above, but reads the comment
            // and client key straight from the bundle.
            case 24: {
                if (data != null) {
                    RadioLogger.info("PlayerExtraFragment", "addFadeComment");
                    ShowComment comment = WupCodec.decode(ShowComment.class, data.getByteArray("COMMENT"));
                    String clientKey = data.getString("CLIENT_KEY");
                    if (comment != null) {
                        CommentItem item = new CommentItem(5, comment);
                        item.clientKey = clientKey;
                        addComment(item);
                        scrollToNewComment();
                    }
                }
                break;
            }
        }
    }

    private void scrollToNewComment() {
        if (recyclerView != null && commentAdapter != null) {
            // The target is the position just after the top comment index, headers included;
            // positions outside 0 to the item count stop the scroll.
            int start = getTopCommentIndex() + 1;
            if (start < 0 || start > commentAdapter.getItemCount()) {
                return;
            }

            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstIndex = layoutManager.findFirstCompletelyVisibleItemPosition();
            int lastIndex = layoutManager.findLastCompletelyVisibleItemPosition();

            // The list scrolls only when the target is not fully visible: with a header count of 2
            // and the first comment at 0, start is 3, and a first fully visible position of 5
            // scrolls to 2, while a start already on screen leaves the list as it is.
            if (start < firstIndex) {
                recyclerView.getLayoutManager().scrollToPosition(start - 1);
            } else if (start > lastIndex) {
                recyclerView.getLayoutManager().scrollToPosition(start);
            }
        }
    }

    public void setShowInfo(@NonNull ShowInfo showInfo) {
        // The field is stored even for a ShowInfo without a show, but the adapter is updated only
        // when hasShow passes.
        this.showInfo = showInfo;
        if (!RadioUtil.hasShow(showInfo)) {
            return;
        }
        if (commentAdapter != null) {
            commentAdapter.setShowInfo(showInfo);
        }
    }

    public void setComments(@NonNull ArrayList<CommentItem> comments) {
        if (commentAdapter != null) {
            commentAdapter.setItems(comments);
        }
    }

    public void addComment(@NonNull CommentItem item) {
        if (commentAdapter != null) {
            commentAdapter.addItem(item);
        }
    }

    public int getTopCommentIndex() {
        // Adds the header count so the result is an adapter position; returns -1 when the adapter
        // is null.
        return commentAdapter != null ? commentAdapter.getFirstCommentPosition() + commentAdapter.getHeaderCount() : -1;
    }

    public int getBottomCommentIndex() {
        return commentAdapter != null ? commentAdapter.getLastCommentPosition() + commentAdapter.getHeaderCount() : -1;
    }

    public void updateCommentStatus(String commentId, String clientKey) {
        if (commentAdapter != null) {
            // Forwards both the server comment id and the client key, so the adapter can match a
            // comment added locally before the server assigned an id.
            commentAdapter.updateComment(commentId, clientKey);
        }
    }

    /**
     * Called from onCreateView and paired with unregisterReceiver in onDestroyView, so each view
     * registers exactly once.
     */
    public void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_comment");

        LocalBroadcastManager.getInstance(RadioContext.getInstance().getContext()).registerReceiver(commentReceiver, filter);
        CommentEventCenter.getInstance().register(this, false);
    }

    public void unregisterReceiver() {
        LocalBroadcastManager.getInstance(RadioContext.getInstance().getContext()).unregisterReceiver(commentReceiver);
        CommentEventCenter.getInstance().unregister(this);
    }

    private boolean dismissOverlays() {
        // The header is asked first and the category panel second; the result is true if either
        // one consumed the back press.
        boolean handled = false;

        if (headerController != null) {
            handled = headerController.dismiss(false);
        }

        if (categoryPanel != null && categoryPanel.isShowing()) {
            categoryPanel.dismiss();
            handled = true;
        }
        return handled;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Tear-down mirrors onCreateView: receivers are unregistered, then the header's observer
        // is removed before the header is stopped and released.
        unregisterReceiver();
        if (headerController != null) {
            if (headerController.getLifecycleObserver() != null) {
                getLifecycle().removeObserver(headerController.getLifecycleObserver());
            }
            headerController.stop();
            headerController.release();
            if (headerController.detailView != null) {
                headerController.detailView.onDestroy();
            }
        }
        if (categoryPanel != null && categoryPanel.isShowing()) {
            // An open panel is hidden with hideImmediately here, whereas back presses close it
            // with dismiss.
            categoryPanel.hideImmediately();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Overlays are closed first, and the base class handles back only when none was open.
        return dismissOverlays() || super.onBackPressed();
    }

    static {
        // Runs once when the class loads, mapping this fragment to PlayerExtraActivity as its
        // host.
        RadioBaseFragment.registerActivity(PlayerExtraFragment.class, PlayerExtraActivity.class);
    }
}
