/*
 * Shows the shows tab of an anthology detail page in a RecyclerView. It takes the show-list view
 * model from the parent AnthologyDetailFragment, asks it to load the page near the first visible
 * row whenever scrolling stops, and releases it when this fragment is destroyed.
 */
package com.tencent.radio.anthology.ui;

import EVBEBEX.Anthology;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.AnthologyDetailShowListViewModel;
import zalrenix.RecyclerListBinding;

public class AnthologyDetailShowFragment extends RadioBaseFragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        Bundle bundle = getArguments();
        Anthology anthology = bundle == null
                              ? null
                              : (Anthology) bundle.getSerializable("KEY_ANTHOLOGY");

        // With no anthology in the arguments, no view and no presenter are created, so onDestroy
        // skips release.
        if (anthology == null)
        {
            return null;
        }

        RecyclerListBinding binding = DataBindingUtil.inflate(inflater, R.layout
                .radio_anthology_detail_show_layout, container, false);

        AnthologyDetailFragment detailFragment = (AnthologyDetailFragment) getParentFragment();
        // This is the parent's view model, not a new one, so the parent and this page share its
        // state.
        presenter = detailFragment.onPlayStarted();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Child views are recycled back to the pool when the RecyclerView detaches.
        layoutManager.setRecycleChildrenOnDetach(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                {
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    // Loads from one row above the first visible row, clamped at 0. For example,
                    // first visible 5 loads from 4, and first visible 0 loads from 0.
                    presenter.loadPage(Math.max(0, firstVisibleItem - 1));
                }
            }
        });
        binding.setViewModel(presenter);

        return binding.getRoot();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (presenter != null)
        {
            // Released here even though the parent fragment created it.
            presenter.release();
        }
    }

    private AnthologyDetailShowListViewModel presenter;
}
