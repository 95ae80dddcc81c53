/*
 * Hosts the tabbed downloads screen. onCreateView inflates the layout through data binding, binds
 * a tab view model and opens the tab given in the arguments. It then sets up the title bar. The
 * view model is told to show content on each resume and showEmpty on destroy. The more menu item
 * opens a download management dialog, built once and reused, that shows storage used. Back first
 * dismisses that dialog when it is showing.
 */
package com.tencent.radio.local.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.DownloadManageDialog;
import zalrenix.DownloadManager2;
import zalrenix.MineDownloadTabPagerViewModel;
import zalrenix.RadioUtil;
import zalrenix.ShareStatTracker;
import zalrenix.DataSizeFormatter;
import zalrenix.ThemeUtils;
import zalrenix.TabPagerBindingBase;

public class MineDownloadFragment extends RadioBaseFragment
{
    static
    {
        registerActivity(MineDownloadFragment.class, MineDownloadActivity.class);
    }

    /**
     * Created lazily on the first more-menu tap and reused after that; it is dismissed on destroy.
     */
    private DownloadManageDialog spaceDialog;
    private MineDownloadTabPagerViewModel tabController;
    private View rootView22;

    @Override
    public void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
    {
        super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
        tabController = new MineDownloadTabPagerViewModel(this);
        TabPagerBindingBase binding = (TabPagerBindingBase)DataBindingUtil.inflate(paramLayoutInflater, R.layout.radio_mine_download_fragment_layout, paramViewGroup, false);
        binding.setViewModel(tabController);
        tabController.bindView(binding);
        // Must run after tabController is created and bound, because it may switch pages.
        onCountdownFinished();
        initActionBar(binding.getRoot());
        rootView22 = binding.getRoot();
        return rootView22;
    }

    private void onCountdownFinished()
    {
        Bundle localBundle = getArguments();
        if (localBundle != null)
        {
            // An absent key or a value of -1 leaves the view model's default page.
            int i = localBundle.getInt("_select_tab_index", -1);
            if (i != -1)
                tabController.setPage(i);
        }
    }

    private void initActionBar(View paramView)
    {
        getTitleBar().setTitle2(RadioUtil.getString3(R.string.download_mine_download));
        ActionBar localActionBar = getTitleBar().getActionBar();
        if (localActionBar != null)
            localActionBar.setHomeAsUpIndicator(ThemeUtils.getDrawableFromAttr(getContext(), R.attr.skin_navbar_back_drawable_selector));
        setNavigateUp(true);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (tabController != null)
            tabController.showContent();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (tabController != null)
            tabController.showEmpty();
        if (spaceDialog != null)
            spaceDialog.dismiss();
    }

    @Override
    public void onCreateOptionsMenu(Menu paramMenu, MenuInflater paramMenuInflater)
    {
        super.onCreateOptionsMenu(paramMenu, paramMenuInflater);
        paramMenuInflater.inflate(R.menu.radio_more, paramMenu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem paramMenuItem)
    {
        switch (paramMenuItem.getItemId())
        {
        default:
            return super.onOptionsItemSelected(paramMenuItem);
        case R.id.menu_more:
        }
        // Only menu_more reaches here; every other item goes to the base class.
        if (spaceDialog == null)
            spaceDialog = onFakeShowsEmpty();
        if (!spaceDialog.isShowing())
        {
            spaceDialog.showInFragment(this);
            ShareStatTracker.reportManageDialogShow();
        }
        // Returns false even after the dialog has been shown.
        return false;
    }

    @NonNull
    private DownloadManageDialog onFakeShowsEmpty()
    {
        DownloadManageDialog localDownloadManageDialog = new DownloadManageDialog(this, getActivity(), true);
        localDownloadManageDialog.setDownloadManageVisible(true);
        // The tip lists the sum first and then both parts: a filtered 30 MB from category 1 and 20
        // MB from category 2 show as 50 MB, 30 MB and 20 MB.
        long l1 = DownloadManager2.getInstance().getCategoryBytesFiltered(1, true);
        long l2 = DownloadManager2.getInstance().getCategoryBytes(2);
        localDownloadManageDialog.setSpaceTip(RadioUtil.getFormattedString(R.string.local_download_space_tip_all, new Object[] { DataSizeFormatter.formatSize(l1 + l2), DataSizeFormatter.formatSize(l1), DataSizeFormatter.formatSize(l2) }));
        return localDownloadManageDialog;
    }

    @Override
    public boolean onBackPressed()
    {
        // While the dialog is visible, back only dismisses it and is consumed.
        if ((spaceDialog != null) && (spaceDialog.isShowing()))
        {
            spaceDialog.dismiss();
            return true;
        }
        return super.onBackPressed();
    }
}
