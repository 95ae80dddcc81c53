/*
 * Shows the audio effect settings screen through data binding. A view model built with this
 * fragment is bound into the inflated layout. The screen then gets the default status bar, title
 * bar padding, up navigation and a title.
 */
package com.tencent.radio.playback.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.AudioEffectSettingBindingBase;
import zalrenix.AudioEffectViewModel;
import zalrenix.RadioUtil;
import zalrenix.StatusBarUtils;

public class AudioEffectSettingFragment extends RadioBaseFragment {
    static {
        // Runs once when the class loads and passes this fragment class together with
        // AudioEffectSettingActivity to the base class's register.
        register(AudioEffectSettingFragment.class, AudioEffectSettingActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model is created on every onCreateView call, so each new view hierarchy gets
        // its own instance.
        AudioEffectViewModel viewModel = new AudioEffectViewModel(this);

        // Inflates without attaching to container; the fragment framework adds the returned root
        // view itself.
        AudioEffectSettingBindingBase rootBinding =
                DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.radio_player_effect_setting_layout, container, false);
        rootBinding.setViewModel(viewModel);

        View view = rootBinding.getRoot();
        setupWindow(view);
        return view;
    }

    private void setupWindow(View view) {
        StatusBarUtils.applyDefaultStatusBar(getActivity());
        StatusBarUtils.applyTitleBarPadding(view);
        // Despite its name, onCountdownFinished here only enables up navigation and sets the title
        // string.
        onCountdownFinished();
    }

    private void onCountdownFinished() {
        setNavigateUp(true);
        setTitle(RadioUtil.getString(R.string.audio_effect_short_none));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
