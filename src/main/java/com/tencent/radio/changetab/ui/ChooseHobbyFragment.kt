/*
 * Shows the hobby-choice screen. onCreate makes the navigation bar visible and white. onCreateView
 * binds a ChooseHobbyFragmentVm to the inflated layout, keeps it in presenter, and sends one
 * report record. When a permission request with code 1 returns, the kept view model's proceed() is
 * called without grantResults being inspected here.
 */
package com.tencent.radio.changetab.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment
import zalrenix.BizReportManager
import zalrenix.ChooseHobbyFragmentBinding
import zalrenix.ChooseHobbyFragmentVm
import zalrenix.NavigationBarUtil
import zalrenix.RadioUtil
import zalrenix.ReportRecordFactory2

class ChooseHobbyFragment : RadioBaseFragment() {
    /**
     * This is null until onCreateView runs, and the safe call below ignores a permission result
     * that arrives before then.
     */
    private var presenter: ChooseHobbyFragmentVm? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NavigationBarUtil.showNavigationBar(activity)
        NavigationBarUtil.setNavigationBarColor(activity, RadioUtil.getColor2(R.color.white))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val mBinding = DataBindingUtil.inflate<ChooseHobbyFragmentBinding>(inflater, R.layout.choose_hobby_fragment, container, false)
        val mPresenter = ChooseHobbyFragmentVm(this, mBinding)
        this.presenter = mPresenter
        mBinding.setModel(mPresenter)
        // This runs on every view creation, so a recreated view sends the record again.
        val record = ReportRecordFactory2.buildRecordType1("813", "1")
        BizReportManager.getInstance().reportV2(record)
        return mBinding.getRoot()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only request code 1 is acted on, and results for any other code are dropped.
        if (1 == requestCode) {
            presenter?.proceed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

    }
}
