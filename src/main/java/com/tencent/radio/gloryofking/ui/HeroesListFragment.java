package com.tencent.radio.gloryofking.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;

import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.HeroesPageViewModel;
import zalrenix.ListRefreshBinding;

/**
 * 英雄列表页 (nextradio://herolist): the hero columns of HeroesPageViewModel in a pull-to-refresh list.
 * Cached columns show first, then the network page replaces them; a pull down requests it again.
 */
public class HeroesListFragment extends RadioBaseFragment
{
    static
    {
        // Pairs this fragment with the activity that hosts it.
        register(HeroesListFragment.class, GloryOfKingActivity.class);
    }

    private HeroesPageViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        ListRefreshBinding binding = DataBindingUtil.inflate(inflater, R.layout.hero_page_fragment_layout, container, false);
        viewModel = new HeroesPageViewModel(this, binding.listView);
        binding.setItem(viewModel);
        binding.listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>()
        {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                viewModel.requestData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
            {
            }
        });
        setNavigateUp(true);
        viewModel.loadFromDb();
        return binding.getRoot();
    }
}
