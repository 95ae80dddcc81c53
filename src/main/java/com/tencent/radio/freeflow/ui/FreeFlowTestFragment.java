/*
 * Builds the free-flow test screen. onCreateView inflates a data-bound layout, creates a view
 * model tied to this fragment, initialises it, attaches a test-click listener, and then sets up
 * the title bar and status bar padding on the root view. On a test click the listener checks a
 * permission. Without it, a dialog offers to open the app's system settings page. With it, the
 * host and channel URL held by the view model are handed to the navigator to start the test. The
 * static block maps this fragment to RadioSettingActivity as its host activity.
 */
package com.tencent.radio.freeflow.ui;

import zalrenix.StatusBarUtils;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.setting.RadioSettingActivity;

import zalrenix.FreeFlowNavigator;
import zalrenix.FreeFlowTestBinding;
import zalrenix.FreeFlowTestViewModel;
import zalrenix.DeviceUtils;
import zalrenix.Logger;
import zalrenix.PermissionUtils;
import zalrenix.RadioUtil;
import zalrenix.SettingIntentFactory;

public class FreeFlowTestFragment extends RadioBaseFragment {

    static {
        // Runs once when the class loads, so the host mapping exists before any code asks which
        // activity should show this fragment.
        registerHostActivity(FreeFlowTestFragment.class, RadioSettingActivity.class);
    }

    /**
     * Assigned only by inflateLayout; setupStatusBar pads it and onCreateView returns it.
     */
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Must run before the two setup calls, because it assigns rootView, which setupStatusBar
        // reads.
        inflateLayout(inflater, container);
        setupTitleBar();
        setupStatusBar();
        return rootView;
    }

    private void inflateLayout(@NonNull LayoutInflater inflater, ViewGroup container) {
        FreeFlowTestBinding binding = DataBindingUtil
                .inflate(inflater, R.layout.radio_free_flow_test_layout, container, false);
        FreeFlowTestViewModel viewModel = new FreeFlowTestViewModel(this);
        binding.setViewModel(viewModel);
        rootView = binding.getRoot();
        // Runs after the binding holds the view model and before the click listener is attached.
        viewModel.init();
        bindViewModel(viewModel);
    }

    private void setupTitleBar() {
        getRadioActionBar().restoreBackground();
        setTitle(RadioUtil.getString(R.string.free_flow_fragment_title));
        setDisplayHomeAsUp(true);
    }

    private void setupStatusBar() {
        StatusBarUtils.applyStatusBarPadding(rootView);
    }

    private void bindViewModel(@NonNull FreeFlowTestViewModel viewModel) {
        viewModel.setOnTestClickListener(view -> {
            // The dialog's message depends on DeviceUtils.isVivo(), and the negative button is
            // given no listener.
            if (!PermissionUtils.hasPermission()) {
                Context context = getContext();
                new RadioAlertDialog(context).
                        setCustomMessage(DeviceUtils.isVivo()
                                ? R.string.free_flow_permanent_deny_permission_for_vivo
                                : R.string.free_flow_permanent_deny_permission)
                        .setPositiveButton(R.string.go_setting, view1 -> {
                            //打开系统权限页
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                openAppSettings();
                            }

                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();

            } else {
                openTestPage(viewModel);
            }
        });
    }

    private void openTestPage(@NonNull FreeFlowTestViewModel viewModel) {
        // Reads the observable fields when the click happens, not when the view model was created,
        // so the values current at that moment are used.
        String host = viewModel.host.get();
        String channelUrl = viewModel.channelUrl.get();
        String traceId = viewModel.traceId.get();
        FreeFlowNavigator.startTest(getActivity(), host, channelUrl);
    }

    private void openAppSettings() {
        try {
            // An exception from building or starting the intent, such as no activity handling it,
            // is logged by message and otherwise swallowed, so the fragment keeps running.
            Intent intent = SettingIntentFactory.createAppSettingsIntent();
            startActivity(intent);
            return;
        } catch (Exception e) {
            Logger.e("FreeFlowTestFragment", e.getMessage());
        }
    }
}
