/*
 * One tab of the downloads screen, showing downloaded items through a view model bound to the
 * layout. The view model is given the tab's user-visible hint and refreshes its empty state on
 * resume and whenever that hint changes. It is rebuilt when a screen started with request code 1
 * returns RESULT_OK. getDownloadFinishUrl builds the app's action URL for the download-finish
 * action.
 */
package com.tencent.radio.local.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.intent.handlers.RadioIntentHandler;

import zalrenix.ContainerBinding;
import zalrenix.FrameLoadingBinding;
import zalrenix.Logger3;
import zalrenix.MineDownloadTabViewModel;

public class MineDownloadTabFragment extends RadioBaseFragment
{
    private MineDownloadTabViewModel downloadedTabController;

    @Override
    public void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
    {
        ContainerBinding binding = (ContainerBinding)DataBindingUtil.inflate(paramLayoutInflater, R.layout.radio_downloaded_fragment_layout, paramViewGroup, false);
        downloadedTabController = new MineDownloadTabViewModel(this, ((FrameLoadingBinding) binding.loadableRecyclerView).container);
        binding.setViewModel(downloadedTabController);
        View root = binding.getRoot();
        // The hint can be set before the view exists, when setUserVisibleHint skips the null view
        // model, so the current value is copied here.
        downloadedTabController.setUserVisible(getUserVisibleHint());
        downloadedTabController.inflateView();
        return root;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        downloadedTabController.refreshEmptyData();
        Logger3.info("MineDownloadTabFragment", "onResume:");
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Listeners are unregistered after the base class's destroy has run.
        downloadedTabController.unregisterListeners();
    }

    @Override
    public void onFragmentResult(int paramInt1, int paramInt2, Intent paramIntent)
    {
        super.onFragmentResult(paramInt1, paramInt2, paramIntent);
        // Rebuilds the view only for request code 1 returning RESULT_OK.
        if ((paramInt1 == 1) && (paramInt2 == Activity.RESULT_OK) && (downloadedTabController != null))
            downloadedTabController.inflateView();
    }

    @Override
    public void setUserVisibleHint(boolean paramBoolean)
    {
        super.setUserVisibleHint(paramBoolean);
        if (downloadedTabController != null)
        {
            downloadedTabController.setUserVisible(paramBoolean);
            downloadedTabController.refreshEmptyData();
        }
        Logger3.info("MineDownloadTabFragment", "setUserVisibleHint: visible=" + paramBoolean);
    }

    @Override
    public boolean onBackPressed()
    {
        // Never consumes back, so the host handles it.
        return false;
    }

    public static String getDownloadFinishUrl()
    {
        return "nextradio://action/" + RadioIntentHandler.Action.downloadfinish.name();
    }
}
