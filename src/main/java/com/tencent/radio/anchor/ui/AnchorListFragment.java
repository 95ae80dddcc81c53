/*
 * Shows the list of recommended anchors. onCreate reads the title from the arguments; onCreateView
 * inflates the list, creates a RecommendAnchorViewModel with that title, sets up the title bar and
 * then starts loading recommendations. The static block pairs the fragment with
 * DiscoveryColumnActivity.
 */
package com.tencent.radio.anchor.ui;

import zalrenix.StatusBarUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.discovery.ui.DiscoveryColumnActivity;

import zalrenix.Logger3;
import zalrenix.RadioUtil;
import zalrenix.RecommendAnchorViewModel;
import zalrenix.PullRefreshListBinding;
import zalrenix.ToastUtils;

public class AnchorListFragment extends RadioBaseFragment
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        onFakeShowsEmpty();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        PullRefreshListBinding recommendReadingBinding = DataBindingUtil.inflate(inflater, R.layout
                .radio_anchor_list_layout, container, false);

        // The view model must exist before onCountdownFinished runs, because that method calls
        // loadRecommend on it.
        presenter = new RecommendAnchorViewModel(AnchorListFragment.this, title3);
        recommendReadingBinding.setViewModel(presenter);

        initTitleBar(recommendReadingBinding.getRoot());

        onCountdownFinished();

        return recommendReadingBinding.getRoot();
    }

    private void onCountdownFinished()
    {
        presenter.loadRecommend();
    }

    private void initTitleBar(View root)
    {
        deliverResult().restoreBackground();
        setNavigateUp(true);
        setTitle(title3);
        StatusBarUtils.applyTitleBarPadding(root);
    }

    private void onFakeShowsEmpty()
    {
        Bundle bundle = getArguments();
        if (bundle == null)
        {
            ToastUtils.showInfoTip(getActivity(), R.string.boot_param_invalid);
            Logger3.error("discovery.AnchorListFragment", "argument is null");
            getActivity().finish();
            return;
        }

        title3 = bundle.getString("KEY_TITLE");
        // A missing or empty title falls back to the discovery_anchor_recommend string resource,
        // so the view model and the title bar get that text instead.
        if (TextUtils.isEmpty(title3))
        {
            title3 = RadioUtil.getString3(R.string.discovery_anchor_recommend);
        }
    }

    private String title3;
    private RecommendAnchorViewModel presenter;

    static
    {
        register(AnchorListFragment.class, DiscoveryColumnActivity.class);
    }
}
