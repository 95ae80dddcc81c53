package com.tencent.radio.gloryofking.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView;

import zalrenix.ChannelDetailViewModel;
import zalrenix.RadioPullRefreshBinding;

/**
 * 王者荣耀频道页 (nextradio://gloryofking): the channel detail rows of ChannelDetailViewModel in a
 * pull-to-refresh list; cached rows first, then a refresh; a pull down refreshes, load-more pages on.
 */
public class GloryOfKingFragment extends RadioBaseFragment
{
    static
    {
        // Pairs this fragment with the activity that hosts it.
        register(GloryOfKingFragment.class, GloryOfKingActivity.class);
    }

    private ChannelDetailViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        RadioPullRefreshBinding binding = DataBindingUtil.inflate(inflater, R.layout.glory_of_king_fragment_layout, container, false);
        viewModel = new ChannelDetailViewModel(this, binding.recyclerView);
        binding.setViewModel(viewModel);
        binding.recyclerView.setOnRefreshListener(new RadioPullToRefreshRecycleView.OnRefreshListener()
        {
            @Override
            public void onRefresh(RadioPullToRefreshRecycleView view)
            {
                viewModel.requestData(true);
            }
        });
        setNavigateUp(true);
        viewModel.loadFromDb();
        return binding.getRoot();
    }
}
