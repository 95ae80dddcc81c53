/*
 * Builds one tab page of the script category pager. It reads its tab position from the arguments
 * and creates a ScriptCategoryListPresenter for that position. It then binds a
 * LoadingListViewModel wrapping the presenter's adapter and listener to the inflated layout.
 */
package com.tencent.radio.ugc.script.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.LoadingListBinding2;
import zalrenix.LoadingListViewModel;
import zalrenix.ScriptCategoryListPresenter;

public class ScriptCategorySubTabFragment extends RadioBaseFragment {

    private ScriptCategoryListPresenter presenter;

    private int tabIndex;

    static
    {
        register(ScriptCategorySubTabFragment.class, ScriptActivity.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Must run before the presenter is built, because the presenter takes tabIndex. With no
        // arguments tabIndex stays 0; with arguments lacking the key it becomes -1.
        onCountdownFinished();
        LoadingListBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.radio_script_category_sub_tab_layout,
                container, false);
        presenter = new ScriptCategoryListPresenter(this, tabIndex);
        // The layout binds a LoadingListViewModel: it takes the presenter's adapter and load-more listener and shares its hasMore.
        LoadingListViewModel item = new LoadingListViewModel(presenter.getAdapter(), presenter.createRefreshListener());
        item.hasMore.set(presenter.hasMore.get());
        // The presenter is repointed at the view model's field, so hasMore updates the presenter
        // makes later reach the bound layout.
        presenter.hasMore = item.hasMore;
        binding.setItem(item);

        return binding.getRoot();
    }

    private void onCountdownFinished()
    {
        Bundle bundle = getArguments();
        if (bundle == null)
        {
            return;
        }

        tabIndex = bundle.getInt("KEY_TAB_INDEX", -1);
    }
}
