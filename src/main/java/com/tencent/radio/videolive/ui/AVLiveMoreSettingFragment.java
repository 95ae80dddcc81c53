/*
 * Hosts a data-bound settings panel for a live room: onCreateView inflates the layout, binds a new
 * AVLiveChatSilenceViewModel to it and sets the title, and onDestroy asks that view model to
 * dismiss its dialog.
 */
package com.tencent.radio.videolive.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.AVLiveChatSilenceViewModel;
import zalrenix.PanelItemBaseBinding;
import zalrenix.RadioUtil;
import zalrenix.StatusBarUtils;

public class AVLiveMoreSettingFragment extends RadioBaseFragment {

    static {
        registerHostActivity(AVLiveMoreSettingFragment.class, AvLiveMoreSettingActivity.class);
    }

    private AVLiveChatSilenceViewModel viewModel;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        updateNavigateIcon();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        PanelItemBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.radio_video_live_more_fragment_layout, container, false);
        // A new view model is created each time the view is built, and kept in a field so
        // onDestroy can reach it.
        viewModel = new AVLiveChatSilenceViewModel(this);
        binding.setViewModel(viewModel);

        View contentView = binding.getRoot();

        setNavigateUp(true);
        setTitle(RadioUtil.getString3(R.string.av_live_manager));
        // Pads the content so it sits below the title bar and status bar.
        StatusBarUtils.applyTitleBarPadding(contentView);

        return contentView;
    }

    @Override
    public void onDestroy() {
        // The view model from onCreateView dismisses its dialog before the base teardown runs.
        viewModel.dismissDialog();
        super.onDestroy();
    }
}
