/*
 * Shows the script library entrance screen. On view creation it binds a ScriptEntranceViewModel,
 * which receives both the fragment and the binding. It then sets the title, the title bar padding,
 * the action bar color and the up navigation, and sends a report record. onCountdownFinished
 * overlays a retry error on the root view; clicking retry hides the error and asks the view model
 * for the page again.
 */
package com.tencent.radio.ugc.script.ui;

import EVBEBEX.DoReportV2Record;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.BizReportManager;
import zalrenix.RadioUtil;
import zalrenix.ReportRecordFactory2;
import zalrenix.RefreshListBinding5;
import zalrenix.ScriptEntranceViewModel;
import zalrenix.StatusBarUtils;
import zalrenix.ThemeUtils;

public class ScriptEntranceFragment extends RadioBaseFragment {

    private ScriptEntranceViewModel presenter;

    private View rootView58;

    private RefreshListBinding5 binding;

    static
    {
        register(ScriptEntranceFragment.class, ScriptActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setHideOnBack(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        RefreshListBinding5 binding = DataBindingUtil.inflate(inflater, R.layout.radio_script_category_entrance_layout,
                container, false);
        // Kept so onDestroyView can release the list view after the view is torn down.
        this.binding = binding;
        presenter = new ScriptEntranceViewModel(this, binding);
        binding.setViewModel(presenter);
        setTitle(RadioUtil.getString3(R.string.radio_script_library));

        View rootView = binding.getRoot();
        StatusBarUtils.applyTitleBarPadding(rootView);
        deliverResult().setActionBarBackground(new ColorDrawable(
                ThemeUtils.getSkinColor(getContext(), R.attr.skinB2)));
        setNavigateUp(true);

        DoReportV2Record reportV2Record = ReportRecordFactory2.buildRecordType1("101", "1");
        BizReportManager.getInstance().reportV2(reportV2Record);

        // Stored so the error view can later be shown on and hidden from this root.
        rootView58 = rootView;

        return rootView58;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        binding.listView.release();
    }

    public void onCountdownFinished()
    {
        showErrorTipWithAction(0, null, null, true, true,
                RadioUtil.getString3(R.string.show_click_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        // presenter is only set in onCreateView. A click before then does nothing
                        // and leaves the error shown; otherwise the page is requested again with
                        // false.
                        if (presenter != null)
                        {
                            hideErrorView((ViewGroup) rootView58);
                            presenter.requestPage(false);
                        }
                    }
                });
        showErrorView((ViewGroup) rootView58);
    }
}
