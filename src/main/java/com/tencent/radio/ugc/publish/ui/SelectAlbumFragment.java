/*
 * Shows the album selection list inside CreateAlbumActivity, bound to a SelectAlbumPresenter
 * created in onCreateView. Host results go to that presenter. A back press first calls
 * onAlbumConfirmed and then runs the base handling, so leaving with back still triggers that call.
 */
package com.tencent.radio.ugc.publish.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.SelectAlbumBinding;
import zalrenix.SelectAlbumPresenter;
import zalrenix.StatusBarUtils;

public class SelectAlbumFragment extends RadioBaseFragment
{
    /**
     * Null until onCreateView, so every use checks it first.
     */
    private SelectAlbumPresenter presenter;

    static
    {
        register(SelectAlbumFragment.class, CreateAlbumActivity.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        StatusBarUtils.applyDefaultStatusBar(getActivity());
        SelectAlbumBinding binding = DataBindingUtil.inflate(inflater, R.layout.radio_ugc_select_album, container, false);
        this.presenter = new SelectAlbumPresenter(this);
        binding.setViewModel(this.presenter);
        setNavigateUp(true);
        return prepareRootView(binding.getRoot());
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The title is set again on each resume, not only when the view is first created.
        setTitleRes(R.string.radio_select_album);
    }

    @Override
    public void onHostActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (this.presenter != null) {
            this.presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onBackPressed()
    {
        if (this.presenter != null) {
            // Called before the base back handling, so the presenter acts while the fragment is
            // still attached.
            this.presenter.onAlbumConfirmed();
        }
        return super.onBackPressed();
    }

    private View prepareRootView(View view)
    {
        // Adds title-bar padding to the inflated root before it is returned from onCreateView.
        StatusBarUtils.applyTitleBarPadding(view);
        return view;
    }
}
