/*
 * Shows an album's comments tab: a header with the album score, the rating count and the user's
 * own comment, then a paged list of hot and regular comments. On first visible display it asks the
 * service for the cached comment response, and that result starts a fresh network request and
 * shows the cached data meanwhile. Server responses arrive through onBizResultReceived and go into
 * applyCommentRsp, which replaces or appends list items depending on the paging state in
 * commonInfo. Local broadcasts for edited or deleted comments, results from the write screen,
 * pay-status listeners and like events each patch the header, the list and the empty footer in
 * place without a reload.
 */
package com.tencent.radio.albumdetail.ui;

import EVBEBEX.Album;
import EVBEBEX.CommonInfo;
import EVBEBEX.GetCommentRsp;
import EVBEBEX.ItemStatus;
import EVBEBEX.ShowComment;
import EVBEBEX.ShowCommentList;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.R;
import com.tencent.radio.albumdetail.model.AlbumCommentBiz;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.moreview.ShareAdapter;
import com.tencent.radio.common.widget.refreshlistview.RadioNestedScrollListView;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;
import com.tencent.radio.pay.model.PayItemInfo;

import zalrenix.AlbumDetailCommentAdapter;
import zalrenix.AlbumDetailService;
import zalrenix.AppContext;
import zalrenix.ArrayUtils;
import zalrenix.AsyncPayStatusListener;
import zalrenix.BannerTips;
import zalrenix.BitFlagUtils;
import zalrenix.CommentItemBaseBinding;
import zalrenix.CommentViewModel;
import zalrenix.EventBus;
import zalrenix.HeaderFooterAdapter;
import zalrenix.ItemStatusListener;
import zalrenix.Logger3;
import zalrenix.MainThreadUtils;
import zalrenix.PayCacheManager;
import zalrenix.PaySyncBroadcast;
import zalrenix.RadioContext;
import zalrenix.RadioEventModels;
import zalrenix.FollowService;
import zalrenix.RadioUtil;
import zalrenix.ShareDialog;
import zalrenix.ShowCommentItem;
import zalrenix.WupCodec;
import zalrenix.AlbumReport;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import vapor.event.Subscribe;

public class AlbumDetailCommentFragment extends BaseAlbumDetailFragment implements PullToRefreshBase.c_2<ListView>, RadioPullToRefreshListView.OnLoadMoreListener
{
    private View rootView;
    private RadioNestedScrollListView commentListView;
    private ImageView headerImage;
    private ViewGroup headerView;
    private ViewGroup emptyView;
    private CommentViewModel headerViewModel;
    private FrameLoading loadingView;
    private AlbumDetailCommentAdapter commentAdapter;
    private HeaderFooterAdapter<AlbumDetailCommentAdapter> pagingAdapter;
    /**
     * Reacts only to status changes for target types 0 and 3, the two types registered in
     * registerAlbumStatus, and only when the resource id matches the shown album. The update is
     * posted to the main thread because it re-renders views by re-applying the last stored
     * response; if no response has arrived yet, commentRsp is null and applyCommentRsp does
     * nothing.
     */
    private ItemStatusListener albumStatusListener = new ItemStatusListener()
    {
        @Override
        public void onItemStatusChanged(String resId, String targetId, int targetType, final ItemStatus itemStatus)
        {
            if ((targetType != 0) && (targetType != 3))
            {
                return;
            }
            if (TextUtils.isEmpty(resId))
            {
                return;
            }
            String curResId = (album != null) ? album.albumID : null;
            if (!TextUtils.equals(resId, curResId))
            {
                return;
            }

            MainThreadUtils.postToMain(new Runnable()
            {
                @Override
                public void run()
                {
                    AlbumDetailCommentFragment.this.itemStatus = itemStatus;
                    AlbumDetailCommentFragment.this.applyCommentRsp(AlbumDetailCommentFragment.this.commentRsp);
                }
            });
        }

        @Override
        public void onRefresh()
        {
        }
    };
    /**
     * Latest item status, written by both the pay-cache subscription and albumStatusListener.
     */
    private ItemStatus itemStatus;

    /**
     * Handles an edit of the user's own comment. updateComment patches or drops the list copy
     * first. addComment is told to insert into the list only when myCommentText is empty, meaning
     * the previous version had no text and so was not in the list. If the old version had text, it
     * was already replaced in place, and inserting again would duplicate it.
     */
    private BroadcastReceiver modifyReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if ("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_modify_album_comment".equals(intent.getAction()))
            {
                byte[] bytes = intent.getExtras().getByteArray("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_album_album_comment");
                ShowComment comment = WupCodec.decode(ShowComment.class, bytes);
                float score = intent.getExtras().getFloat("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_album_score", 0.0F);
                boolean succeed = intent.getBooleanExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_comment_succeed", false);
                if (succeed)
                {
                    updateComment(comment);
                    addComment(comment, TextUtils.isEmpty(myCommentText));
                    updateAddButton(false);
                    refreshListState();
                    setScore(score);
                }
            }
        }
    };

    /**
     * Handles deletion of the user's own comment. It acts only when myComments holds one, since
     * the first entry supplies the id to remove. On failure it shows the message from the intent,
     * or a default text if that is empty, and only while the fragment is alive.
     */
    private BroadcastReceiver deleteReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if ("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_delete_album_comment".equals(intent.getAction()))
            {
                String msg = intent.getStringExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_comment_client_msg");
                float score = intent.getExtras().getFloat("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_album_score", 0.0F);
                boolean succeed = intent.getBooleanExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_comment_succeed", false);
                if (succeed)
                {
                    if ((myComments != null) && (myComments.size() > 0))
                    {
                        ShowComment comment = myComments.get(0);
                        removeComment(comment.commentID);
                        myComments = null;
                        headerViewModel.showMyComment.set(false);
                        updateAddButton(true);
                        refreshListState();
                        setScore(score);

                        // Cleared so a later edit broadcast or addComment treats the user as
                        // having no comment in the list.
                        myCommentText = "";

                        // Only a comment with text was in the public list, so the parent is
                        // notified only in that case.
                        if (!TextUtils.isEmpty(comment.text))
                        {
                            AlbumDetailFragment fragment = (AlbumDetailFragment) getParentFragment();
                            if (fragment != null)
                            {
                                fragment.onCommentDeleted();
                            }
                        }
                        BannerTips.showTip(getActivity(), 0, R.string.comment_delete_succeed, 1000);
                    }
                }
                else
                {
                    if (isAlive())
                    {
                        BannerTips.showTip(getActivity(), 2, TextUtils.isEmpty(msg) ? RadioUtil.getString(R.string.comment_delete_failed)  : msg, 1000);
                    }
                }
            }
        }
    };
    /**
     * Last applied response, kept so a status change can re-render the header without a new
     * request.
     */
    private GetCommentRsp commentRsp;
    /**
     * Paging state sent with each request. A fresh instance has isRefresh 1 (replace the list).
     * After each successful response it is replaced by the server's commonInfo, which then drives
     * the next load-more.
     */
    private CommonInfo commonInfo;
    private Album album;
    private ShareDialog shareDialog;
    private boolean showWriteEntry;
    /**
     * The user's own comments as sent by the server; only the first entry is ever read or
     * replaced.
     */
    private ArrayList<ShowComment> myComments = new ArrayList();
    private ShowComment myComment;

    /**
     * Text of the user's own comment, or empty when there is none or it has no text. An empty
     * value means no copy of it is in the public list.
     */
    private String myCommentText = "";
    /**
     * Set when an edit removed the user's comment from the list, so the next edit with text skips
     * searching for a list item that is no longer there.
     */
    private boolean commentRemoved = false;
    /**
     * Both flags gate loadDataIfNeeded: loading needs a created view, and dataLoaded stops repeat
     * loads unless the list is empty.
     */
    private boolean viewCreated = false;
    private boolean dataLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        onCountdownFinished();
        EventBus.getInstance().register(this);
    }

    /**
     * Decodes the album from the "KEY_ALBUM" argument only if none is set yet. Without an album it
     * shows a tip and returns before registering any receivers or listeners, so the rest of the
     * fragment runs with album null and every request is skipped.
     */
    private void onCountdownFinished()
    {
        Bundle bundle = getArguments();
        if ((bundle != null) && (album == null))
        {
            album = WupCodec.decode(Album.class, bundle.getByteArray("KEY_ALBUM"));
        }
        if (album == null)
        {
            BannerTips.showInfoTip(RadioContext.getInstance().getContext(), R.string.boot_param_invalid);
            return;
        }
        isContentRoot();

        registerModifyReceiver();
        registerDeleteReceiver();
        registerAlbumStatus();
    }

    /**
     * Subscribes to pay-cache updates for this album and stores the item status when one arrives.
     * Unlike albumStatusListener, it does not re-render the header.
     */
    private void isContentRoot()
    {
        if (album != null)
        {
            PayCacheManager.getInstance().subscribe(0, album.albumID, onMessage(new AsyncPayStatusListener()
            {
                @Override
                public void dispatchPayStatus(int payType, @Nullable String clipID, @Nullable String itemID, PayItemInfo itemInfo)
                {
                    if (itemInfo == null || itemInfo.itemStatus == null)
                    {
                        return;
                    }
                    AlbumDetailCommentFragment.this.itemStatus = itemInfo.itemStatus;
                }
            }));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        inflateViews(inflater, container);
        viewCreated = true;
        loadDataIfNeeded(isListEmpty());

        return rootView;
    }

    /**
     * Event-bus callback. It copies myComment's current liked flag and like count into the header,
     * but only when the event is about the user's own comment and the header exists; any other
     * event is logged and ignored.
     */
    @Subscribe
    public void updateMyCommentLikedState(@NonNull RadioEventModels.CommentEvent.LikeStateChanged event)
    {
        if ((headerViewModel == null) || (myComment == null) || (!TextUtils.equals(myComment.commentID, event.commentId)))
        {
            Logger3.e("AlbumDetailCommentFragment", "updateMyCommentLikedState failed");
            return;
        }

        headerViewModel.liked.set(myComment.isLiked == 1);
        headerViewModel.likeNumText.set(RadioUtil.formatCount(myComment.likeNum));
    }

    private void inflateViews(LayoutInflater inflater, ViewGroup container)
    {
        // The empty view is inflated with the list as parent only for layout params; it is
        // attached later as a footer by refreshListState.
        rootView = inflater.inflate(R.layout.radio_album_comment_sub_tab_fragment, container, false);
        commentListView = ((RadioNestedScrollListView) rootView.findViewById(R.id.album_detail_comment_list));
        ViewGroup listView = (ViewGroup) commentListView.getRefreshableView();
        emptyView = ((ViewGroup) inflater.inflate(R.layout.radio_ablum_detail_nodata_empty_view, listView, false));
        popOrFinish();

        initListView();
    }

    /**
     * Inflates the data-bound header, creates its view model and keeps the like icon for the like
     * animation; headerViewModel must exist before any response is applied.
     */
    private void popOrFinish()
    {
        CommentItemBaseBinding headerView = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.radio_album_comment_header, (ViewGroup) commentListView.getRefreshableView(), false);
        headerViewModel = new CommentViewModel(this);
        headerView.setViewModel(headerViewModel);
        this.headerView = ((ViewGroup) headerView.getRoot());
        headerImage = headerView.likeIconView;
        bindHeaderActions();
    }

    private void bindHeaderActions()
    {
        // Opens the write screen with request code 1; its result comes back in onFragmentResult.
        headerViewModel.setOnWriteClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (!ensureLoggedIn())
                {
                    return;
                }
                Bundle bundle = new Bundle();
                if (album != null)
                {
                    bundle.putByteArray("ALBUM", WupCodec.encode(album));
                    AlbumReport.reportAlbumEvent15(album);
                }
                startHostActivityForResult(AlbumDetailWriteCommentFragment.class, bundle, 1);
            }
        });
        // Opens the share/operation dialog for the user's first own comment. A comment with text
        // offers shared text with the copy-URL option removed; one without text hides the share
        // gallery. The dialog is created once and reused.
        headerViewModel.setOnMoreClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (!ensureLoggedIn())
                {
                    return;
                }
                if (!isNotEmpty(myComments))
                {
                    return;
                }
                ShowComment comment = myComments.get(0);

                Bundle bundle = new Bundle();

                ArrayList<Integer> operationTypeList = new ArrayList(2);
                operationTypeList.add(Integer.valueOf(36));
                operationTypeList.add(Integer.valueOf(37));
                bundle.putIntArray("key_operation_type", ArrayUtils.toIntArray(operationTypeList));

                bundle.putSerializable("key_extra_album", album);
                bundle.putByteArray("key_extra_comment", WupCodec.encode(comment));

                bundle.putString("key_extra_comment_source_from_show", "comment_source_from_album");
                if (!TextUtils.isEmpty(comment.text))
                {
                    bundle.putString("key_extra_share_text", RadioUtil.getString(R.string.share_comment_pic));
                    ArrayList<ShareAdapter.ShareType> list = new ArrayList(1);
                    list.add(ShareAdapter.ShareType.COPY_URL);
                    bundle.putSerializable("REMOVE_TYPE_LIST", list);
                }
                else
                {
                    bundle.putBoolean("key_extra_is_hide_share_gallery", true);
                }

                if (shareDialog == null)
                {
                    shareDialog = new ShareDialog(getActivity());
                    shareDialog.attach(getActivity(), shareDialog);
                }
                shareDialog.show(bundle);
            }
        });
        // Optimistic like: the count, flag and icon are updated before the request is sent. A
        // second tap only shows a tip because the header already reads as liked.
        headerViewModel.setOnLikeClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (!RadioUtil.startActivityWithLoginCheck(getActivity()))
                {
                    return;
                }
                if (headerViewModel.liked.get())
                {
                    BannerTips.showTip(getActivity(), 1, RadioUtil.getString(R.string.comment_like_selected), 1000);
                    return;
                }
                if (myComment != null)
                {
                    myComment.likeNum += 1;
                    headerViewModel.likeNumText.set(RadioUtil.formatCount(myComment.likeNum));
                    myComment.isLiked = 1;
                    headerViewModel.liked.set(true);
                    if (album != null)
                    {
                        doLikeComment(myComment.commentID, album.albumID);
                    }
                    playLikeAnimation(headerImage);
                    if (pagingAdapter != null)
                    {
                        pagingAdapter.refresh();
                    }
                }
            }
        });
    }

    private void initListView()
    {
        // Pull-to-refresh is disabled; new pages come only from load-more, which
        // handleCommentResult turns on or off from hasMore.
        commentListView.setMode(PullToRefreshBase.Mode.DISABLED);
        commentListView.setOnRefreshListener(this);
        commentListView.setOnLoadMoreListener(this);

        commentAdapter = new AlbumDetailCommentAdapter(this, album);
        pagingAdapter = new HeaderFooterAdapter(commentAdapter);
        commentListView.getRefreshableView().setAdapter(pagingAdapter);

        loadingView = ((FrameLoading) rootView.findViewById(R.id.loading));

        pagingAdapter.addHeaderView(headerView);

        commentListView.setLoadMoreEnabled(true);
    }

    private boolean ensureLoggedIn()
    {
        if (!RadioContext.getInstance().getLoginManager().isLoggedIn())
        {
            RadioUtil.startActivityWithLoginCheck(getActivity());
            return false;
        }
        return true;
    }

    /**
     * True only when the list has at least one element and the first is non-null, since callers
     * always read index 0.
     */
    private static boolean isNotEmpty(@Nullable ArrayList<ShowComment> list)
    {
        return (RadioUtil.getCollectionSize(list) > 0) && (list.get(0) != null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        // The report fires on each visible call; the load below still depends on view creation and
        // earlier loads.
        if ((isVisibleToUser) && (album != null))
        {
            AlbumReport.reportAlbumEvent14(album);
        }
        loadDataIfNeeded(isListEmpty());
    }

    /**
     * Loads once, after the fragment is both visible and has its view, in whichever of the two
     * calls comes last. forceLoad reloads again whenever the adapter is empty.
     */
    private void loadDataIfNeeded(boolean forceLoad)
    {
        if ((getUserVisibleHint()) && (viewCreated))
        {
            if ((!dataLoaded) || (forceLoad))
            {
                reloadComments();
                dataLoaded = true;
            }
        }
    }

    /**
     * False before the adapter exists, so no forced reload can happen before the view is created.
     */
    private boolean isListEmpty()
    {
        return (commentAdapter != null) && (commentAdapter.isEmpty());
    }

    /**
     * Starts a first-page request: a new CommonInfo with isRefresh 1 makes the response replace
     * the list rather than append.
     */
    private void resetCommentInfo()
    {
        commonInfo = new CommonInfo();
        commonInfo.isRefresh = 1;
        requestComments();
    }

    /**
     * Sends the current commonInfo, so after a response this fetches the page that follows it.
     */
    private void requestComments()
    {
        AlbumDetailService service = getCommentService();
        if ((service != null) && (album != null))
        {
            service.getAlbumComment2(commonInfo, null, 0, album.albumID, this);
        }
    }

    @Nullable
    private static AlbumDetailService getCommentService()
    {
        return RadioContext.getInstance().getService(AlbumDetailService.class);
    }

    @Override
    public void onBizResultReceived(@NonNull BizResult result)
    {
        // Ids 3010 and 10009 are handled as live comment responses and 10010 as the cached
        // response; any other id is ignored.
        switch (result.getId())
        {
            case 3010:
                handleCommentResult(result);
                break;
            case 10009:
                handleCommentResult(result);
                break;
            case 10010:
                handleCachedComments(result);
                break;
            default:
                break;
        }
    }

    /**
     * The response is applied before commonInfo is replaced, because applyCommentRsp and the cache
     * check read the old isRefresh to tell a first page (replace and cache) from a later page
     * (append). On failure commonInfo is untouched, so hasMore below keeps the value from the last
     * good page.
     */
    private void handleCommentResult(@NonNull BizResult result)
    {
        hideLoading();
        if (result.getSucceed())
        {
            GetCommentRsp rsp = (GetCommentRsp) result.getData();
            if ((rsp == null) || (rsp.commnts == null))
            {
                Logger3.e("AlbumDetailCommentFragment", "onGetAlbumComment() rsp is null or commnts is null ");
                BannerTips.showWarningTip(getActivity(), result.getResultMsg());
                return;
            }
            applyCommentRsp(rsp);

            if (((commonInfo == null) || (commonInfo.isRefresh == 1)) && (album != null))
            {
                cacheComments(album.albumID, rsp);
            }
            commonInfo = rsp.commonInfo;
        }
        else
        {
            Logger3.e("AlbumDetailCommentFragment", "onGetAlbumComment() failed, errorCode=" + result.getResultCode() + " errorMsg=" + result.getResultMsg());
            if ((commentAdapter != null) && (commentAdapter.isEmpty()))
            {
                refreshListState();
            }
        }

        // Example: a server commonInfo with hasMore 1 keeps load-more on; any other value, or no
        // commonInfo, turns it off.
        boolean hasMore = (commonInfo != null) && (commonInfo.hasMore == 1);
        commentListView.completeRefresh(true, hasMore, null);
        commentListView.setLoadMoreEnabled(hasMore);
    }

    /**
     * Order matters in the score block: checkRequestCode must set commentNumText before
     * contentDesc is built from it. The adapter's setData takes hot comments with type 1 and
     * regular ones with type 0, while appendItems adds only regular comments. An empty or missing
     * myComment list hides the header comment and brings back the write entry.
     */
    private void applyCommentRsp(GetCommentRsp rsp)
    {
        if (rsp != null)
        {
            commentRsp = rsp;
            if (album != null)
            {
                if ((rsp.stAlbumComment != null))
                {
                    float score = (float) rsp.stAlbumComment.score;
                    int humanNum = rsp.stAlbumComment.humanNum;
                    setScore(score);
                    checkRequestCode(humanNum);

                    String content = RadioUtil.getFormattedString(R.string.album_comment_content_desc, new Object[]{Float.valueOf(score), headerViewModel.commentNumText.get()});

                    headerViewModel.contentDesc.set(content);
                }
            }
            ShowCommentList commnts = rsp.commnts;
            if (commnts != null)
            {
                commentAdapter.setTotalCount(commnts.total);

                if ((commonInfo == null) || (commonInfo.isRefresh == 1))
                {
                    commentAdapter.setData(ShowCommentItem.wrapComments(rsp.hots, 1), ShowCommentItem.wrapComments(commnts.commnts, 0));
                }
                else
                {
                    commentAdapter.appendItems(ShowCommentItem.wrapComments(commnts.commnts, 0));
                }
            }
            myComments = rsp.myComment;
            boolean showUser = isNotEmpty(myComments);
            if (showUser)
            {
                updateAddButton(false);
                myComment = myComments.get(0);
                myCommentText = myComment.text;
                headerViewModel.setMyComment(myComment);
            }
            else
            {
                headerViewModel.showMyComment.set(false);
                updateAddButton(true);
            }
            refreshListState();
        }
    }

    /**
     * The write entry shows only when bit 64 of the album mask is set and the user has no comment;
     * status is stored so it can be recomputed.
     */
    private void updateAddButton(boolean status)
    {
        showWriteEntry = status;
        boolean showAddCommentButton = (album != null) && (BitFlagUtils.hasFlag(album.albumMask, 64)) && (showWriteEntry);

        headerViewModel.showAddComment.set(showAddCommentButton);
    }

    private void cacheComments(@NonNull String albumId, @NonNull GetCommentRsp rsp)
    {
        AlbumDetailService service = getCommentService();
        if (service != null)
        {
            service.saveAlbumCommentToDB(new AlbumCommentBiz(albumId, rsp));
        }
    }

    /**
     * A fresh network request always starts first, even when there is no cache. Loading stays
     * visible on a cache miss, so the network result is what hides it.
     */
    private void handleCachedComments(@NonNull BizResult result)
    {
        resetCommentInfo();
        AlbumCommentBiz data = (AlbumCommentBiz) result.getData();
        boolean failed = (data == null) || (data.getCommentRsp == null) || (data.getCommentRsp.commnts == null);
        if (failed)
        {
            Logger3.d("AlbumDetailCommentFragment", "onGetAlbumCommentFromDB() failed, errorCode=" + result.getResultCode() + " errorMsg=" + result.getResultMsg());
            return;
        }
        hideLoading();
        applyCommentRsp(data.getCommentRsp);
    }

    private void doLikeComment(String commentId, String albumId)
    {
        FollowService service = RadioContext.getInstance().getService(FollowService.class);
        if (service != null)
        {
            service.likeAlbumComment(getActivity(), null, null, commentId, albumId, this);
        }
        else
        {
            Logger3.e("AlbumDetailCommentFragment", "doLikeAlbumComment() service is null");
        }
    }

    private void playLikeAnimation(View view)
    {
        // Pivot type 1 with 0.5 scales the icon from its own center, growing to 1.5 times over 500
        // ms.
        ScaleAnimation animation = new ScaleAnimation(1.0F, 1.5F, 1.0F, 1.5F, 1, 0.5F, 1, 0.5F);
        animation.setDuration(500L);

        view.setAnimation(animation);
        animation.start();
    }

    /**
     * Formats the rating count. Below 10 it is padded with two spaces, up to 9999 it is shown as
     * is, below 100000 it gets one decimal (12345 becomes "1.2万"), below 10000000 it is rounded
     * (1234567 becomes "123万"), and above that it uses the larger unit (25000000 rounds 2.5 to
     * "3千万"). Zero or negative clears the text.
     */
    private void checkRequestCode(int humanNum)
    {
        String humanNumStr;
        if (humanNum > 0)
        {
            if (humanNum < 10)
            {
                humanNumStr = "  " + humanNum;
            }
            else if (humanNum < 10000)
            {
                humanNumStr = String.valueOf(humanNum);
            }
            else if (humanNum < 100000)
            {
                humanNumStr = String.format(Locale.US, "%.1f万", (float) humanNum / 10000.0F);
            }
            else if (humanNum < 10000000)
            {
                humanNumStr = String.format(Locale.US, "%d万", Math.round((float) humanNum / 10000.0F));
            }
            else
            {
                humanNumStr = String.format(Locale.US, "%d千万", Math.round((float) humanNum / 10000000.0F));
            }


            headerViewModel.commentNumText.set(RadioUtil.getFormattedString(R.string.album_detail_comment_num, new Object[]{humanNumStr}));
        }
        else
        {
            headerViewModel.commentNumText.set(null);
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Intent data)
    {
        super.onFragmentResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            // Result of the write screen. The new comment is always inserted into the list, the
            // score and write entry are updated, and the empty footer is dropped because there is
            // now content.
            case 1:
                if (resultCode == Activity.RESULT_OK)
                {
                    Bundle bundle = data.getExtras();
                    if ((bundle != null))
                    {
                        myComment = WupCodec.decode(ShowComment.class, bundle.getByteArray("COMMENT"));
                        float score = bundle.getFloat("ALBUM_SCORE", 0.0F);
                        addComment(myComment, true);
                        setScore(score);
                        updateAddButton(false);
                        pagingAdapter.removeFooterView(emptyView);
                    }
                    else
                    {
                        Logger3.d("AlbumDetailCommentFragment", "onFragmentResult() bundle is null");
                    }
                }
                break;
        }
    }

    /**
     * Makes comment the user's first own comment and shows it in the header. It is inserted into
     * the public list only when it has text and clearText is true, and only then is myCommentText
     * updated. A null comment changes nothing.
     */
    private void addComment(ShowComment comment, boolean clearText)
    {
        if (comment == null)
        {
            return;
        }
        String content = comment.text;

        if ((!TextUtils.isEmpty(content)) && (clearText))
        {
            ShowCommentItem ci = new ShowCommentItem(comment, 0);
            commentAdapter.addNewComment(ci);

            myCommentText = content;
        }
        // Replaces the first entry in place so other entries keep their positions; an empty list
        // is swapped for a new one holding only this comment.
        if (!RadioUtil.isCollectionEmpty(myComments))
        {
            myComments.remove(0);
            myComments.add(0, comment);
        }
        else
        {
            ArrayList<ShowComment> myComments = new ArrayList();
            myComments.add(0, comment);
            this.myComments = myComments;
        }

        headerViewModel.setMyComment(comment);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        unregisterModifyReceiver();
        unregisterDeleteReceiver();
        unregisterAlbumStatus();
        EventBus.getInstance().unregister(this);
    }

    private void showLoading()
    {
        if (loadingView != null)
        {
            loadingView.show();
        }
    }

    private void hideLoading()
    {
        if (loadingView != null)
        {
            loadingView.hide();
        }
    }

    /**
     * Removes only the first item whose comment id matches, then lets the adapter drop section
     * headers left with no items. An empty id is ignored.
     */
    private void removeComment(String commentId)
    {
        if (TextUtils.isEmpty(commentId))
        {
            return;
        }
        Iterator<ShowCommentItem> iterator = commentAdapter.getItems().iterator();
        while (iterator.hasNext())
        {
            ShowCommentItem commentItem = iterator.next();
            if ((commentItem.comment != null) && (TextUtils.equals(commentItem.comment.commentID, commentId)))
            {
                iterator.remove();
                commentAdapter.removeComment(commentItem);
                break;
            }
        }
        commentAdapter.removeEmptyHeaders();
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * A comment with text replaces the matching list item's comment, unless the previous edit had
     * already removed it from the list, in which case the flag is just reset. A comment without
     * text is removed and myCommentText cleared, so a later edit with text is reinserted by
     * addComment.
     */
    private void updateComment(ShowComment comment)
    {
        if (comment == null)
        {
            return;
        }
        if (!TextUtils.isEmpty(comment.text))
        {
            if (commentRemoved)
            {
                commentRemoved = false;
            }
            else
            {
                // The loop update clause only calls hasNext; the iterator advances solely through
                // next() in the body.
                for (Iterator<ShowCommentItem> iterator = commentAdapter.getItems().iterator();; iterator.hasNext())
                {
                    if (!iterator.hasNext())
                    {
                        break;
                    }
                    ShowCommentItem commentItem = iterator.next();
                    if ((commentItem.comment == null) || (!TextUtils.equals(commentItem.comment.commentID, comment.commentID)))
                    {
                        continue;
                    }
                    commentItem.comment = comment;
                    break;
                }
            }
            commentAdapter.notifyDataSetChanged();
        }
        else
        {
            // A comment without text is taken out of the public list
            removeComment(comment.commentID);
            commentRemoved = true;
            myCommentText = "";
        }
    }

    /**
     * Shows loading and asks for the cached response; handleCachedComments then starts the network
     * request.
     */
    private void reloadComments()
    {
        showLoading();
        AlbumDetailService service = getCommentService();
        if ((service != null) && (album != null))
        {
            service.getAlbumCommentFromDB2(album.albumID, this);
        }
    }

    @Override
    public boolean onLoadMoreRequested(RadioPullToRefreshListView radioPullToRefreshListView, RadioPullToRefreshListView.EventSource eventSource)
    {
        // Loads the page after the one described by the current commonInfo.
        requestComments();
        return false;
    }

    @Override
    public void onLoadMoreFinished(RadioPullToRefreshListView radioPullToRefreshListView)
    {
    }

    @Override
    public void a(PullToRefreshBase<ListView> refreshView)
    {
    }

    @Override
    public void b(PullToRefreshBase<ListView> refreshView)
    {
    }

    private void registerModifyReceiver()
    {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_modify_album_comment");
        AppContext.getInstance().getLocalBroadcastManager().registerReceiver(modifyReceiver, filter);
    }

    private void unregisterModifyReceiver()
    {
        if (modifyReceiver != null)
        {
            AppContext.getInstance().getLocalBroadcastManager().unregisterReceiver(modifyReceiver);
        }
    }

    /**
     * Registers the same listener for target types 0 and 3; unregisterAlbumStatus removes exactly
     * these two.
     */
    private void registerAlbumStatus()
    {
        if (album != null)
        {
            PaySyncBroadcast.getInstance().addListener(album.albumID, null, 0, albumStatusListener);

            PaySyncBroadcast.getInstance().addListener(album.albumID, null, 3, albumStatusListener);
        }
    }

    private void unregisterAlbumStatus()
    {
        if (album != null)
        {
            PaySyncBroadcast.getInstance().removeItemListener(album.albumID, null, 0, albumStatusListener);

            PaySyncBroadcast.getInstance().removeItemListener(album.albumID, null, 3, albumStatusListener);
        }
    }

    private void registerDeleteReceiver()
    {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_delete_album_comment");
        AppContext.getInstance().getLocalBroadcastManager().registerReceiver(deleteReceiver, filter);
    }

    private void unregisterDeleteReceiver()
    {
        if (deleteReceiver != null)
        {
            AppContext.getInstance().getLocalBroadcastManager().unregisterReceiver(deleteReceiver);
        }
    }

    /**
     * The empty footer appears only when the user has no own comment and the adapter has no items.
     * Removing it before adding keeps it from being attached twice.
     */
    private void refreshListState()
    {
        if (isNotEmpty(myComments))
        {
            pagingAdapter.removeFooterView(emptyView);
        }
        else
        {
            if (commentAdapter.getCount() < 1)
            {
                pagingAdapter.removeFooterView(emptyView);
                pagingAdapter.addFooterView(emptyView);
            }
            else
            {
                pagingAdapter.removeFooterView(emptyView);
            }
        }
    }

    /**
     * Negative scores are ignored, so the header keeps its earlier values. Stars are half the
     * score: 8.6 gives 4.3.
     */
    private void setScore(float score)
    {
        if (score >= 0)
        {
            headerViewModel.starRating.set(score / 2.0F);
            headerViewModel.scoreText.set(formatScore(score));
        }
    }

    /**
     * Scores of 10 or more show as "10"; others get one decimal, so 8.64 gives "8.6".
     */
    private static String formatScore(float score)
    {
        if (score >= 0.0F)
        {
            if (score >= 10.0F)
            {
                return String.valueOf(10);
            }
            return String.format(Locale.US, "%.1f", new Object[]{Float.valueOf(score)});
        }
        return null;
    }
}
