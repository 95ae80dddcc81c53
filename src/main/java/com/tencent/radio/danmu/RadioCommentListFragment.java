/*
 * Shows the comment list for one show: a blurred cover header with the show's name and a line of
 * words, a pinned-section list of hot and regular comments, and a bottom bar that opens the
 * comment editor. The show is either decoded from the arguments or fetched by id, and in the
 * second case its result comes back through onBizResultReceived and then runs loadCover and
 * setupListView. setupListView ends in updateEmptyState, which either silences the list or asks it
 * to refresh; onPullDownToRefresh resets the paging state, and requestData fetches a page, with
 * later pages requested by load-more using the commonInfo the previous response returned.
 * Responses land in onCommentResult, which fills the adapter, publishes the total through
 * CommandDispatcher and ends the loading state. Comments dispatched as command 15 are added
 * straight into the list.
 */
package com.tencent.radio.danmu;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetCommentRsp;
import EVBEBEX.ReportRecord;
import EVBEBEX.Show;
import EVBEBEX.ShowComment;
import EVBEBEX.ShowCommentList;
import EVBEBEX.ShowInfo;
import EVBEBEX.User;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.graphics.drawable.ScaleDrawable;
import com.tencent.component.widget.AsyncImageView;
import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.R;
import com.tencent.radio.broadcast.category.widget.PinnedSectionListView;
import com.tencent.radio.broadcast.category.widget.RadioPinnedSectionPullToRefreshListView;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;
import com.tencent.radio.playback.model.program.ProgramShow;

import zalrenix.WupCodec;
import zalrenix.AppContext;
import zalrenix.BannerTips;
import zalrenix.BizReportManager;
import zalrenix.BlurTransformation;
import zalrenix.CommandDispatcher;
import zalrenix.CommentItem;
import zalrenix.CommentListAdapter;
import zalrenix.DisplayOptions;
import zalrenix.ImageRequest;
import zalrenix.Logger3;
import zalrenix.NoOpRequestListener;
import zalrenix.PlayerInfoService;
import zalrenix.AudioPlayManager;
import zalrenix.RadioCommentService;
import zalrenix.RadioContext;
import zalrenix.ReportRecordFactory;
import zalrenix.ScaleTransformation;
import zalrenix.ThemeUtils;
import zalrenix.WeakListenerProxy;
import zalrenix.RadioUtil;

/**
 * The fragment is its own click, refresh, load-more and command listener, so every callback below
 * reads and writes the same fields. Results of both network calls, the show lookup and the comment
 * pages, come back through onBizResultReceived.
 */
public class RadioCommentListFragment extends RadioBaseFragment
        implements View.OnClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView>,
        RadioPullToRefreshListView.OnLoadMoreListener,
        CommandDispatcher.CommandListener
{
    private static final String TAG = "RadioCommentListFragment";

    private View rootView;
    private RadioPinnedSectionPullToRefreshListView listView;
    private AsyncImageView avatarView;
    private ImageView coverView;
    private TextView anchorNicknameView;
    private TextView anchorWordsView;
    private FrameLoading loadingView;
    private CommentListAdapter adapter;
    private View inputLayout;

    /**
     * Paging state returned by the server with each comment page and passed into the next request.
     * It is null before the first response and is replaced by a fresh object with isRefresh set to
     * 1 whenever the list restarts.
     */
    private CommonInfo commonInfo;

    /**
     * Null until it is decoded from the arguments or fetched; setupListView, loadCover,
     * openComment and updateEmptyState all read it.
     */
    private ShowInfo showInfo;

    private User anchorUser;
    /**
     * Sent together with showId in the report record that is queued when the editor opens.
     */
    private String albumOrShowId;

    private Drawable defaultCover;

    /**
     * Starts as the showid argument but is overwritten by the id taken from showInfo whenever that
     * is available, so a decoded or fetched show takes precedence over the plain id.
     */
    private String showId;

    static {
        // Registers which activity hosts this fragment; it runs once, when the class loads.
        bindActivity(RadioCommentListFragment.class, RadioCommentListActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Logger3.info(TAG, "onCreate()");
        initArguments();
        // Registration happens before onCreateView, so a command can arrive before the list
        // exists; onDispatchCommand guards against this by checking adapter.
        CommandDispatcher.getInstance().registerListener(this, false);
    }

    /**
     * Has three outcomes. Serialized show bytes fill the fields at once, and initViews builds the
     * list. Only an id triggers a fetch, and the list is then built in onShowDetailResult. Neither
     * shows a tip, and nothing loads.
     */
    private void initArguments()
    {
        Bundle arguments = getArguments();
        if (arguments == null)
        {
            BannerTips.showInfoTip(getContext(), R.string.boot_param_invalid);
            return;
        }

        // The empty default lets the isEmpty check below treat a missing id and a blank id the
        // same way.
        showId = arguments.getString("showid", "");
        showInfo = WupCodec.decode(ShowInfo.class, arguments.getByteArray("PARAM_SHOW_INFO_BYTE"));
        if (showInfo != null)
        {
            showId = RadioUtil.getShowId(showInfo);
            albumOrShowId = RadioUtil.getAlbumOrShowId(showInfo);
            anchorUser = showInfo.show != null ? showInfo.show.owner : null;
        }
        else if (!TextUtils.isEmpty(showId))
        {
            // The si argument is forwarded as the show's source info; when it is missing, an empty
            // string is sent.
            String sourceInfo = arguments.getString("si", "");

            requestShow(showId, sourceInfo);
        }
        else
        {
            BannerTips.showInfoTip(getContext(), R.string.boot_param_invalid);
            hideKeyboard();
        }
    }

    /**
     * Builds a Show carrying only the id and source info and asks the player info service for the
     * details, with this fragment as the receiver; onBizResultReceived routes result id 1002 to
     * onShowDetailResult.
     */
    private void requestShow(String showID, String sourceInfo)
    {
        PlayerInfoService service = (PlayerInfoService) AppContext.getInstance().getAccountService(PlayerInfoService.class);
        if (service != null)
        {
            Show show = new Show();
            show.showID = showID;
            show.sourceInfo = sourceInfo;
            service.getShow(null, show, null, this, false);
        }
        else
        {
            Logger3.error(TAG, "get null service");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        Logger3.info(TAG, "onCreateView()");
        rootView = inflater.inflate(R.layout.radio_comment_list_fragment_layout, null);
        initViews();
        return rootView;
    }

    private void initViews()
    {
        rootView.findViewById(R.id.radio_comment_anchor_words_layout).setOnClickListener(this);
        avatarView = (AsyncImageView) rootView.findViewById(R.id.radio_comment_anchor_avatar);
        avatarView.getDisplayOptions().setDefaultImage(R.drawable.radio_default_avatar_big);
        anchorNicknameView = (TextView) rootView.findViewById(R.id.radio_comment_anchor_nickname);
        anchorWordsView = (TextView) rootView.findViewById(R.id.radio_comment_anchor_words);
        coverView = (ImageView) rootView.findViewById(R.id.radio_comment_list_cover);
        defaultCover = RadioUtil.getDrawable(R.drawable.radio_cover_default);
        // 底部整体布局
        EditText inputEditText = (EditText) rootView.findViewById(R.id.input_edit_text);
        // Not focusable and not long-clickable, so a tap reaches onClick and opens the separate
        // editor instead of typing here.
        inputEditText.setFocusable(false);
        inputEditText.setLongClickable(false);
        inputEditText.setHint(RadioUtil.getString(R.string.comment_bar_hint_default));
        inputEditText.setOnClickListener(this);
        inputLayout = rootView.findViewById(R.id.input_layout);
        inputLayout.setOnClickListener(this);

        loadingView = (FrameLoading) rootView.findViewById(R.id.loading);

        initTitleBar();
        loadCover();

        // When the show still has to be fetched, this is skipped and the list is set up later in
        // onShowDetailResult.
        if (showInfo != null)
        {
            setupListView();
        }
        // Placeholder words chosen by whether the owner has a user uid; the first comment page may
        // replace them with its sendWord.
        setAnchorWords(RadioUtil.getString(RadioUtil.hasUserUid(anchorUser) ? R.string.comment_singer_words_default : R.string.comment_anchor_words_default));
    }

    private void initTitleBar()
    {
        ActionBar actionBar = getActionBarDelegate().getActionBar();
        if (actionBar == null)
        {
            Logger3.warn(TAG, "initTitleBar() actionbar is null");
            return;
        }

        getActionBarDelegate().setHomeAsUpEnabled(true);
        actionBar.show();
        setNavigateUp(true);
        actionBar.setHomeAsUpIndicator(ThemeUtils.getDrawable(getContext(), R.attr.skin_navbar_back_drawable_selector));
        ImageView backImage = getActionBarDelegate().getNavButton();
        if (backImage != null && (backImage.getDrawable() != null))
        {
            // The back arrow is tinted white with SRC_ATOP to match the white title drawn over the
            // cover.
            backImage.getDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        }
        setTitleWithColor(RadioUtil.getString(R.string.comment_list_title), Color.WHITE);
    }

    private void setupListView()
    {
        listView = (RadioPinnedSectionPullToRefreshListView) rootView.findViewById(R.id.radio_comment_list);
        // Pull gestures are off, so refreshing is started from code in updateEmptyState and
        // further pages come only through onLoadMoreRequested.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView.setOnRefreshListener(this);
        listView.setOnLoadMoreListener(this);
        listView.setNoDataEmptyViewEnabled(true);
        listView.getNoDataEmptyView().setLayoutId(R.layout.radio_widget_nodata_empty_view);
        listView.getNoDataEmptyView().setMessage(getResources().getString(R.string.comment_empty_title), null);
        listView.getNoDataEmptyView().setIcon(R.drawable.ic_blank_comment);

        // The adapter receives the show here and again on each restart in onPullDownToRefresh.
        adapter = new CommentListAdapter(this, showInfo);
        listView.getRefreshableView().setAdapter(adapter);

        listView.setLoadMoreEnabled(true);

        ((PinnedSectionListView) listView.getRefreshableView()).setShadowDrawable(ThemeUtils.getAlphaDrawable(getContext(), R.attr.skinB3, 220));
        // Must run last, because it uses both listView and adapter.
        updateEmptyState();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.input_edit_text:
            case R.id.input_layout:
                openComment();
                break;
            case R.id.radio_comment_anchor_words_layout:
                // Playing needs a show; without one, the tap only logs.
                if (RadioUtil.hasShow(showInfo))
                {
                    // 播放当前节目
                    AudioPlayManager.getInstance().launchProgram(new ProgramShow(showInfo), true);
                }
                else
                {
                    Logger3.error(TAG, "showInfo null");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing while the loading spinner runs or for an anonymous account. Otherwise it
     * serializes the show under SHOW_INFO for RadioCommentFragment, opens that fragment for a
     * result with request code 1, and queues a report record of type 32 carrying both ids.
     */
    private void openComment()
    {
        if (loadingView.isLoading())
        {
            Logger3.info(TAG, "openComment() mLoadingView is running, return.");
            return;
        }

        if (!RadioUtil.startActivityWithLoginCheck(getActivity()))
        {
            Logger3.info(TAG, "openComment() account is anonymous, return.");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putByteArray("SHOW_INFO", WupCodec.encode(showInfo));
        startFragmentForResult(RadioCommentFragment.class, bundle, 1);

        ReportRecord record = ReportRecordFactory.createReport(32, albumOrShowId, showId);
        BizReportManager.getInstance().addRecord(record);
    }

    @Override
    public void onBizResultReceived(BizResult result)
    {
        super.onBizResultReceived(result);
        // Result id 1002 carries the fetched show and 23001 a comment page; any other id is left
        // to the base class call above.
        switch (result.getId())
        {
            case 1002:
                onShowDetailResult(result);
                break;
            case 23001:
                onCommentResult(result);
                break;
            default:
        }
    }

    /**
     * On success it refills every show-derived field, as the first branch of initArguments does,
     * and then builds the header and the list. On failure it only logs, so the default header
     * stays and no list is created.
     */
    private void onShowDetailResult(BizResult result)
    {
        if (result.getSucceed())
        {
            showInfo = (ShowInfo) result.get("KEY_SHOW_DETAIL");
            showId = RadioUtil.getShowId(showInfo);
            albumOrShowId = RadioUtil.getAlbumOrShowId(showInfo);
            anchorUser = showInfo.show != null ? showInfo.show.owner : null;
            // 设置封面图片， 作者姓名
            loadCover();
            setupListView();
        }
        else
        {
            Logger3.warn(TAG, "getShow fail, " + result.getResultMsg());
        }
    }

    /**
     * In this class, requests are sent only from the listeners that setupListView registers, so
     * listView and adapter exist by the time a page arrives here.
     */
    private void onCommentResult(BizResult result)
    {
        if (result.getSucceed())
        {
            GetCommentRsp respond = (GetCommentRsp) result.getData();
            if (respond != null)
            {
                // 第一页才设置anchorString
                if (commonInfo == null || commonInfo.isRefresh == 1)
                {
                    setAnchorWords(respond.sendWord);
                }

                // Only a non-empty hots list reaches the adapter; a null or empty one leaves the
                // adapter's current items untouched.
                if (!RadioUtil.isCollectionEmpty(respond.hots))
                {
                    adapter.setData(CommentItem.fromComments(respond.hots, 1));
                }

                ShowCommentList commnets = respond.commnts;
                if (commnets != null)
                {
                    // 更新评论数
                    Bundle data = new Bundle();
                    data.putInt("KEY_COMMENT_NUMBER", commnets.total);
                    // Command 12 carries the total under KEY_COMMENT_NUMBER for other registered
                    // listeners.
                    CommandDispatcher.getInstance().dispatchCommand(12, data);
                    // 每次追加之前需要设置评论数量
                    adapter.setCommentCount(commnets.total);

                    adapter.appendData(CommentItem.fromComments(commnets.commnts, 0));
                }
                // Stored only after a successful, non-null response; a failed call keeps the
                // previous commonInfo, so the next load-more sends the same paging state again.
                commonInfo = respond.commonInfo;
            }
        }

        // 设置是否还有更新
        boolean hasMore = (commonInfo != null && (commonInfo.hasMore == 1));
        listView.completeRefresh(true, hasMore, null);
        listView.setLoadMoreEnabled(hasMore);
        // The page has come: the loading that onPullDownToRefresh started ends here, as in onPullUpToRefresh
        // (pull gestures are off, so nothing else calls it and openComment kept returning).
        onPullUpToRefresh(listView);
    }

    /**
     * Null or empty words are ignored, so an empty sendWord from the server leaves the placeholder
     * from initViews visible.
     */
    private void setAnchorWords(String word)
    {
        if (!TextUtils.isEmpty(word))
        {
            anchorWordsView.setText(word);
        }
    }

    private RadioCommentService getCommentService()
    {
        return RadioContext.getInstance().getService(RadioCommentService.class);
    }

    /**
     * Returning true after requesting the next page with the current commonInfo; the list's
     * completeRefresh call in onCommentResult finishes the cycle.
     */
    @Override
    public boolean onLoadMoreRequested(RadioPullToRefreshListView refreshView, RadioPullToRefreshListView.EventSource source)
    {
        requestData();
        return true;
    }

    @Override
    public void onLoadMoreFinished(RadioPullToRefreshListView refreshView)
    {
        // do nothing now
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        // A fresh commonInfo drops the old paging position, and isRefresh 1 makes onCommentResult
        // treat the reply as the first page and set the anchor words.
        commonInfo = new CommonInfo();
        // 刷新
        commonInfo.isRefresh = 1;
        adapter.clearItems();
        adapter.setShowInfo(showInfo);
        requestData();

        // When the cleared adapter reports empty, the empty view is hidden and the spinner shown
        // until onPullUpToRefresh stops it; openComment refuses to run in the meantime.
        if (adapter.isEmpty())
        {
            listView.hideEmptyView();
            showLoading();
        }
    }

    private void requestData()
    {
        // The same call serves both the first page and load-more; which page is returned depends
        // only on the commonInfo passed in.
        RadioCommentService commentService = getCommentService();
        if (commentService != null)
        {
            commentService.getCommentList(commonInfo, showId, true, this);
        }
        else
        {
            Logger3.error(TAG, "requestData() service is null");
        }
    }

    /**
     * Used as the end of every load: it stops the spinner and, if nothing arrived, shows the empty
     * view with the message chosen in updateEmptyState.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        hideLoading();
        if (adapter.isEmpty())
        {
            listView.showEmptyView();
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The adapter is null when the list was never set up, for example when the show could not
        // be loaded.
        if (adapter != null)
        {
            adapter.unregisterReceiver();
        }
        CommandDispatcher.getInstance().registerListenerDefault(this);
    }

    private void showLoading()
    {
        if (loadingView != null)
        {
            loadingView.startLoading();
        }
    }

    private void hideLoading()
    {
        if (loadingView != null)
        {
            loadingView.stopLoading();
        }
    }

    private void updateEmptyState()
    {
        boolean silence;
        // Only a present show whose silence is exactly 0 allows comments; for example, silence 1
        // or 2, or a missing show, counts as silenced.
        silence = !(showInfo != null && showInfo.show != null && showInfo.show.silence == 0);
        if (silence)
        {
            // A silenced show clears the items and hides the input bar, so neither old comments
            // nor new posting are offered.
            listView.getNoDataEmptyView().setMessage(getResources().getString(R.string.comment_empty_silence), null);
            adapter.clearItems();
            inputLayout.setVisibility(View.GONE);
        }
        else
        {
            listView.getNoDataEmptyView().setMessage(getResources().getString(R.string.comment_empty_title), null);
            // The message is reset to the normal one here because a list set up again after a
            // silenced state would otherwise keep the silence text.
            listView.setRefreshing();
            inputLayout.setVisibility(View.VISIBLE);
        }
    }

    private void loadCover()
    {
        // Without a show or its inner show, only the default cover is set; the avatar and nickname
        // keep their defaults.
        if (!RadioUtil.hasShow(showInfo) || showInfo.show == null)
        {
            Logger3.error(TAG, "loadCover() mShowInfo is invalid");
            coverView.setImageDrawable(defaultCover);
            return;
        }

        // The avatar slot shows a thumbnail of the show's cover, and the nickname slot shows the
        // show's name.
        avatarView.loadImage(RadioUtil.getPictureUrlByType(showInfo.show.cover, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL));
        anchorNicknameView.setText(showInfo.show.name);

        String coverUrl = RadioUtil.getPictureUrlByType(showInfo.show.cover, ImageChooseStrategy.ImageType.TYPE_FULL_SCREEN);
        if (!TextUtils.isEmpty(coverUrl))
        {
            DisplayOptions.Builder builder = new DisplayOptions.Builder<>();
            // The blur key generator and crop-start scaling shape the full-screen background
            // image.
            builder.setKeyGenerator(new BlurTransformation());
            builder.setTransformation(new ScaleTransformation(ScaleDrawable.ScaleType.CROP_START));
            DisplayOptions displayOptions = builder.build();
            RadioContext.getInstance().getImageLoader().loadImage(coverUrl, new WeakListenerProxy(onMessage(new NoOpRequestListener()
            {
                @Override
                public void onRequestFailed(ImageRequest request)
                {
                    // The view is touched only through runNowOrPost and only while isFragmentAlive
                    // holds, so a callback that arrives after the fragment is gone changes
                    // nothing.
                    runNowOrPost(() ->
                    {
                        if (isFragmentAlive())
                        {
                            coverView.setImageDrawable(defaultCover);
                        }
                    });
                }

                @Override
                public void onRequestLoaded(ImageRequest request, boolean fromCache)
                {
                    final Drawable resultDrawable = request.getDrawable();
                    runNowOrPost(() ->
                    {
                        if (isFragmentAlive())
                        {
                            // 增加一层遮罩
                            resultDrawable.setColorFilter(getResources().getColor(R.color.radio_color_black_a50p), PorterDuff.Mode.SRC_OVER);
                            coverView.setImageDrawable(resultDrawable);
                        }
                    });
                }
            })), displayOptions);
            return;
        }
        // Reached when the cover has no full-screen URL.
        coverView.setImageDrawable(defaultCover);
    }

    @Override
    public void onDispatchCommand(int type, Bundle data)
    {
        switch (type)
        {
            // Command 15 carries a serialized ShowComment under COMMENT and a CLIENT_KEY string; a
            // missing bundle, a comment that fails to decode, or a list not yet built causes it to
            // be ignored.
            case 15:
                if (data != null)
                {
                    Logger3.info(TAG, "addFakeDataItem");
                    ShowComment comment = WupCodec.decode(ShowComment.class,
                                                              data.getByteArray("COMMENT"));
                    String clientKey = data.getString("CLIENT_KEY");
                    if (comment != null && adapter != null)
                    {
                        // Kind 0 matches the regular comments appended in onCommentResult, rather
                        // than the hot ones, which use 1.
                        CommentItem item = new CommentItem(comment, 0);
                        item.clientKey = clientKey;
                        adapter.addComment(item);
                        // listView is set whenever adapter is, since setupListView creates both
                        // together.
                        listView.getRefreshableView().setSelection(adapter.getFooterPosition());
                    }
                }
                break;
            default:
        }
    }
}
