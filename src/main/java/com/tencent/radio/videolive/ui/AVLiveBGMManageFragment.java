/*
 * Shows the accompaniment list for a live room through a data-bound view model built for the use
 * scene passed in the arguments. The scene must be read before the view model is created. With no
 * scene, or if construction throws IllegalStateException, no view is returned. Back first
 * collapses an expanded list, and the view model is released with the view.
 */
package com.tencent.radio.videolive.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.videolive.logic.videocontroller.AVAtmosphereManager;

import zalrenix.Logger3;
import zalrenix.SearchBaseBinding;
import zalrenix.AtmosphereBgmViewModel;

/**
 * 伴奏管理
 */

public class AVLiveBGMManageFragment extends RadioBaseFragment
{
	@Nullable
	private AtmosphereBgmViewModel viewModel;

	private AVAtmosphereManager.AtmosphereUseScene useScene;

	static
	{
		// Registers the container activity that hosts this fragment; this runs once, when the
		// class loads.
		registerContainerActivity(AVLiveBGMManageFragment.class, AvLiveAtmosphereManageActivity.class);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		SearchBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.radio_video_atmosphere_bgm_fragment,
				container, false);
		// Reads the use scene from the arguments; this must come before the view model, which
		// needs it.
		onFakeShowsEmpty();
		if(useScene != null)
		{
			try
			{
				viewModel = new AtmosphereBgmViewModel(this, binding, useScene);
				binding.setViewModel(viewModel);
				viewModel.loadSoundList();
				return binding.getRoot();
			}
			catch (IllegalStateException e)
			{
				Logger3.error("AVLiveBGMManageFragment", "onCreateView: ", e);
			}
		}
		return null;

	}

	@Override
	public boolean onBackPressed()
	{
		// Consumes back only to collapse an expanded view model; otherwise default handling
		// applies.
		if(viewModel != null && !viewModel.isCollapsed())
		{
			viewModel.collapse();
			return true;

		}
		return super.onBackPressed();
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		if(viewModel != null)
		{
			viewModel.release();
		}
	}

	@Nullable
	private void onFakeShowsEmpty()
	{
		Bundle bundle = getArguments();
		if (bundle != null)
		{
			// A missing arguments bundle leaves useScene null, and onCreateView then returns no
			// view.
			useScene = AVAtmosphereManager.AtmosphereUseScene.fromName(
					bundle.getString("KEY_ATMOSPHERE_USE_SCENE"));
		}
	}

	public void onCountdownFinished()
	{
        if(viewModel != null)
        {
            viewModel.scrollToTop();
        }
	}
}
