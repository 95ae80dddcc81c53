/*
 * Drives the page listing who liked one comment. loadComments asks MessageCenterService for a page
 * and passes itself as the listener. Results come back to handleResult, where id 31013 marks a
 * refresh and 31015 a load-more, matching the ids the service picks from the refresh flag. A
 * refresh replaces the adapter rows and binds the header, while a load-more appends rows. Both
 * keep the server's latest CommonInfo as the paging state for the next request and use its hasMore
 * to tell the list whether more pages exist.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetCommentLikeListRsp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;
import com.tencent.radio.message.ui.CommentLikeFragment;

/**
 * 评论被点赞列表页面viewModel
 */

public class CommentLikeViewModel extends FragmentViewModel implements
        RadioPullToRefreshListView.OnLoadMoreListener {
    public CommentLikeAdapter adapter;
    public HeaderFooterAdapter<CommentLikeAdapter> adapterWrapper;
    public final ObservableBoolean loading = new ObservableBoolean(false);
    private RadioPullToRefreshListView listView;
    private String commentId;
    private CommentLikeHeaderViewModel headerViewModel;
    /**
     * Paging state sent with every request. It starts empty and is replaced by each valid response
     * that carries one.
     */
    private CommonInfo commonInfo;
    /**
     * Inflated once in the constructor, but only placed in the list after the first valid refresh.
     */
    private View headerView;

    public CommentLikeViewModel(@NonNull RadioBaseFragment fragment, String commentId,
                                RadioPullToRefreshListView listView) {
        super(fragment);
        this.commentId = commentId;
        commonInfo = new CommonInfo();
        adapter = new CommentLikeAdapter(fragment);
        adapterWrapper = new HeaderFooterAdapter<>(adapter);
        this.listView = listView;
        // listView must be assigned before this call, because the header is inflated against its
        // refreshable view.
        initHeader();
    }

    public void loadComments(boolean refresh) {
        MessageCenterService service = getService();
        // With no service registered, nothing is requested and loading keeps its value.
        if (service != null) {
            if (refresh) {
                commonInfo.isRefresh = 1;
            }
            // loading is cleared by both refresh and load-more results.
            loading.set(true);
            service.requestCommentLikeList(commonInfo, commentId, this, refresh);
        }
    }

    private MessageCenterService getService() {
        return RadioContext.getInstance().getService(MessageCenterService.class);
    }

    private void initHeader() {
        ViewGroup parent = (ViewGroup) listView.getRefreshableView();
        AsyncImageBinding headerBinding = DataBindingUtil.inflate(
                LayoutInflater.from(fragment.getContext()), R.layout.comment_like_header_layout,
                parent, false);
        headerView = headerBinding.getRoot();
        headerViewModel = new CommentLikeHeaderViewModel(fragment);
        headerBinding.setModel(headerViewModel);
    }

    @Override
    public boolean onLoadMoreRequested(RadioPullToRefreshListView listView, RadioPullToRefreshListView.EventSource source) {
        // A load-more sends the current commonInfo without setting isRefresh.
        loadComments(false);
        return true;
    }

    @Override
    public void onLoadMoreFinished(RadioPullToRefreshListView listView) {
    }

    @Override
    protected void handleResult(@NonNull BizResult result) {
        switch (result.getId()) {
            case 31013:
                onGetCommentLikeResult(result);
                break;
            case 31015:
                onLoadMoreResult(result);
                break;
            default:
                break;
        }
    }

    private void onGetCommentLikeResult(BizResult result) {
        if (result.getSucceed()) {
            GetCommentLikeListRsp rsp = (GetCommentLikeListRsp) result.getData();
            // A response counts only when it has a comment and a non-empty user list. A comment
            // with zero likes therefore shows the empty view rather than an empty list.
            if (isValidResponse(rsp)) {
                headerViewModel.bindComment(rsp.comment);
                adapter.setData(rsp.users);
                addHeaderIfNeeded();
                if (rsp.commonInfo != null) {
                    commonInfo = rsp.commonInfo;
                }
                adapterWrapper.notifyDataChanged();
            } else {
                ((CommentLikeFragment) fragment).showEmptyView(RadioUtil.getString(R.string.glory_of_king_no_data));
                Logger.e("CommentLikeFragmentVM", "rsp data has problem");
            }
        } else {
            if(result.getResultCode() == -4404){
                // Result code -4404 adds a warning banner with the comment_like_delete text. Every
                // failure still shows the server message in the empty view.
                BannerTips.showWarningTip(fragment.getContext(),RadioUtil.getString(R.string.comment_like_delete));
            }
            ((CommentLikeFragment) fragment).showEmptyView(result.getResultMsg());
            Logger.e("CommentLikeFragmentVM", "onGetCommentLikeList is null");
        }
        loading.set(false);
        listView.setRefreshComplete(true);
        // hasMore comes from the last accepted CommonInfo. An invalid or failed response leaves
        // the previous value, so hasMore 1 from an earlier page keeps load-more enabled.
        listView.setLoadMoreComplete(commonInfo.hasMore == 1);
    }

    private void onLoadMoreResult(BizResult result) {
        if (result.getSucceed()) {
            GetCommentLikeListRsp data = (GetCommentLikeListRsp) result.getData();
            if (isValidResponse(data)) {
                headerViewModel.bindComment(data.comment);
                // Rows are appended and the header is rebound from this page's comment, but no
                // header is added on this path.
                adapter.addData(data.users);
                if (data.commonInfo != null) {
                    commonInfo = data.commonInfo;
                }
                adapterWrapper.notifyDataChanged();
            } else {
                Logger.e("CommentLikeFragmentVM", "loadmore rsp data has problem");
            }
        } else {
            BannerTips.showWarningTip(fragment.getContext(), result.getResultMsg());
            Logger.e("CommentLikeFragmentVM", "onGetCommentLikeFromLoadMore");
        }
        loading.set(false);
        listView.setLoadMoreComplete(commonInfo.hasMore == 1);
    }

    private static boolean isValidResponse(GetCommentLikeListRsp rsp) {
        return rsp != null && rsp.comment != null && !RadioUtil.isCollectionEmpty(rsp.users);
    }

    private void addHeaderIfNeeded() {
        // The count check stops repeated refreshes from stacking a second copy of the header.
        if (adapterWrapper.getHeaderCount() == 0) {
            adapterWrapper.addHeaderView(headerView);
        }
    }
}
