/*
 * Shows a topic page whose content and collect state live in an IssuePageViewModel, created once
 * in onCreate from the fragment arguments. onCreateView binds the layout, list and locate button
 * to the model, loads cached data and then refreshes. It also registers two observers that keep
 * the collect menu item's icon and visibility in step with the model. The menu item may be created
 * before or after those observers fire, so each side checks for the other, and onCreateOptionsMenu
 * applies the current state itself. Load errors show a retry view that refreshes again, as does a
 * finished login.
 */
package com.tencent.radio.issue.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.core.view.MenuItemCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.Logger3;
import zalrenix.RadioUtil;
import zalrenix.StatusBarUtils;
import zalrenix.ThemeUtils;
import zalrenix.LocateButtonHelper;
import zalrenix.RadioIssueListBaseBinding;
import zalrenix.IssuePageViewModel;
import zalrenix.ShareReportUtil;

public class IssueFragment extends RadioBaseFragment
{
    private View rootView21;
    private IssuePageViewModel viewModel;
    private MenuItem collectMenuItem;

    /**
     * Shows or hides the collect item as collectAllowed changes. It does nothing until the options
     * menu has created the item.
     */
    private Observable.OnPropertyChangedCallback visibilityCallback = new Observable.OnPropertyChangedCallback()
    {
        @Override
        public void onPropertyChanged(Observable observable, int i)
        {
            if (collectMenuItem != null && viewModel != null)
            {
                collectMenuItem.setVisible(viewModel.collectAllowed.get());
            }
        }
    };

    private Observable.OnPropertyChangedCallback collectCallback = new Observable.OnPropertyChangedCallback()
    {
        @Override
        public void onPropertyChanged(Observable observable, int i)
        {
            if (collectMenuItem != null && viewModel != null)
            {
                updateCollectIcon(viewModel.collected.get());
            }
        }
    };

    /**
     * Runs when the class loads, pairing this fragment with IssueActivity so it can be opened in
     * its own activity.
     */
    static
    {
        registerFragmentActivity(IssueFragment.class, IssueActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The model is created here rather than in onCreateView. With setRetainInstance(true),
        // onCreate is not repeated after a configuration change, so the model and its loaded data
        // carry over while the view is rebuilt.
        viewModel = new IssuePageViewModel(this);
        viewModel.readArguments(getArguments());
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        Logger3.info("issue.IssueFragment", "onCreateView()");
        // Sets up the title, up navigation and options menu before the layout is inflated.
        onCountdownFinished();

        RadioIssueListBaseBinding viewBinding = DataBindingUtil.inflate(inflater, R.layout.radio_issue_layout, container,
                false);
        rootView21 = viewBinding.getRoot();

        viewBinding.setItem(viewModel);
        viewModel.bindListView(viewBinding.listView);

        viewModel.bindFloatingButton(
                LocateButtonHelper.createLocateButton((ViewGroup) rootView21));

        viewModel.setCallback(new IssuePageViewModel.IssuePageCallback()
        {
            @Override
            public void showError(String errorCode)
            {
                onWordSelected(errorCode);
            }

            @Override
            public void setTitleBar(int selectedId, String titleBarName)
            {
            }

            @Override
            public void onShared()
            {
                updateNavigateUp();
            }
        });

        // Cached content is loaded first so the page has something to show while refresh fetches
        // fresh data.
        viewModel.loadCachedIssue();
        viewModel.refresh();

        // The observers are removed only in onDestroy, not when the view goes away.
        viewModel.collected.addOnPropertyChangedCallback(collectCallback);
        viewModel.collectAllowed.addOnPropertyChangedCallback(visibilityCallback);

        StatusBarUtils.applyTitleBarPadding(rootView21);

        return rootView21;
    }

    @Override
    public void onDestroy()
    {
        // Tears down the model first, then detaches both observers so later field changes no
        // longer reach the menu item.
        viewModel.onDestroy();
        viewModel.collected.removeOnPropertyChangedCallback(collectCallback);
        viewModel.collectAllowed.removeOnPropertyChangedCallback(visibilityCallback);

        super.onDestroy();
    }

    private void onCountdownFinished()
    {
        deliverResult().restoreBackground();
        deliverResult().setTitle2(RadioUtil.getString(R.string.topic_detail_title));
        setHasOptionsMenu(true);
        setNavigateUp(true);
        ActionBar actionBar = deliverResult().getActionBar();
        if (actionBar != null)
        {
            actionBar.setHomeAsUpIndicator(ThemeUtils.getSkinDrawable(getContext(), R.attr.skin_navbar_back_drawable_selector));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.issue_detail_menu, menu);

        collectMenuItem = menu.findItem(R.id.issue_menu_collect);
        // viewModel is set in onCreate, which runs before the menu is built, so this normally
        // syncs the icon and visibility with the model's current values.
        if (viewModel != null)
        {
            updateCollectIcon(viewModel.collected.get());
            collectMenuItem.setVisible(viewModel.collectAllowed.get());
        }

        ShareReportUtil.reportSimpleShare(true, "10114");
    }

    /**
     * Collect and share clicks are consumed here. Any other item, such as the home button, goes to
     * the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean eventHandled = true;

        switch (item.getItemId())
        {
            case R.id.issue_menu_collect:
                viewModel.onCollectionClick();
                break;
            case R.id.issue_menu_share:
                viewModel.performShare2();
                ShareReportUtil.reportSimpleShare(false, "10114");
                break;
            default:
                eventHandled = super.onOptionsItemSelected(item);
        }

        return eventHandled;
    }

    private void onWordSelected(String errorCode)
    {
        // Passes along the error string from the model. The retry action hides the error view and
        // calls refresh again, and it does nothing if the model is gone.
        showErrorTipWithAction(0, errorCode, null, true, true,
                RadioUtil.getString(R.string.show_click_retry), new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (viewModel != null)
                {
                    hideErrorView((ViewGroup) rootView21);
                    viewModel.refresh();
                }
            }
        });
        showErrorView((ViewGroup) rootView21);
    }

    @Override
    public void onLoginFinished2()
    {
        if (viewModel != null)
        {
            viewModel.refresh();
        }
    }

    /**
     * Assumes collectMenuItem is non-null; both callers check this before calling.
     */
    private void updateCollectIcon(boolean isCollected)
    {
        if (isCollected)
        {
            collectMenuItem.setIcon(R.drawable.collection_selected_icon);
            MenuItemCompat.setContentDescription(collectMenuItem, RadioUtil.getString(R.string.album_detail_header_collected_btn_desc));
        }
        else
        {
            collectMenuItem.setIcon(ThemeUtils.getSkinIcon(getContext(), R.attr.skin_collection_normal_icon));
            MenuItemCompat.setContentDescription(collectMenuItem, RadioUtil.getString(R.string.album_detail_header_uncollected_btn_desc));
        }
    }
}
