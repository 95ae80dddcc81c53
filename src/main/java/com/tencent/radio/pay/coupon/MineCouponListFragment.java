/*
 * Shows the user's coupon list. A static block registers MineCouponListActivity as this fragment's
 * host. onCreateView inflates a refreshable list layout, binds a MineCouponListViewModel built
 * from the fragment and its list view, sets an empty-state image and text, adds a report record
 * and sets up the title bar.
 */
package com.tencent.radio.pay.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.AbstractRefreshListBinding;
import zalrenix.BizReportManager;
import zalrenix.MineCouponListViewModel;
import zalrenix.ReportRecordFactory2;
import zalrenix.RadioUtil;
import zalrenix.StatusBarUtils;

public class MineCouponListFragment extends RadioBaseFragment
{
    static
    {
        // Runs once when the class loads, before any instance is created.
        registerHostActivity(MineCouponListFragment.class, MineCouponListActivity.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The result of super is ignored; the view comes from the data-binding inflation below.
        super.onCreateView(inflater, container, savedInstanceState);
        AbstractRefreshListBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.radio_coupon_list_layout, container, false);
        binding.setRefreshData(new MineCouponListViewModel(this, binding.listView));

        View view = binding.getRoot();
        binding.listView.setEmptyView(R.drawable.ic_blank_lose, RadioUtil.getString3(R.string.no_coupon));
        BizReportManager.getInstance().addRecord(ReportRecordFactory2.buildRecordType1("379", ""));

        setupView(view);
        return view;
    }

    private void setupView(View view)
    {
        // Applies the title-bar padding, then enables up navigation and sets the title string.
        StatusBarUtils.applyTitleBarPadding(view);
        setNavigateUp(true);
        setTitleRes(R.string.mine_coupon);
    }

}
