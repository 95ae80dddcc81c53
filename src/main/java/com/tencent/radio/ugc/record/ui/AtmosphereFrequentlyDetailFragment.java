/*
 * Shows a detail page of frequently and recently used atmosphere effects, hosted by
 * AtmosphereDetailActivity through the static registration. onCreate first checks that
 * AtmosphereManager has an instance. Without one it shows an error tip, finishes the activity and
 * leaves the fragment unbuilt. Otherwise onFakeShowsEmpty reads the page index and use scene from
 * the arguments. onCreateView later hands both, with the inflated binding, to an
 * AtmospherePresenter that fills the list, and onDestroy releases that presenter.
 */
package com.tencent.radio.ugc.record.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.videolive.logic.videocontroller.AVAtmosphereManager;
import com.tencent.radio.videolive.ui.AtmosphereDetailActivity;

import zalrenix.AtmosphereManager;
import zalrenix.AtmospherePresenter;
import zalrenix.BannerTips;
import zalrenix.Logger3;
import zalrenix.MainThreadUtils;
import zalrenix.PlayTimerPanelBinding;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.StatusBarUtils;

/**
 * 常用/最近特效fragment.
 */
public class AtmosphereFrequentlyDetailFragment extends RadioBaseFragment {
    static {
        registerActivity(AtmosphereFrequentlyDetailFragment.class, AtmosphereDetailActivity.class);
    }

    /**
     * Default scene, kept only when arguments are absent; supplied arguments overwrite it in
     * onFakeShowsEmpty before the presenter is built.
     */
    private AVAtmosphereManager.AtmosphereUseScene useScene = AVAtmosphereManager.AtmosphereUseScene.UGC_EFFECT_MUSIC;

    private AtmospherePresenter viewModel;
    private boolean notLoggedIn;


    /**
     * Starts at 1, but once arguments exist getInt replaces it, and getInt yields 0 when
     * KEY_PAGE_INDEX is missing.
     */
    private int pageIndex = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else so onCreateView can return a null view on the same failing
        // path.
        notLoggedIn = AtmosphereManager.getInstance() == null;
        if (notLoggedIn) {
            BannerTips.broadcastTip(2, R.string.error_default_tip,
                    1000, null, null);
            getActivity().finish();
            return;
        }

        // Must run here in onCreate, before onCreateView constructs the presenter with pageIndex
        // and useScene.
        onFakeShowsEmpty();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no view built, viewModel stays null, which onDestroy checks for before releasing.
        if (notLoggedIn) {
            return null;
        }

        super.onCreateView(inflater, container, savedInstanceState);

        PlayTimerPanelBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.atmosphere_frequently_effect_detail_layout,
                        container, false);
        viewModel = new AtmospherePresenter(this, useScene, pageIndex, binding);
        binding.setViewModel(viewModel);
        View view = binding.getRoot();

        RecyclerView.ItemAnimator itemAnimator = binding.recyclerView.getItemAnimator();
        // Turning off change animations makes updated rows rebind in place instead of
        // cross-fading.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        setUpView(view);
        return view;
    }

    private void setUpView(View view) {
        setTitle(RadioUtil.getString(R.string.radio_ugc_frequently_recent_use));
        StatusBarUtils.applyTitleBarPadding(view);
        viewModel.refreshAdapter();
    }

    private void onFakeShowsEmpty() {
        final Activity activity = getActivity();

        Bundle args = getArguments();
        // Without arguments the activity is finished, and the tip is posted 700 ms later on the
        // main thread using RadioContext's context rather than the finishing activity.
        if (args == null) {
            Logger3.error("AtmosphereFrequentlyDetailFragment", "onCreate() args is null");
            activity.finish();
            MainThreadUtils.postDelayedToMain(() -> BannerTips.showInfoTip(RadioContext
                    .getInstance().getContext(), R.string.boot_param_invalid), 700L);
            return;
        }

        pageIndex = args.getInt("KEY_PAGE_INDEX");
        useScene = AVAtmosphereManager.AtmosphereUseScene.fromName(args.getString("KEY_ATMOSPHERE_USE_SCENE"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.release();
        }
    }
}
