/*
 * Shows the rank list home screen: a tab strip over a pager holding one RankListHomeTabFragment
 * per rank category fetched from the server. onCreate sends the GetRankListV2 request and
 * registers observers. onCreateView inflates the binding, reads the launch arguments and sets up
 * the action bar. A non-empty category list goes to setupTabs, which builds the pages and
 * preselects the requested category. A failed request or an empty list shows an error view whose
 * retry button sends the request again.
 */
package com.tencent.radio.ranklist.ui

import EVBEBEX.CommonInfo
import EVBEBEX.GetRankListV2Req
import EVBEBEX.GetRankListV2Rsp
import EVBEBEX.RankCategory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.wnsrepository.Status
import zalrenix.LoadStatus
import zalrenix.Logger3
import zalrenix.RadioUtil
import zalrenix.RankListHomeLayoutBinding
import zalrenix.RequestResponse
import zalrenix.StatusBarUtils
import zalrenix.TabPagerAdapter
import zalrenix.WnsRepository

class RankListHomeFragment : RadioBaseFragment() {
    companion object {
        init {
            // Associates this fragment with the activity that hosts it
            RadioBaseFragment.registerHostActivity(RankListHomeFragment::class.java, RadioRankListHomepageActivity::class.java)
        }
    }

    /**
     * Set in onCreateView, yet used by the observers registered in onCreate; this works because
     * LiveData delivers only once the fragment is started, after the view exists.
     */
    private lateinit var rootViewBinding: RankListHomeLayoutBinding

    private lateinit var pagerAdapter: TabPagerAdapter

    /**
     * Read from the launch arguments in isContentRoot; each stays null when the arguments or its
     * key are absent.
     */
    private var categoryId: String? = null
    private var columnId: String? = null
    private var periodType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onFakeShowsEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        rootViewBinding = RankListHomeLayoutBinding.inflate(inflater, container, false)
        isContentRoot()
        popOrFinish()
        return rootViewBinding.root
    }

    private fun onFakeShowsEmpty() {
        val request = GetRankListV2Req(CommonInfo())
        val liveData = WnsRepository.createRequest("GetRankListV2", request,
                GetRankListV2Rsp::class.java, false, false)
        // Every status other than LOADING clears the loading flag; FAILED also shows the error
        // view with the server's message.
        liveData.getStatus().observe(this, Observer<LoadStatus> { status ->
            Logger3.debug("RankListHomeFragment", "onResponse: " + status)
            val finished = status.status != Status.LOADING
            val failed = status.status == Status.FAILED
            rootViewBinding.setLoading(!finished)
            if (failed) {
                onWordSelected(status.resultMessage)
            }
        })
        liveData.getResult().observe(this, Observer<RequestResponse<GetRankListV2Req, GetRankListV2Rsp>> { response ->
            Logger3.debug("RankListHomeFragment", "onResponse: " + response)
            val categoryList = response.response?.rankCategory
            // A null response, a missing list and zero categories all lead to the generic error
            // tip, so the pager is never set up without pages.
            if (categoryList != null && categoryList.size > 0) {
                setupTabs(categoryList)
            } else {
                onWordSelected(RadioUtil.getString(R.string.error_default_tip))
            }
        })
    }

    private fun isContentRoot() {
        categoryId = arguments?.getString("categoryID")
        columnId = arguments?.getString("columnID")
        periodType = arguments?.getString("periodType")
    }

    private fun popOrFinish() {
        setupActionBar()
    }

    private fun setupActionBar() {
        val actionBar = actionBarController.actionBar
        actionBar?.setBackgroundDrawable(RadioUtil.getSkinBackgroundDrawable(context))
        StatusBarUtils.applyTitleBarPadding(rootViewBinding.root)
        setNavigateUp(true)
        setTitleRes(R.string.rank_list_homepage_title)
    }

    private fun setupTabs(categoryList: List<RankCategory>) {
        pagerAdapter = TabPagerAdapter(this)
        // Stays 0 when no category matches categoryId; if several match, the last one wins. For
        // categories [A, B, C] and categoryId "B", page 1 is selected and only B's arguments carry
        // the column and period.
        var selectedIndex = 0
        for (entry in categoryList.iterator().withIndex()) {
            val idx = entry.index
            val category = entry.value
            val args = Bundle()
            // The tab of the requested category starts selected and receives the initial column and period
            if (category.categoryID == categoryId) {
                selectedIndex = idx
                args.putString("extra_key_init_column_id", columnId)
                args.putString("extra_key_init_period_type", periodType)
            }
            args.putSerializable("extra_key_category", category)
            pagerAdapter.addPageWithArgs(RankListHomeTabFragment::class.java, args, category.name)
        }
        // The adapter is attached before setCurrentItem and before the tab layout is linked,
        // because both work from the pager's adapter.
        rootViewBinding.viewPager.adapter = pagerAdapter
        rootViewBinding.viewPager.setCurrentItem(selectedIndex, true)
        rootViewBinding.tabLayout.setupWithViewPager(rootViewBinding.viewPager)
    }

    private fun onWordSelected(message: String) {
        // Retry hides the error view and calls onFakeShowsEmpty again, which sends a new request
        // and registers new observers for it.
        showErrorTipWithAction(0, message, null, true, true, RadioUtil.getString(R.string.show_click_retry), View.OnClickListener {
            hideErrorView(rootViewBinding.root as ViewGroup)
            onFakeShowsEmpty()
        })
        showErrorView(rootViewBinding.root as ViewGroup)
    }
}
