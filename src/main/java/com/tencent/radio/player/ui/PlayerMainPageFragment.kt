/*
 * Hosts the player main page: it inflates a binding, gives it a PlayerProgressPanel view model
 * built on the host's PlayerManager, and passes each lifecycle callback on to that view model.
 * Through callbacks set on the view model it shows a time bubble while seeking and starts the
 * title marquee when tapped. A pay click checks login, looks up the current show's PayItemInfo,
 * reports the click, and then either buys the item against the balance or falls back to an album
 * purchase. The player manager must exist before the view model is created, since the panel is
 * built from it.
 */
package com.tencent.radio.player.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.tencent.app.base.business.BizResult
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.pay.model.PayItemInfo
import com.tencent.radio.playback.model.program.IProgram
import com.tencent.radio.playback.model.program.ProgramShow

import zalrenix.Logger
import zalrenix.RadioContext
import zalrenix.ResourceUtils
import zalrenix.TimeFormatUtils
import zalrenix.ToastUtils
import zalrenix.PlayerMainPageFragmentBinding
import zalrenix.MyBalanceManager
import zalrenix.PayService
import zalrenix.PayItemManager
import zalrenix.PlayerProgressPanel
import zalrenix.PayUtils
import zalrenix.PlayerManager
import zalrenix.playController
import zalrenix.playerView
import zalrenix.HasPlayerManager
import zalrenix.CommentStatistics
import zalrenix.ProgressPresenterBase
import zalrenix.ReportRecordFactory2
import zalrenix.BizReportManager
import zalrenix.PlayController

import kotlin.jvm.JvmStatic

class PlayerMainPageFragment : RadioBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): PlayerMainPageFragment {
            // A null bundle simply leaves the fragment with no arguments.
            return PlayerMainPageFragment().also { fragment ->
                fragment.arguments = bundle
            }
        }
    }

    /**
     * The three lateinit fields are assigned only in onCreateView, so reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: PlayerMainPageFragmentBinding

    private lateinit var mViewModel: PlayerProgressPanel

    private lateinit var mPlayerManager: PlayerManager

    /**
     * 初始化 PlayerManager
     *
     */
    private fun initPlayerManager() {
        // The hosting context must implement HasPlayerManager, or this cast throws
        // ClassCastException.
        mPlayerManager = (context as HasPlayerManager).getPlayerManager()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // This has to run before the PlayerProgressPanel is built below, because the panel takes
        // the manager in its constructor.
        initPlayerManager()

        mBinding = PlayerMainPageFragmentBinding.inflate(inflater)
        mViewModel = PlayerProgressPanel(mPlayerManager)
        mBinding.setViewModel(mViewModel)
        // The view model's onCreate runs once the binding holds it; onDestroyView calls its
        // onDestroy, so each created view gets one matching pair.
        mViewModel.onCreate()
        // The seek bar tags reach the tag bubble through the binding (viewModel.bottomPresenter).

        setupViews()
        // Program info is read only when the view is created, so a later change of program does
        // not reach CommentStatistics from this fragment.
        updateProgramInfo()

        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        mViewModel.onStart()
    }

    override fun onResume() {
        super.onResume()
        mViewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
        mViewModel.onPause()
    }

    override fun onStop() {
        super.onStop()
        mViewModel.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.onDestroy()
    }

    private fun setupViews() {
        setupSeekBarListener()
        setupTitleClickListener()
        setupPayClickListener()
    }

    /**
     * 进度条的回调代码
     *
     */
    private fun setupSeekBarListener() {
        // While the seek bar moves, the bubble is shown with "current/total" text and the seek-bar
        // tag is hidden; when seeking finishes, the view model hides the bubble again.
        mViewModel.setPanelCallback(object : ProgressPresenterBase.ProgressCallback {
            override fun onProgressChanged(currentTime: Int, totalTime: Int) {
                // 更新time bubble的显示 (the bubble, tipsText, is placed and sized by the layout)
                mViewModel.seekBubbleVisible.set(true)
                setSeekBubbleText(currentTime, totalTime)

                // The seek-bar tag is hidden, so only the time bubble shows while progress updates.
                mViewModel.bottomPresenter.hideTag()
            }

            override fun onProgressFinished() {
                mViewModel.hideSeekBubble()
            }
        })
    }

    private fun setupTitleClickListener() {
        mViewModel.setInfoClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // 节目名称未滚动时启动跑马灯
                if (!mBinding.titlePanel.marqueeText.isMarqueeRunning) {
                    mBinding.titlePanel.marqueeText.startMarquee()
                }
            }
        })
    }

    /**
     * 设置时间气泡的显示
     *
     * @param currentTime 当前的播放时间
     * @param totalTime 总的播放时间
     */
    private fun setSeekBubbleText(currentTime: Int, totalTime: Int) {
        // Both times are formatted with TimeFormatUtils.formatDuration and placed into the
        // player_seek_bar_bubble_text resource string.
        mViewModel.seekBubbleText.set(
                ResourceUtils.getFormatString(R.string.player_seek_bar_bubble_text, TimeFormatUtils.formatDuration(currentTime),
                TimeFormatUtils.formatDuration(totalTime)))
    }

    /**
     * 更新当前播放节目的信息：节目ID和专辑ID
     *
     */
    private fun updateProgramInfo() {
        val program = mPlayerManager.playController.getCurrentProgram()
        // With no current program, CommentStatistics is left untouched and keeps its previous
        // values.
        if (program == null) {
            return
        }

        if (program.type() == IProgram.Type.Broadcast) {
            // Broadcast programs have no album or show, so all three statistics fields are cleared
            // to null.
            CommentStatistics.setProgramInfo(null, null, null)
        } else {
            // The safe call leaves showInfo null when ProgramShow.from returns null, and that null
            // is passed on to the ResourceUtils getters as it is.
            val showInfo = ProgramShow.from(program)?.showInfo

            CommentStatistics.setProgramInfo(null, ResourceUtils.getAlbumId(showInfo), ResourceUtils.getShowId(showInfo))
        }
    }

    /**
     * 点击购买按钮之后，需要检查当前是否已经登录
     *
     */
    private fun setupPayClickListener() {
        mViewModel.setPayClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // If the fragment is detached or hosted by any other activity, this cast throws.
                val playerActivity = activity as NewPlayerActivity
                if (!ResourceUtils.checkLogin(playerActivity)) {
                    Logger.warn("PlayerMainPageFragment", "onPayClick(), has not login")
                    return
                }

                // A missing pay item ends the click silently, before the report and before
                // playback is touched.
                val payItemInfo = queryPayItemInfo()
                if (payItemInfo == null) {
                    return
                }

                BizReportManager.getInstance().report(ReportRecordFactory2.create("1200", "28"))

                if (PlayController.getInstance().resume()) {
                    PlayController.getInstance().pause(false)
                }

                // When PayUtils.isShowPurchased returns true, the looked-up item is bought
                // directly; otherwise purchaseByAlbum reads the current program again by itself.
                val isReallyEnable = PayUtils.isShowPurchased(payItemInfo)
                if (isReallyEnable) {
                    payForItem(payItemInfo)
                } else {
                    purchaseByAlbum()
                }
            }
        })
    }

    /**
     * 检查当前播放的program是否为有效数据。
     *
     * @return 当PayItemInfo 无效时，则返回null ; 否则返回可用的 PayItemInfo
     */
    private fun queryPayItemInfo(): PayItemInfo? {
        var payItemInfo: PayItemInfo? = null

        val program = mPlayerManager.playController.getCurrentProgram()
        if (program != null && program.checkValid() && program.type() != IProgram.Type.Broadcast) {
            // The cast assumes that every valid non-broadcast program is a ProgramShow; any other
            // IProgram would throw ClassCastException here.
            val showInfo = (program as ProgramShow).showInfo
            val showId = ResourceUtils.getShowId(showInfo)
            val albumId = ResourceUtils.getAlbumId(showInfo)
            // This returns null when the manager holds no item for this album/show pair, and the
            // click handler then stops.
            payItemInfo = PayItemManager.getInstance().getPayItemInfo(albumId, showId)

            Logger.info("PlayerMainPageFragment", "showId:$showId, albumId:$albumId")
        } else {
            Logger.warn("PlayerMainPageFragment", "checkPayItemInfoValid, param invalid")
        }

        return payItemInfo
    }

    /**
     * 购买当前 item，余额不足时交由 ItemStatusUtil 处理
     *
     * @param payItemInfo pay item info
     */
    private fun payForItem(payItemInfo: PayItemInfo) {
        // 查询当前item需要多钱
        val itemPrice = PayUtils.getPayAmount(payItemInfo)

        // 获取账户余额
        val balanceMgr = MyBalanceManager.get()
        val balance = balanceMgr.getBalance()

        // 余额充足时直接购买
        if (balance >= itemPrice) {
            // If the service lookup returns null, the purchase is skipped with no message to the
            // user.
            val service = RadioContext.get().getService(PayService::class.java) as PayService?
            service?.buyItem(payItemInfo, null, this)
        } else {
            mPlayerManager.playerView.showRechargeDialog(balance, itemPrice - balance, true)
        }
    }

    /**
     * 按专辑购买当前节目
     *
     */
    private fun purchaseByAlbum() {
        val program = mPlayerManager.playController.getCurrentProgram()
        // These are the same checks as in queryPayItemInfo, repeated because this path reads the
        // program on its own.
        if (program == null || !program.checkValid() || program.type() == IProgram.Type.Broadcast) {
            Logger.warn("PlayerMainPageFragment", "checkPayItemInfoValid, param invalid")
            return
        }

        val showInfo = (program as ProgramShow).showInfo
        val albumId = ResourceUtils.getAlbumId(showInfo)

        Logger.info("PlayerMainPageFragment", "only purchase by album, albumId = $albumId")

        val payItemInfo = PayItemManager.getInstance().findPayItemInfo(0, albumId)
        // When no album-level item is found, the decision is left to PayUtils.tryShowBuyDialog
        // with the show info.
        if (payItemInfo == null) {
            PayUtils.tryShowBuyDialog(showInfo)
            return
        }

        // 专辑购买
        val album = showInfo.album
        // Without an album on the show only a warning is logged, so the click gives no visible
        // feedback.
        if (album != null) {
            mPlayerManager.playerView.showAlbumPurchaseDialog(
                    showInfo, album.share, album.sourceInfo)
        } else {
            Logger.warn("PlayerMainPageFragment", "onPayClick(), album is null")
        }
    }

    override fun onBizResultReceived(result: BizResult) {
        // Only results with this id are handled; every other BizResult is ignored.
        if (result.id == 27014) {
            if (result.succeed) {
                ToastUtils.broadcastTip(0, ResourceUtils.getString(R.string.pay_success), 2000, null, null)
            } else {
                // On failure the server message is logged and shown as a toast, and a balance
                // refresh is requested from MyBalanceManager.
                val resultMsg = result.resultMsg
                Logger.warn("PlayerMainPageFragment", resultMsg)
                ToastUtils.showToast(activity, resultMsg)

                val balanceMgr = MyBalanceManager.get()
                balanceMgr.refreshBalance(false, true)
            }
        }
    }

}
