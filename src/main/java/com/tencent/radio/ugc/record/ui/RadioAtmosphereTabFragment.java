/*
 * Hosts the tab page for adding atmosphere effects in AvLiveAtmosphereManageActivity, with an
 * action bar. onCreate refuses to continue when AtmosphereManager has no instance. It also demands
 * a use scene from the arguments and registers the fragment on the EventBus. onCreateView builds
 * an AtmosphereTabViewModel over the layout's recycler view, and setUpView sets the title,
 * initialises pages, binds views and registers the view model. FlagData events then toggle the
 * action bar, the root padding and the view model's visible flag, and onDestroy undoes both
 * registrations.
 */
package com.tencent.radio.ugc.record.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.videolive.logic.videocontroller.AVAtmosphereManager;
import com.tencent.radio.videolive.ui.AvLiveAtmosphereManageActivity;

import zalrenix.AbstractTabPagerBinding;
import zalrenix.AtmosphereManager;
import zalrenix.AtmosphereTabViewModel;
import zalrenix.BannerTips;
import zalrenix.EventBus;
import zalrenix.Logger3;
import zalrenix.RadioEventModels;
import zalrenix.RadioUtil;
import zalrenix.StatusBarUtils;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class RadioAtmosphereTabFragment extends RadioBaseFragment {
    static {
        registerActivity(RadioAtmosphereTabFragment.class, AvLiveAtmosphereManageActivity.class);
    }

    private AtmosphereTabViewModel viewModel;
    private boolean notLoggedIn;
    private View rootView;

    private AVAtmosphereManager.AtmosphereUseScene useScene;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasActionBar(true);

        notLoggedIn = AtmosphereManager.getInstance() == null;
        // Returning early here skips the EventBus registration below, which is why onDestroy
        // returns before unregistering when this flag is set.
        if (notLoggedIn) {
            BannerTips.broadcastTip(2, R.string.error_default_tip,
                    1000, null, null);
            getActivity().finish();
            return;
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            useScene = AVAtmosphereManager.AtmosphereUseScene.fromName(bundle.getString("KEY_ATMOSPHERE_USE_SCENE"));
        }
        // Covers both a missing bundle and any case where fromName returns null; either way the
        // fragment fails at once with IllegalArgumentException.
        if (useScene == null) {
            throw new IllegalArgumentException("KEY_ATMOSPHERE_USE_SCENE must be defined");
        }

        // Registered only after validation succeeds; paired with the unregister call in onDestroy.
        EventBus.getInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (notLoggedIn) {
            return null;
        }
        super.onCreateView(inflater, container, savedInstanceState);
        StatusBarUtils.applyDefaultStatusBar(getActivity());

        Logger3.info("RadioAtmosphereTabFragment", "onCreateView()");

        AbstractTabPagerBinding binding = DataBindingUtil.inflate(inflater, R.layout.radio_ugc_effect_tab_layout,
                container, false);
        viewModel = new AtmosphereTabViewModel(this, binding.recyclerView, useScene);
        binding.setViewModel(viewModel);
        rootView = binding.getRoot();

        setUpView(rootView);

        return rootView;
    }

    /**
     * Delivered on the main thread. When enabled, the action bar reappears and title-bar padding
     * is reapplied to the root. When disabled, the bar is hidden and all root padding drops to
     * zero so content reaches the top. Either way viewModel.visible mirrors data2.enabled.
     */
    @Subscribe(a = EventMode.MAIN)
    public void hideOrShowTopView(@NonNull RadioEventModels.AtmosphereHolder.FlagData data2) {
        // Assumes the host is an AppCompatActivity; the cast fails otherwise.
        ActionBar ab = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (ab != null) {
            if (data2.enabled) {
                ab.show();
                applyStatusBarPadding(rootView);
            } else {
                ab.hide();
                rootView.setPadding(0, 0, 0, 0);
            }
        }
        viewModel.visible.set(data2.enabled);
    }

    /**
     * Only sets the page title to the add-effect string.
     */
    private void onCountdownFinished() {
        setTitle(RadioUtil.getString(R.string.radio_ugc_add_effect));
    }

    private void setUpView(View view) {
        onCountdownFinished();
        applyStatusBarPadding(view);

        viewModel.initPages();
        viewModel.bindViews(view);
        // Undone by viewModel.unregister in onDestroy.
        viewModel.register();
    }

    private void applyStatusBarPadding(View view) {
        StatusBarUtils.applyTitleBarPadding(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (notLoggedIn) {
            return;
        }
        // viewModel can still be null if onCreateView never ran.
        if (viewModel != null) {
            viewModel.unregister();
        }
        EventBus.getInstance().unregister(this);
    }
}
