/*
 * Shows the likes on one comment. onCreate reads the comment id from the arguments and closes the
 * host when the id is missing, then sends a page-view report. onCreateView inflates the list
 * layout, builds CommentLikeViewModel with that id and the list view, sets up the action bar and
 * starts the first load. When loading fails, showEmptyView shows an error page whose retry button
 * hides it and loads again.
 */
package com.tencent.radio.message.ui;

import EVBEBEX.DoReportV2Record;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;

import zalrenix.BannerTips;
import zalrenix.BizReportManager;
import zalrenix.BaseRefreshListBinding;
import zalrenix.CommentLikeViewModel;
import zalrenix.Logger3;
import zalrenix.RadioUtil;
import zalrenix.ReportRecordFactory2;

/**
 * 评论赞：点击过赞的评论
 */
public class CommentLikeFragment extends RadioBaseFragment
{
    /**
     * The static block runs when the class is first loaded, tying this fragment to
     * CommentLikeActivity through the base class's register call.
     */
    static
    {
        register(CommentLikeFragment.class, CommentLikeActivity.class);
    }

    private RadioPullToRefreshListView listView;
    private CommentLikeViewModel presenter;
    private ViewGroup rootView;
    /**
     * Id of the comment whose likes are listed. It stays null when there are no arguments and is
     * "" when the key is absent.
     */
    private String commentId;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        onWordSelected();

        DoReportV2Record record = ReportRecordFactory2.buildRecordType1("344", "1");
        BizReportManager.getInstance().reportV2(record);
    }

    /**
     * 读取评论ID，缺失时关闭页面
     */
    private void onWordSelected()
    {
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            commentId = bundle.getString("KEY_COMMENT_ID", "");
        }
        // isEmpty catches both cases: a missing bundle (commentId still null) and a missing or
        // empty key (""). Either one shows a warning tip and closes the host.
        if (TextUtils.isEmpty(commentId))
        {
            Logger3.error("CommentLikeFragment", "commentId is null");
            BannerTips.showWarningTip(getContext(), R.string.boot_param_invalid);
            finishHost();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        BaseRefreshListBinding binding = (BaseRefreshListBinding) DataBindingUtil.inflate(inflater,
                R.layout.radio_comment_like_page_layout, container, false);
        rootView = (ViewGroup) binding.getRoot();
        listView = binding.listView;
        // The view model gets the id read in onCreate, so onWordSelected must have run before this
        // line.
        presenter = new CommentLikeViewModel(this, commentId, listView);
        binding.setData(presenter);
        binding.executePendingBindings();

        onFakeShowsEmpty();
        // This passes true, the same argument the retry handler in showEmptyView uses.
        presenter.loadComments(true);

        return rootView;
    }

    /**
     * 初始化页面
     */
    private void onFakeShowsEmpty()
    {
        //actionbar
        isContentRoot();

        listView.setLoadMoreEnabled(true);
    }

    /**
     * actionbar
     */
    private void isContentRoot()
    {
        setNavigateUp(true);
        setTitle(RadioUtil.getString3(R.string.comment_like));
    }

    /**
     * 显示加载失败页面，点击重试时重新加载
     */
    public void showEmptyView(String errMsg)
    {
        showErrorTipWithAction(0, errMsg, null, true, true, RadioUtil.getString3(R.string.show_click_retry),
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // presenter and rootView are only set in onCreateView, so a tap that
                        // arrives before the view exists does nothing.
                        if (presenter != null && rootView != null)
                        {
                            CommentLikeFragment.this.hideErrorView(rootView);
                            presenter.loadComments(true);
                        }
                    }
                });
        // The error content and retry action are set first, then the error view is shown over
        // rootView. The click handler hides it again before reloading.
        showErrorView(rootView);
    }
}
