/*
 * Shows the list of albums for one column, whose id comes from the fragment arguments, and pages
 * through it with the coupon service. onCreateView inflates the bound layout, builds the adapter
 * and list controller, checks the column id and, when the network is up, sends the first request
 * with isRefresh set to 1. Each reply comes back through onBizResultReceived into
 * handleAlbumResult. There it either replaces or appends adapter data, clears the loading flag and
 * sets the footer and load-more state. Load-more requests reuse the CommonInfo from the last
 * successful reply with isRefresh set to 0.
 */
package com.tencent.radio.pay.coupon.couponalbum

import EVBEBEX.CommonInfo
import EVBEBEX.GetCouponAlbumListRsp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean

import com.tencent.app.base.business.BizResult
import com.tencent.component.widget.PullToRefreshBase
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView

import zalrenix.LegacyLogger
import zalrenix.Logger3
import zalrenix.NetworkUtils2
import zalrenix.RadioContext
import zalrenix.StatusBarUtils
import zalrenix.BannerTips
import zalrenix.AbstractCouponListBinding
import zalrenix.GiftRankListVM
import zalrenix.CouponService
import zalrenix.CouponAlbumAdapter

/**
 * 可领取电台列表页
 */
class CouponAlbumListFragment : RadioBaseFragment() {
    private var columnId: String? = null
    /**
     * Paging state sent with every request. It is null until the first request, then replaced by
     * the CommonInfo of each successful reply.
     */
    private var commonInfo: CommonInfo? = null
    private var adapter: CouponAlbumAdapter? = null
    private var listController: GiftRankListVM? = null
    /**
     * Starts true and is set false once the first reply arrives, whether it succeeded or failed.
     */
    private val loading = ObservableBoolean(true)
    private val refreshListener = object : RadioPullToRefreshListView.OnLoadMoreListener {
        override fun onLoadMoreRequested(listView: RadioPullToRefreshListView, source: RadioPullToRefreshListView.EventSource): Boolean {
            // Load-more does nothing until a CommonInfo exists. Setting isRefresh to 0 makes the
            // reply append to the list instead of replacing it.
            commonInfo?.let {
                commonInfo?.isRefresh = 0
                obtainCouponService()?.getCouponAlbumList(commonInfo, columnId!!, this@CouponAlbumListFragment)
            }
            return true
        }

        override fun onLoadMoreFinished(listView: RadioPullToRefreshListView) {

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = inflateRootView(inflater, container)
        initViews(binding)
        columnId = arguments?.getString("PARAM_COLUMN_ID")
        // A missing or empty id closes the page, shows a tip and returns the view without sending
        // any request.
        if (columnId.isNullOrEmpty()) {
            finishPage()
            BannerTips.showInfoTip(RadioContext.get().getContext(), R.string.boot_param_invalid)
            Logger3.warn(TAG, "columnId is null")
            return binding
        }
        Logger3.debug(TAG, "start CouponAlbumListFragment, columnId = $columnId")
        // Without a network no request is sent, so the loading flag stays true.
        if (NetworkUtils2.isNetworkAvailable(context)) {
            popOrFinish();
        }

        return binding
    }

    fun initViews(rootView: View) {
        setTitle(getString(R.string.coupon_album_list_title))
        setBackEnabled(true)
        StatusBarUtils.applyTitleBarPadding(rootView)
    }

    fun inflateRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = DataBindingUtil.inflate<AbstractCouponListBinding>(inflater, R.layout.radio_coupon_album_fragment, container, false)
        binding.setFragment(this)
        adapter = CouponAlbumAdapter(this)
        // Pull-to-refresh and load-more start off. Only handleAlbumResult turns load-more on, when
        // a reply reports more data.
        listController = GiftRankListVM(this).apply {
            setMode(PullToRefreshBase.Mode.DISABLED);
            setLoadMoreEnabled(false)
            setLoadMoreListener(this@CouponAlbumListFragment.refreshListener)
            setLoadingMore(false)
            setAdapter(this@CouponAlbumListFragment.adapter)
            setBottomPadding(R.drawable.transparent)
            setScrollEnabled(false)
        }
        return binding.root
    }

    fun onFakeShowsEmpty(): GiftRankListVM? {
        return listController
    }

    fun onCountdownFinished(): ObservableBoolean {
        return loading
    }

    private fun popOrFinish() {
        // isRefresh = 1 marks a first-page request, so its reply replaces the adapter contents.
        commonInfo = CommonInfo().apply {
            isRefresh = 1
        }
        obtainCouponService()?.getCouponAlbumList(commonInfo, columnId!!, this)
    }

    private fun obtainCouponService(): CouponService? {
        return RadioContext.get().getService(CouponService::class.java) as CouponService?
    }

    override fun onBizResultReceived(result: BizResult) {
        when (result.id) {
            45009 -> handleAlbumResult(result)
            else -> LegacyLogger.warn(TAG, "onBusinessResultImpl() unhandle id=${result.id}")
        }
    }

    private fun handleAlbumResult(result: BizResult) {
        val rsp = result.data as? GetCouponAlbumListRsp
        var success = false
        if (result.succeed && rsp != null) {
            commonInfo = rsp.commonInfo
            // For example, a reply whose CommonInfo has isRefresh 1 (or no CommonInfo at all)
            // calls setData. A later reply with isRefresh 0 calls addData and appends its albums.
            if (commonInfo == null || commonInfo!!.isRefresh == 1.toByte()) {
                adapter!!.setData(rsp.albumInfoList)
            } else {
                adapter!!.addData(rsp.albumInfoList)
            }
            success = true
        }
        // Cleared on both success and failure, so the view leaves its loading state either way.
        loading.set(false)
        listController!!.apply {
            // After a failed reply commonInfo keeps its previous value, so hasMore from the last
            // good page still decides load-more. The result message reaches the footer only on
            // failure.
            val hasMore: Boolean = commonInfo?.hasMore == 1.toByte()
            setFooterState(success, hasMore, if (!success) result.getResultMsg() else null)
            setLoadMoreEnabled(commonInfo?.hasMore == 1.toByte())
        }
    }

    companion object {
        private val TAG = "CouponAlbumListFragment"

        init {
            // Runs once when the class is first loaded and registers this fragment together with
            // CouponAlbumListActivity.
            registerPage(CouponAlbumListFragment::class.java, CouponAlbumListActivity::class.java)
        }
    }
}
