/*
 * Takes a serializable list of tabs from the fragment arguments and removes null entries. If
 * nothing is left, it shows an invalid-parameter tip and finishes. Otherwise it inflates a
 * data-bound layout, gives the list to a ChannelTabViewModel, and posts that view model's guide
 * dialog 200 ms later. The companion's init block registers this fragment with ChangeTabActivity
 * through BizContainerFragment.
 */
package com.tencent.radio.changetab.ui

import EVBEBEX.ChannelNewTab
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment
import zalrenix.BannerTips
import zalrenix.BizContainerFragment
import zalrenix.ChannelTabViewModel
import zalrenix.HobbyItemBaseBinding
import zalrenix.Logger3
import zalrenix.MainThreadUtils
import zalrenix.RadioUtil

class ChangeTabFragment : RadioBaseFragment() {
    private var tabList = ArrayList<ChannelNewTab>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before onCreateView, so tabList is already filled when it is passed to
        // the view model.
        parseArguments()
    }

    private fun parseArguments() {
        // The cast gives null when the argument is missing, and tabList then keeps its empty
        // default, which the check below treats as invalid.
        val list = arguments?.getSerializable("tab_list") as ArrayList<ChannelNewTab>?
        if (list != null) {
            tabList = list
        }
        RadioUtil.removeNullElements(tabList)
        if (RadioUtil.isCollectionEmpty(tabList)) {
            BannerTips.showInfoTip(context, RadioUtil.getString3(R.string.boot_param_invalid))
            Logger3.error("ChangeTabFragment", "error params!")
            finish()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val mBinding = DataBindingUtil.inflate<HobbyItemBaseBinding>(inflater, R.layout.change_tab_fragment, container, false)
        val mPresenter = ChannelTabViewModel(this, mBinding)
        mBinding.setItem(mPresenter)
        mPresenter.setTabs(tabList)
        // Posting the dialog, rather than showing it here, means it runs after this method has
        // returned the root view.
        MainThreadUtils.postDelayedToMain(Runnable {
            mPresenter.showGuideDialog()
        }, 200)
        return mBinding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        init {
            // A companion object's init block runs when the class is initialized, so the
            // registration happens once, before the first instance.
            bindActivity(ChangeTabFragment::class.java, ChangeTabActivity::class.java)
        }

        fun bindActivity(fragmentClass: Class<*>, activityClass: Class<*>) {
            BizContainerFragment.register(fragmentClass, activityClass)
        }
    }
}
