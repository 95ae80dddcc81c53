/*
 * Shows the active-record list for one album. onCreate checks the album id argument. onCreateView
 * binds a refreshable list layout to an ActiveRecordListViewModel, installs a no-data view, sets
 * the title bar, starts the first load and files a report. A missing id both finishes the host and
 * makes onCreateView return no view, so the view model is only built with a non-empty id. The
 * companion maps the fragment to ActiveRecordActivity through BizContainerFragment.
 */
package com.tencent.radio.ranking.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.tencent.app.base.ui.AppBaseActivity
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.common.widget.empty.NoDataEmptyView
import zalrenix.ActiveRecordConstants
import zalrenix.ActiveRecordListViewModel
import zalrenix.BannerTips
import zalrenix.BizContainerFragment
import zalrenix.BizReportManager
import zalrenix.RadioContext
import zalrenix.RadioUtil
import zalrenix.RefreshListBinding6
import zalrenix.ReportRecordFactory2
import zalrenix.StatusBarUtils

class ActiveRecordFragment : RadioBaseFragment() {
    private var viewModel: ActiveRecordListViewModel? = null
    private var albumId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 参数检查
        albumId = arguments?.getString("KEY_ALBUM_ID")
        if (albumId.isNullOrEmpty()) {
            BannerTips.broadcastTipAlt(1, R.string.boot_param_invalid, 2000,
                    null, null)
            finishHost()
        }

    }

    override fun onCreateView(inflater: LayoutInflater,
            container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // This check makes the albumId!! below safe. When onCreate has already rejected the id, no
        // layout is built.
        if (albumId.isNullOrEmpty()) {
            return null
        }

        // Layout
        val activity = getContext() as AppBaseActivity
        val binding = DataBindingUtil.inflate<RefreshListBinding6>(
                LayoutInflater.from(activity),
                R.layout.ranking_active_record_fragment,
                container, false)

        // 数据
        viewModel = ActiveRecordListViewModel(this, albumId!!)
        // The empty view is installed before the view model is bound and before loading starts, so
        // it is in place before any data arrives.
        binding.refreshView.setCustomEmptyView(onFakeShowsEmpty())
        binding.setViewModel(viewModel as ActiveRecordListViewModel)

        // Title Bar
        val root = binding.root
        setupTitleBar(root)

        // 开始运作啦
        viewModel!!.loadRecords(true)
        BizReportManager.getInstance().addRecord(
                ReportRecordFactory2.buildRecordType1("406", "1"))
        return root
    }

    private fun setupTitleBar(root: View) {
        setNavigateUp(true)
        setTitleRes(R.string.active_record_title)
        StatusBarUtils.applyTitleBarPadding(root)
    }

    /**
     * 无数据的时候Fake一个NoData Layout
     */
    private fun onFakeShowsEmpty(): View {
        val radioContext = RadioContext.get()
        // The hint text comes from the RadioConfig section under ActiveRecordStartHint, with
        // ActiveRecordConstants.hint passed as the fallback value.
        val hint = radioContext.config.getConfigValue("RadioConfig",
                "ActiveRecordStartHint", ActiveRecordConstants.hint)
        val blankView = NoDataEmptyView(context)
        blankView.setLayoutId(R.layout.radio_widget_nodata_empty_view)
        blankView.setIcon(R.drawable.ic_blank_lose)
        blankView.setTexts(RadioUtil.getString(R.string.active_record_no_data_msg), hint)
        blankView.show()
        return blankView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        init {
            ActiveRecordFragment.registerFragmentActivity(ActiveRecordFragment::class.java,
                    ActiveRecordActivity::class.java)
        }

        /**
         * 注册此Fragment到[BizContainerFragment]使此Fragment具备跳转功能
         */
        fun registerFragmentActivity(fragmentClz: Class<*>, containerClz: Class<*>) {
            BizContainerFragment.register(fragmentClz, containerClz)
        }
    }
}
