/*
 * Hosts the album active-ranking screen. onCreate reads and checks the album id argument.
 * onCreateView sets the title bar and fills a ViewPager with two RankDetailAlbumActiveFragment
 * pages, a day page with rank type 1 and a month page with rank type 3, then binds the pager to a
 * TabLayout. onCreate must run before onCreateView, because each page bundle copies albumId. A
 * report is filed once when the view is built and again on each tab selection. The companion pairs
 * the fragment with its container activity through BizContainerFragment.
 */
package com.tencent.radio.ranking.ranklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.common.widget.TabLayout
import zalrenix.BannerTips
import zalrenix.BizContainerFragment
import zalrenix.BizReportManager
import zalrenix.RadioUtil
import zalrenix.ReportRecordFactory2
import zalrenix.StatusBarUtils
import zalrenix.TabPagerAdapter

/**
 * 活动页tab fragment，加入此Fragment需要在加入一个Fragment到[BizContainerFragment]进行绑定
 *
 * @see [BizContainerFragment]
 */
class RankDetailActiveTabFragment : RadioBaseFragment() {

    /**
     * Read from arguments in onCreate and copied into every tab page's bundle by setupTabs.
     */
    private var albumId: String? = null
    /**
     * Assigned in setupTabs, which sets the adapter before attaching the TabLayout and the page
     * listener.
     */
    private var viewPager: ViewPager? = null
    private var contentView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 参数检查
        albumId = arguments?.getString("KEY_ALBUM_ID")
        // Null and empty ids are both rejected: the boot_param_invalid tip is broadcast and the
        // host is finished.
        if (albumId.isNullOrEmpty()) {
            BannerTips.broadcastTipAlt(1, R.string.boot_param_invalid, 2000,
                    null, null)
            finishHost()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Layout 初始化
        onFakeShowsEmpty()
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        contentView = inflater.inflate(R.layout.radio_ranklist_album_active_layout, container, false)
        StatusBarUtils.applyTitleBarPadding(contentView)

        // inflate returns a non-null view, so the assertion holds here.
        setupTabs(contentView!!)

        // 上报
        BizReportManager.getInstance().addRecord(
                ReportRecordFactory2.buildRecordType1("404", "1"))

        return contentView
    }

    /**
     * TitleBar的模拟
     */
    private fun onFakeShowsEmpty() {
        setHideOnBack(true)
        setNavigateUp(true)
        setTitleRes(R.string.album_active_rank_title)
    }

    /**
     * 注册Tabs，并依靠TabLayout来管理tab的显示
     */
    private fun setupTabs(contentView: View) {
        val adapter = TabPagerAdapter(this@RankDetailActiveTabFragment)
        val tabLayout = contentView.findViewById(R.id.ranklist_detail_tab) as TabLayout
        // With no arguments, an empty bundle is used, so each page then carries only the rank type
        // and album id.
        val arg = arguments ?: Bundle()

        adapter.addPageWithArgs(RankDetailAlbumActiveFragment::class.java,
                Bundle(arg).apply {
                    putInt("KEY_RANK_TYPE", 1)
                    putString("KEY_ALBUM_ID", albumId)
                },
                RadioUtil.getString(R.string.rank_period_type_day_rank)
        )
        adapter.addPageWithArgs(RankDetailAlbumActiveFragment::class.java,
                Bundle(arg).apply {
                    // Pages keep the order they are added in, so the day page (type 1) is position
                    // 0 and the month page (type 3) is position 1.
                    putInt("KEY_RANK_TYPE", 3)
                    putString("KEY_ALBUM_ID", albumId)
                },
                RadioUtil.getString(R.string.rank_period_type_month_rank)
        )

        viewPager = contentView.findViewById(R.id.viewpager) as ViewPager
        viewPager!!.adapter = adapter
        tabLayout.setupWithViewPager(viewPager)
        // Opens on position 1, the month page, without animation. The listener is attached after
        // this call, so this first switch is not reported by it.
        viewPager!!.setCurrentItem(1, false)
        this.viewPager?.addOnPageChangeListener(TabPageChangeListener())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        init {
            // Runs once, when the class is initialized rather than per instance, and maps this
            // fragment to RankDetailActiveTabActivity.
            registerFragmentActivity(RankDetailActiveTabFragment::class.java,
                    RankDetailActiveTabActivity::class.java)
        }

        /**
         * 注册此Fragment到[BizContainerFragment]使此Fragment具备跳转功能
         */
        fun registerFragmentActivity(fragmentClz: Class<*>, containerClz: Class<*>) {
            BizContainerFragment.register(fragmentClz, containerClz)
        }
    }

    /**
     * Tab切换上报
     */
    private class TabPageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        /**
         * Position 0 reports "1" and any other position reports "2"; for example, selecting the
         * month page at position 1 sends "2".
         */
        override fun onPageSelected(position: Int) {
            BizReportManager.getInstance().addRecord(
                    ReportRecordFactory2.buildRecord(
                            "404",
                            if (position == 0)
                                "1"
                            else
                                "2"
                    ))
        }

    }
}
