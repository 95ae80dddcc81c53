/*
 * Shows the user's activity list in a pull-to-refresh list. onCreateView inflates a data-bound
 * layout and hands the view model to the binding. It then sets up the recycler view and subscribes
 * to the view model's list request. Request results replace the adapter's items. Request status
 * drives the view model's showEmptyState flag and ends the refresh animation. Both observers are
 * tied to viewLifecycleOwner, so they stop when the view is destroyed.
 */
package com.tencent.radio.mine.ui

import zalrenix.StatusBarUtils
import EVBEBEX.GetMineActivityListReq
import EVBEBEX.GetMineActivityListRsp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView
import com.tencent.wnsrepository.Status

import zalrenix.MineActivityCenterAdapter
import zalrenix.MineActivityCenterViewModel
import zalrenix.RecycleRefreshBinding
import zalrenix.RedPointManager
import zalrenix.ReportDefines
import zalrenix.LoadStatus
import zalrenix.RequestResponse
import zalrenix.ResourceUtils

class MineActivityCenterFragment : RadioBaseFragment() {
    companion object {
        init {
            // Runs once, when the companion object is first initialized. It registers this
            // fragment with MineActivity before any instance is shown.
            RadioBaseFragment.register(MineActivityCenterFragment::class.java, MineActivity::class.java)
        }
    }

    val adapter: MineActivityCenterAdapter = MineActivityCenterAdapter(this)
    /**
     * Assigned in initViews. The status observer in isContentRoot reads it, so initViews must run
     * before that observer fires.
     */
    lateinit private var recyclerView: RadioPullToRefreshRecycleView
    private val viewModel = MineActivityCenterViewModel(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val dataBinding: RecycleRefreshBinding = DataBindingUtil.inflate(inflater, R.layout.mine_activity_center_layout, container, false)
        dataBinding.setModel(viewModel)
        // initViews must come before isContentRoot, because the status observer calls
        // recyclerView.setRefreshComplete.
        initViews(dataBinding)
        isContentRoot()
        return dataBinding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initViews(dataBinding: RecycleRefreshBinding) {
        setTitle(ResourceUtils.getString(R.string.activity_center))
        setNavigateUp(true)
        StatusBarUtils.applyTitleBarPadding(dataBinding.root)
        recyclerView = dataBinding.recyclerView
        recyclerView.adapter = adapter
        recyclerView.setEmptyView(R.drawable.ic_blank_lose, ResourceUtils.getString(R.string.glory_of_king_no_data))

        // Only the pull-down refresh triggers a request, through viewModel.refresh. Load-more is
        // ignored, so the list is a single page.
        recyclerView.setOnRefreshListener(object : RadioPullToRefreshRecycleView.OnRefreshListener {
            override fun onRefresh(v: RadioPullToRefreshRecycleView?) {
                viewModel.refresh()
            }

            override fun onLoadMore(v: RadioPullToRefreshRecycleView?) {
                //no-op
            }
        })
    }

    /**
     * Observes the activity list and its load status.
     */
    private fun isContentRoot() {
        viewModel.activityListRequest.getResult().observe(viewLifecycleOwner, Observer { result: RequestResponse<GetMineActivityListReq, GetMineActivityListRsp>? ->
            val response = result?.response
            // A null result or null response leaves the current items untouched rather than
            // clearing the list.
            response?.let {
                adapter.setItems(response.activityList)
            }
        })
        viewModel.activityListRequest.getStatus().observe(viewLifecycleOwner,Observer { loadStatus: LoadStatus? ->
            viewModel.showEmptyState.set(
                    loadStatus?.status == Status.LOADING && adapter.itemCount == 0)
            // Only a finished request (FAILED or SUCCESS) stops the refresh animation. LOADING or
            // a null status leaves it running.
            when (loadStatus?.status) {
                Status.FAILED, Status.SUCCESS -> {
                    recyclerView.setRefreshComplete(true)
                }
                else -> {}
            }
        })
        // Runs on every view creation and passes the same id twice. The !! throws a
        // NullPointerException if that id is null.
        RedPointManager.reportRemoveRedPointV2(ReportDefines.RedPointId.red_point_activity_report!!, ReportDefines.RedPointId.red_point_activity_report)

    }
}
