/*
 * Shows one purchase list; the KEY_SOURCE argument selects which list MineBoughtViewModel loads.
 * When boughtList changes and carries a valid action, the action is stored and the options menu is
 * rebuilt, which adds a shopping-mall item. Tapping that item hands the action to the file
 * manager's handleAction and sends a report record.
 */
package com.tencent.radio.mine.ui;

import EVBEBEX.Action;
import EVBEBEX.GetBoughtListRsp;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MenuItemCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.BannerTips;
import zalrenix.BizReportManager;
import zalrenix.MineBoughtViewModel;
import zalrenix.RadioContext;
import zalrenix.RadioLogger;
import zalrenix.FrameLoadingBinding4;
import zalrenix.RadioUtil;
import zalrenix.ReportRecordFactory;

/**
 * 个人购买列表.
 */
public class MineBoughtFragment extends RadioBaseFragment {
    private MineBoughtViewModel viewModel;

    /**
     * Stays null until a response with a valid action arrives, and it gates both adding the menu
     * item and handling the tap.
     */
    private Action menuAction;

    private Observable.OnPropertyChangedCallback propertyListener = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            GetBoughtListRsp rsp = viewModel.boughtList.get();
            // All three conditions must hold; any other response leaves the earlier menuAction and
            // menu unchanged.
            if (rsp != null && rsp.action != null && rsp.isActionValid != 0) {
                menuAction = rsp.action;
                requireActivity().invalidateOptionsMenu();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup vg, Bundle savedInstanceState) {
        super.onCreateView(inflater, vg, savedInstanceState);
        FrameLoadingBinding4 binding = DataBindingUtil.inflate(inflater, R.layout.radio_my_bought_fragment, vg, false);
        Bundle bundle = getArguments();
        // Missing arguments or a missing key both give source 0; the tab page passes 0 for the
        // bought list and 2 for the limited-time list.
        int source = bundle != null ? bundle.getInt("KEY_SOURCE", 0) : 0;
        viewModel = new MineBoughtViewModel(this, source);
        binding.setViewModel(viewModel);
        View rootView = binding.getRoot();

        // Added after viewModel is assigned, because the callback reads viewModel.boughtList.
        viewModel.boughtList.addOnPropertyChangedCallback(propertyListener);
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The item is added only when the action has a non-empty strPrompt, but its label is the
        // fixed resource string, not strPrompt.
        if (onCountdownFinished()) {
            String label = RadioUtil.getString(R.string.shopping_mall_entry);
            MenuItem actionMenuItem = menu.add(Menu.NONE, 1, 0, label);
            // Clearing the icon makes the item show its text label in the bar.
            actionMenuItem.setIcon(null);
            actionMenuItem.setTitle(label);
            MenuItemCompat.setShowAsAction(actionMenuItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        }
    }

    private boolean onCountdownFinished() {
        return menuAction != null && !TextUtils.isEmpty(menuAction.strPrompt);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case 1:
                // The action is checked again at tap time, so a missing or empty action shows an
                // error tip and returns false.
                if (onCountdownFinished()) {
                    RadioContext.getInstance().getFileManager().handleAction(getContext(), menuAction);
                    BizReportManager.getInstance().addRecord(ReportRecordFactory.buildRecord("357", "2"));
                    result = true;
                } else {
                    BannerTips.showInfoTip(getActivity(), R.string.error_default_tip);
                    RadioLogger.warn("MineBoughtFragment", "onOptionsItemSelected() onClick() menuAction is null");
                    result = false;
                }
                break;
            default:
                // Unhandled ids are logged and then passed to the base class.
                RadioLogger.warn("MineBoughtFragment", "onOptionsItemSelected() don't catch this selected, itemID=" + item.getItemId());
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
