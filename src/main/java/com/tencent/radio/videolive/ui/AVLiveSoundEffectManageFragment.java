/*
 * Shows the atmosphere effect manager for the scene named by the KEY_ATMOSPHERE_USE_SCENE
 * argument. The name is turned into a scene, a data-bound layout is inflated, and an
 * AvLiveEffectViewModel is created, bound and asked to load cached effects. With no arguments, a
 * name that fromName maps to null, or an IllegalStateException during setup, no view is returned.
 * onDestroyView unregisters the view model's listeners, and onCountdownFinished scrolls its list
 * to the top when it exists.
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

import zalrenix.AvLiveEffectViewModel;
import zalrenix.Logger3;
import zalrenix.RecyclerListBinding5;

public class AVLiveSoundEffectManageFragment extends RadioBaseFragment {
    static {
        registerHostActivity(AVLiveSoundEffectManageFragment.class, AvLiveAtmosphereManageActivity.class);
    }

    /**
     * Null until setup reaches its creation; every use checks for null.
     */
    @Nullable
    private AvLiveEffectViewModel presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Stays null without arguments, or when fromName returns null for the name.
        AVAtmosphereManager.AtmosphereUseScene scene = null;
        if (args != null) {
            String sceneName = args.getString("KEY_ATMOSPHERE_USE_SCENE");
            scene = AVAtmosphereManager.AtmosphereUseScene.fromName(sceneName);
        }

        if (scene != null) {
            try {
                RecyclerListBinding5 binding = DataBindingUtil.inflate(inflater, R.layout.radio_video_effect_manager_fragment, container, false);
                presenter = new AvLiveEffectViewModel(this, scene, binding);
                binding.setViewModel(presenter);
                View contentView = binding.getRoot();
                // If this call, or the two before it, throws IllegalStateException after presenter
                // was assigned, presenter stays set although no view is returned, and
                // onDestroyView still unregisters it.
                presenter.loadCachedEffects();

                return contentView;
            } catch (IllegalStateException e) {
                Logger3.error("AVLiveSoundEffectManageFragment", "onCreateView: ",  e);
            }
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (presenter != null) {
            presenter.unregisterListeners();
        }
    }

    public void onCountdownFinished() {
        if (presenter != null) {
            presenter.scrollToTop();
        }
    }
}
