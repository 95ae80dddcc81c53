/*
 * Shows the gift sender ranking for one anchor uid. onCreateView binds an
 * AnchorGiftSenderRankViewModel to the inflated layout, and the view model's receivers are
 * registered only between onStart and onStop.
 */
package com.tencent.radio.profile.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.AnchorGiftSenderRankViewModel;
import zalrenix.AnchorGiftBinding;

public class AnchorProfileGiftFragment extends RadioBaseFragment {
    private String uid;
    AnchorGiftBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // uid stays null when no bundle or key is given and is passed to the view model as is.
            uid = bundle.getString("key_uid");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = (AnchorGiftBinding) DataBindingUtil.inflate(inflater, R.layout.radio_anchor_gift_rank_layout, container, false);
        AnchorGiftSenderRankViewModel viewModel = new AnchorGiftSenderRankViewModel(this, uid);
        binding.setViewModel(viewModel);
        viewModel.bind(binding);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Relies on onCreateView having set binding; the view model is read back from the binding,
        // not kept in a field.
        binding.getViewModel().registerReceiver();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.getViewModel().unregisterReceiver();
    }

    public boolean isEmptyViewShown() {
        // Reports false until the view has been created.
        return binding != null && binding.getViewModel().isEmptyViewShown();
    }
}
