/*
 * Shows rank tasks for one album. onCreate checks the album id argument. onCreateView binds the
 * layout to an AlbumRankTaskPresenter, styles a transparent action bar with a white title and back
 * icon, and loads the album once. The paused flag links onPause and onResume, so returning to the
 * screen reloads the album while the first resume after creation does not repeat the initial load.
 * The companion maps the fragment to RankTaskActivity through BizContainerFragment.
 */
package com.tencent.radio.ranking.task

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment
import zalrenix.AlbumRankTaskPresenter
import zalrenix.BannerTips
import zalrenix.BizContainerFragment
import zalrenix.BizReportManager
import zalrenix.PayRewardBaseBinding
import zalrenix.ReportRecordFactory2
import zalrenix.ThemeUtils

class RankTaskFragment : RadioBaseFragment() {

    private var viewModel: AlbumRankTaskPresenter? = null
    private var albumId: String? = null
    /**
     * Set to true by onPause and cleared by onResume. It starts false, so the first resume does
     * not reload.
     */
    private var paused = false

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

    override fun onResume() {
        super.onResume()
        // The mutable properties are copied to locals so the null checks below can smart-cast
        // them.
        val viewModel = this.viewModel
        val id = albumId
        if (paused && id != null && null != viewModel) {

            // 暂停后返回时重新刷新
            viewModel.loadAlbum(id)
        }
        // Cleared after every resume, so only a resume that follows a pause triggers a reload.
        paused = false
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Layout
        val binding = DataBindingUtil.inflate<PayRewardBaseBinding>(
                LayoutInflater.from(context), R.layout.radio_album_rank_task_list, container, false)
        val rootView = binding.root
        setupActionBar(rootView)

        // 数据处理
        viewModel = AlbumRankTaskPresenter(this)
        binding.setDetail(viewModel)

        // Loading
        albumId?.let { viewModel!!.loadAlbum(it) }

        // 上报
        BizReportManager.getInstance().addRecord(
                ReportRecordFactory2.buildRecordType1("405", "1"))
        return rootView
    }

    private fun setupActionBar(root: View) {
        setNavigateUp(true)
        setTitleRes(R.string.album_rank_task_fragment_title)

        // The controller returned by deliverResult() supplies the action bar and the navigation
        // button styled below.
        val actionBarController = deliverResult()
        actionBarController.setEmptyBackground()
        actionBarController.titleColor = Color.WHITE
        val actionBar = actionBarController.actionBar
        val navButton = actionBarController.navButton
        // The back indicator and the white tint are applied only when both the navigation button
        // and the action bar exist.
        if (navButton != null) {
            if (actionBar != null) {
                // context!! throws if the fragment is detached. Here it runs from onCreateView,
                // while the fragment is attached.
                actionBar.setHomeAsUpIndicator(ThemeUtils.getSkinDrawable(context!!,
                        R.attr.skin_navbar_back_drawable_selector))
                val icon = navButton.drawable
                // SRC_ATOP keeps the icon's alpha shape and paints its visible pixels white,
                // matching the title color.
                icon?.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        init {
            RankTaskFragment.registerFragmentActivity(RankTaskFragment::class.java,
                    RankTaskActivity::class.java)
        }

        /**
         * 注册此Fragment到[BizContainerFragment]使此Fragment具备跳转功能
         */
        fun registerFragmentActivity(fragmentClz: Class<*>, containerClz: Class<*>) {
            BizContainerFragment.register(fragmentClz, containerClz)
        }
    }
}
