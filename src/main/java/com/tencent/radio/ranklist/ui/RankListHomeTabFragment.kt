/*
 * Shows one rank category page: a column list, a period spinner and a vertical list of ranked
 * items loaded through RankPageViewModel. Arguments are parsed as soon as they are set, filling
 * the column adapter with the category's columns and the initial column. onCreate creates the view
 * model, wires its result and state observers, and then tries the first load. That load happens
 * only when the page is visible and no column is chosen yet. Later column clicks and period
 * selections write into the view model, and a failed load shows an error whose retry calls reload.
 */
package com.tencent.radio.ranklist.ui

import EVBEBEX.GetRankPageDetailReq
import EVBEBEX.GetRankPageDetailRsp
import EVBEBEX.RankCategory
import EVBEBEX.RankListColumn
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.wnsrepository.Status
import zalrenix.LoadStatus
import zalrenix.Logger3
import zalrenix.RadioUtil
import zalrenix.RankColumnAdapter
import zalrenix.RankListAdapter2
import zalrenix.RankListHomeTabLayoutBinding
import zalrenix.RankPageViewModel
import zalrenix.RankReportHelper
import zalrenix.RankTabAdapter
import zalrenix.RequestResponse
import zalrenix.ThemeUtils

class RankListHomeTabFragment : RadioBaseFragment() {
    companion object Instance

    private var category: RankCategory? = null
    private var columnId: String? = null
    /**
     * Period to preselect in the spinner: 1 unless the arguments supply a numeric string.
     */
    private var periodType: Int = 1

    private lateinit var rootViewBinding: RankListHomeTabLayoutBinding

    private var viewModel: RankPageViewModel? = null

    private val columnAdapter = RankColumnAdapter()
    private val spinnerAdapter = RankTabAdapter()
    private val itemAdapter = RankListAdapter2(this)

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // Parsing here means the category and column adapter are ready before onCreate hands the
        // category to the view model.
        onFakeShowsEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model has to exist first, because isContentRoot does nothing while viewModel is
        // null.
        popOrFinish()
        isContentRoot()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootViewBinding = RankListHomeTabLayoutBinding.inflate(inflater, container, false)
        rootViewBinding.setModel(viewModel)
        setupViews()
        return rootViewBinding.root
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // ViewPager may call this before onCreate, while viewModel is still null; isContentRoot
        // then does nothing, and the call from onCreate covers the load.
        if (isVisibleToUser) {
            RankReportHelper.reportCategoryClick(category)
            isContentRoot()
        }
    }

    private fun onFakeShowsEmpty() {
        // The category key must be present: a missing value makes the cast to the non-null type
        // throw. A period string that is not a number makes toInt throw.
        category = arguments?.getSerializable("extra_key_category") as RankCategory
        columnId = arguments?.getString("extra_key_init_column_id")
        periodType = arguments?.getString("extra_key_init_period_type")?.toInt() ?: 1
        category?.columnList?.let {
            columnAdapter.setColumns(it)
            columnId?.let {
                columnAdapter.selectColumnById(it)
            }
        }
    }

    // Loads the selected column once the tab becomes visible and nothing has been loaded yet
    private fun isContentRoot() {
        // Because of the null column check, this sets the column at most once per view model;
        // after that only column clicks change it.
        if (userVisibleHint && viewModel != null && viewModel?.column == null) {
            val column = columnAdapter.getSelectedColumn()
            if (column != null) {
                viewModel?.column = column
            }
        }
    }

    private fun popOrFinish() {
        viewModel = ViewModelProvider(this).get(RankPageViewModel::class.java)
        viewModel?.let { viewModel ->
            viewModel.category = category
            viewModel.resultLiveData.observe(this,
                    Observer<RequestResponse<GetRankPageDetailReq, GetRankPageDetailRsp>> { response ->
                        response.response?.itemList?.let {
                            Logger3.debug("RankListHomeTabFragment", "loadFinished: " + it.size)
                            // An empty item list leaves the items already shown in place, and a
                            // null response or list is ignored.
                            if (it.size > 0)
                                itemAdapter.setItems(it)
                        }
                    }
            )
            viewModel.stateLiveData.observe(this, Observer<LoadStatus> { status ->
                Logger3.debug("RankListHomeTabFragment", "loadStatus: " + status)
                if (status.status == Status.FAILED) {
                    onWordSelected(status.resultMessage)
                }
            })
        }
    }

    private fun setupViews() {
        rootViewBinding.listView.adapter = columnAdapter
        columnAdapter.listener = (object : RankColumnAdapter.OnColumnClickListener {
            override fun onColumnClick(position: Int, item: RankListColumn) {
                viewModel?.column = item
            }

        })
        rootViewBinding.periodSpinner.let {
            it.adapter = spinnerAdapter
            it.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    val tab = spinnerAdapter.getTab(position)
                    spinnerAdapter.setSelectedPosition(position)
                    viewModel?.let {
                        // The selected tab's periodType is written to pageIndex and reported
                        // together with the current category and column.
                        it.pageIndex = tab.periodType
                        RankReportHelper.reportColumnClick(it.category, it.column, tab.periodType)
                    }
                }
            }
            it.dropDownVerticalOffset = RadioUtil.getDimensionPixelSize2(R.dimen.ranklist_spinner_pop_offset)
            it.setPopupBackgroundDrawable(ThemeUtils.getDrawableFromAttr(it.context, R.attr.skinB17))
            // indexOfId gives null when no tab has this periodType, and the spinner's selection is
            // then left unchanged.
            spinnerAdapter.indexOfId(periodType)?.let { index ->
                it.setSelection(index)
            }
        }
        rootViewBinding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
            it.adapter = itemAdapter
        }

    }

    private fun onWordSelected(message: String) {
        showErrorTipWithAction(0, message, null, true, true,
                RadioUtil.getString(R.string.show_click_retry), View.OnClickListener {
            // The error is shown inside panelContent rather than the root, and retry reloads
            // through the existing view model.
            hideErrorView(rootViewBinding.panelContent as ViewGroup)
            viewModel?.reload()
        })
        showErrorView(rootViewBinding.panelContent as ViewGroup)
    }
}
