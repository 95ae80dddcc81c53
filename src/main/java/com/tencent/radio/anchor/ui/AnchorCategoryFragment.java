/*
 * Shows an anchor category screen. onCreate reads the category id and title from the arguments,
 * and onCreateView inflates the tab layout, creates an AnchorCategoryTabViewModel for that id,
 * binds it to the views and starts loading. The view model must exist before initViews, because
 * initViews calls bindView on it, and loadData runs only after binding.
 */
package com.tencent.radio.anchor.ui;

import zalrenix.StatusBarUtils;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.AnchorCategoryTabViewModel;
import zalrenix.Logger3;
import zalrenix.ThemeUtils;
import zalrenix.ToastUtils;
import zalrenix.AnchorTabsBinding;

public class AnchorCategoryFragment extends RadioBaseFragment
{
    /**
     * The arguments are read here so that categoryId is set before onCreateView passes it to the
     * view model.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        onCountdownFinished();
        Logger3.info("AnchorCategoryFragment", "onCreate()");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        Logger3.info("AnchorCategoryFragment", "onCreateView()");
        AnchorTabsBinding anchorTabsBinding = DataBindingUtil.inflate(inflater, R.layout
                .radio_anchor_category_layout, container, false);
        presenter = new AnchorCategoryTabViewModel(this, categoryId);
        anchorTabsBinding.setViewModel(presenter);
        View root = anchorTabsBinding.getRoot();
        initViews(root);

        presenter.loadData();
        return root;
    }

    /**
     * With no arguments this shows an error tip, logs and finishes the host activity; categoryId
     * and title2 then stay null.
     */
    private void onCountdownFinished()
    {
        Bundle bundle = getArguments();
        if (bundle == null)
        {
            ToastUtils.showInfoTip(getActivity(), R.string.boot_param_invalid);
            Logger3.error("AnchorCategoryFragment", "argument is null");
            getActivity().finish();
            return;
        }

        categoryId = bundle.getString("KEY_ACNHOR_CATEGORY_ID");
        title2 = bundle.getString("KEY_TITLE");
    }

    private void initViews(View root)
    {
        initTitleBar(root);
        presenter.bindView(root);
    }

    private void initTitleBar(View root)
    {
        StatusBarUtils.applyTitleBarPadding(root);

        // The action bar background takes the theme's skinB1 colour. Without an action bar, only
        // the up navigation and the title are set.
        ActionBar actionBar = deliverResult().getActionBar();
        if (actionBar != null)
        {
            actionBar.setBackgroundDrawable(new ColorDrawable(ThemeUtils.getSkinColor(getContext(), R.attr
                    .skinB1)));
        }
        setNavigateUp(true);
        setTitle(title2);
    }

    private String categoryId;
    private String title2;
    private AnchorCategoryTabViewModel presenter;

    static
    {
        // Runs once when the class loads and pairs this fragment with AnchorActivity through
        // register.
        register(AnchorCategoryFragment.class, AnchorActivity.class);
    }
}
