/*
 * Shows one channel's list in a pull-to-refresh recycler view and hands loading and binding to
 * ChannelTabFragmentPresenter, built with the channel id and teen mode from the fragment
 * arguments. Loading is lazy: onCreateView and setUserVisibleHint both call tryRequestData, which
 * asks the presenter to load only once the view exists and the fragment is visible, whichever of
 * the two comes last. The presenter's first visible position is saved and handed back to the new
 * presenter after recreation. onWordSelected shows an error page whose retry reloads data from the
 * store.
 */
package com.tencent.radio.channel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView;

import zalrenix.ChannelTabFragmentPresenter;
import zalrenix.FrameListBinding;
import zalrenix.Logger3;
import zalrenix.RadioUtil;

public class CommonChannelFragment extends RadioBaseFragment {
    private boolean viewCreated = false;
    private String channelId = null;
    private String channelName = null;
    private boolean teenMode = false;
    private ChannelTabFragmentPresenter channelPresenter;
    private View rootView17;
    /**
     * -1 unless a saved position was restored in onCreate.
     */
    private int scrollPosition = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        if (savedInstanceState != null) {
            // Read here so initView can pass it to the presenter when the view is built.
            scrollPosition = savedInstanceState.getInt("KEY_POSITION");
        }

        if (bundle != null) {
            channelId = bundle.getString("KEY_CHANNEL_ID");
            channelName = bundle.getString("KEY_CHANNEL_NAME");
            teenMode = bundle.getBoolean("KEY_IS_TEEN_MODE", false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Only becoming visible triggers a load; hiding does nothing.
            tryRequestData(true);
        }
    }

    private void tryRequestData(boolean isOverdue) {
        // isOverdue carries the visibility hint here. Example: the hint arrives before
        // onCreateView, so viewCreated is false and nothing loads; onCreateView then calls again
        // with a true hint and the load runs.
        boolean canRequest = isOverdue && viewCreated;
        // The channel id and name built by onCountdownFinished are the first argument of this log
        // call.
        Logger3.info(onCountdownFinished(),"canRequest:" + canRequest + ", mIsViewCreated:" + viewCreated + ", visibleHint:" + getUserVisibleHint());
        if (canRequest) {
            channelPresenter.lazyRequestDataIfNeed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameListBinding binding = DataBindingUtil.inflate(inflater, R.layout
.common_channel_fragment_layout, container, false);
        // initView must run first, because it creates the presenter that tryRequestData calls.
        initView(binding);
        // 延迟加载
        tryRequestData(getUserVisibleHint());
        return binding.getRoot();
    }

    private void initView(FrameListBinding binding) {
        rootView17 = binding.getRoot();
        RadioPullToRefreshRecycleView pullToRefresh = binding.listView;
        pullToRefresh.applyDefaultConfig();
        channelPresenter = new ChannelTabFragmentPresenter(this, pullToRefresh, channelId, teenMode);
        channelPresenter.setScrollPosition(scrollPosition);
        RecyclerView.ItemAnimator itemAnimator = pullToRefresh.getRecyclerView().getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) itemAnimator;
            // Turning off change animations and zeroing add and remove durations makes list
            // updates appear without animation; this applies only when the animator is a
            // SimpleItemAnimator.
            simpleItemAnimator.setSupportsChangeAnimations(false);
            simpleItemAnimator.setAddDuration(0);
            simpleItemAnimator.setRemoveDuration(0);
        }
        binding.setViewModel(channelPresenter);
        viewCreated = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so visibility changes after the view is gone do not reach the presenter.
        viewCreated = false;
    }

    public void onWordSelected(String keyword) {
        // The keyword is shown as the error message text, with a retry button.
        showErrorTipWithAction(0, keyword, null, true, true, RadioUtil.getString3(R.string.show_click_retry),  
                view -> {
                    // The retry hides the error page and reloads from the store, only while the
                    // presenter and root view exist.
                    if (channelPresenter != null && rootView17 != null) {
                        hideErrorView((ViewGroup) rootView17);
                        channelPresenter.requestDataFromDB();
                    }
                });
        //失败时候显示错误页面
        showErrorView((ViewGroup) rootView17);
    }

    @Override
    public boolean isThemeEnabled() {
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (channelPresenter != null) {
            // Without a presenter the key is not written, and onCreate then reads getInt's default
            // of 0.
            outState.putInt("KEY_POSITION", channelPresenter.getFirstVisiblePosition());
        }
        super.onSaveInstanceState(outState);
    }

    private String onCountdownFinished()
    {
        return "CommonChannelFragment:"+channelId+":"+channelName;
    }
}
