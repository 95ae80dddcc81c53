/*
 * Base for download screens. It inflates the download layout, creates the view model and selection
 * helper, sets the selection cap and sets up the title bar. It forwards group collapse and pin
 * changes to the list view. A local broadcast receiver, registered in onCreate and removed in
 * onDestroy, waits for the queued-download event. In the foreground it sets an OK result carrying
 * the queued flag and finishes; otherwise it only clears select-all. Subclasses send service
 * results through the BIZ constants.
 */
package com.tencent.radio.albumdetail.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.FrameLoading;

import zalrenix.AlbumDownloadBinding;
import zalrenix.AlbumDownloadBinding2;
import zalrenix.AlbumDownloadSelectorViewModel;
import zalrenix.AlbumDownloadViewModel;
import zalrenix.Logger3;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.StatusBarUtils;

public abstract class BaseDownloadFragment extends RadioBaseFragment
{
    protected static final String KEY_CURRENT_SCOPE_POSITION = "key_current_scope_position";
    /**
     * Compared by subclasses against BizResult.getId() to route service responses.
     */
    protected static final int BIZ_GET_SKIP_LIST = 7006;
    protected static final int BIZ_GET_ALBUM_SHOW_LIST = 10001;
    protected static final int    BIZ_SERVICE_PURCHASE_RESULT = 27025;

    private FrameLoading loadingView;
    protected View rootView;
    protected AlbumDownloadBinding2 binding;
    protected AlbumDownloadViewModel viewModel;
    protected AlbumDownloadSelectorViewModel selectorViewModel;
    protected int pageSize = 200;
    /**
     * Most shows one selection may hold; a subclass may lower it in onCreate.
     */
    protected int maxSelectCount = 200;
    protected int pendingState;
    /**
     * View.NO_ID (-1) until a subclass sets it.
     */
    protected int scopePosition = View.NO_ID;
    protected int restoredScopePosition;
    /**
     * Chooses between finishing and clearing the selection when the queued broadcast arrives;
     * nothing in this class sets it.
     */
    protected boolean inForeground;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        registerDownloadAddedReceiver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // super's return value is discarded; this class builds and returns its own layout.
        super.onCreateView(inflater, container, savedInstanceState);
        Logger3.info("BaseDownloadFragment", "onCreateView()");
        AlbumDownloadBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(getContext()),R.layout.radio_album_download_layout, null, false);
        // binding holds only the header part of the inflated layout, and the item bound to it is
        // the same selection helper kept in selectorViewModel.
        binding = inflate.headerLayout;
        viewModel = new AlbumDownloadViewModel(this);
        binding.setItem(viewModel.getDownloadSelectHelper());
        selectorViewModel = viewModel.getDownloadSelectHelper();
        // Applied once, here, so later changes to maxSelectCount do not reach the selection
        // manager.
        selectorViewModel.selectionManager.setMaxSelectCount(maxSelectCount);
        initSelectorListeners();

        inflate.setViewModel(viewModel);
        rootView = inflate.getRoot();
        initLoadingView(rootView);
        return inflate.getRoot();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        RadioContext.getInstance().getLocalBroadcastManager().unregisterReceiver(downloadAddedReceiver);
    }

    private void initLoadingView(View root)
    {
        StatusBarUtils.applyTitleBarPadding(root);
        loadingView = (FrameLoading) root.findViewById(R.id.loading);
        // Called during onCreateView, so an override can change the title before the view is
        // returned.
        setupTitleBar();
    }

    protected void setupTitleBar()
    {
        setTitle(RadioUtil.getString3(R.string.album_detail_download_title));
        setNavigateUp(true);
        setHasOptionsMenu(true);
    }

    private void notifyDownloadAdded()
    {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_RESULT_ADDED_DOWNLOAD_QUEUE", true);
        // The extra tells the caller that downloads were queued.
        setResult(Activity.RESULT_OK, intent);
    }

    private BroadcastReceiver downloadAddedReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            // Other actions are ignored even though the filter admits only this one.
            if ("com.tencent.radio.com.constant.RadioBroadCastEvent.AlbumBatchDownload_added_download_queue".equals(action))
            {
                if (inForeground)
                {
                    notifyDownloadAdded();
                    finish();
                }
                else
                {
                    selectorViewModel.selectionManager.setSelectAll(false);
                }
            }
        }
    };

    private void registerDownloadAddedReceiver()
    {
        IntentFilter intentFilter = new IntentFilter("com.tencent.radio.com.constant.RadioBroadCastEvent.AlbumBatchDownload_added_download_queue");
        RadioContext.getInstance().getLocalBroadcastManager().registerReceiver(downloadAddedReceiver, intentFilter);
    }

    protected void dismissLoading()
    {
        // Null when the layout has no loading view.
        if (loadingView != null)
        {
            loadingView.stopLoading();
        }
    }

    protected void initSelectorListeners()
    {
        viewModel.getDownloadSelectHelper().setCollapseListener(new AlbumDownloadSelectorViewModel.CollapseListener()
        {
            @Override
            public void onCollapsed(int position)
            {
                binding.listView.collapseGroup(position);
            }

            @Override
            public void onPinnedChanged(int position, int offset)
            {
                binding.listView.smoothScrollToPosition(position, offset);
            }
        });
    }

}
