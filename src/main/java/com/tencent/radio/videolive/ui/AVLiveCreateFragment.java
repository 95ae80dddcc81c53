/*
 * Hosts the screen for creating a live room. onCreate reads the live type from the arguments, and
 * onCreateView builds an AvLiveCreateViewModel over the inflated binding. Later lifecycle
 * callbacks pass state saving, state restoring, activity results and dialog dismissal on to that
 * view model. viewModel is null before onCreateView and after onDestroyView.
 */
package com.tencent.radio.videolive.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.CommentInputBinding;
import zalrenix.AvLiveCreateViewModel;

public class AVLiveCreateFragment extends RadioBaseFragment {
    static {
        // Runs when the class loads and registers AVLiveCreateActivity as this fragment's host.
        registerHostActivity(AVLiveCreateFragment.class, AVLiveCreateActivity.class);
    }

    private AvLiveCreateViewModel viewModel;
    private boolean isLiveTypeSpecial = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Only the value 1 for "KEY_CREATE_LIVE_TYPE" selects the special type; a missing key
            // reads as 0.
            isLiveTypeSpecial = getArguments().getInt("KEY_CREATE_LIVE_TYPE", 0)
                    == 1;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        CommentInputBinding binding = DataBindingUtil.inflate(inflater, R.layout
                .radio_video_live_create_room, container, false);
        viewModel = new AvLiveCreateViewModel(this, isLiveTypeSpecial, binding);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restores under the same key that onSaveInstanceState writes; savedInstanceState is null
        // on first creation.
        viewModel.restoreState(savedInstanceState, "AvLiveCreateLiveViewModel");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Null-checked because the state can be saved after onDestroyView has cleared viewModel.
        if (viewModel != null) {
            viewModel.saveState(outState, "AvLiveCreateLiveViewModel");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Open dialogs are dismissed before the reference is dropped, so none outlives the view.
        viewModel.dismissDialogs();
        viewModel = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(requestCode, resultCode, data);
    }
}
