/*
 * Shows the new-user activity page: onCreateView binds a NewUserActivityHeaderViewModel to the
 * inflated list, styles the action bar, sets viewModel.visible, sends the request through
 * NewUserActivityService and registers on EventBus. The reply comes back through
 * onBizResultReceived; handleResult clears visible and either fills header, countdown, modules and
 * rule text or shows an error view whose retry repeats the request. An expired countdown, from the
 * reply or a timer event, opens the reminder dialog, whose share button, like the share menu item,
 * opens ShareDialog with an OutShare. EventBus is left in onDestroyView; the timer is paused and
 * the dialog dismissed in onDestroy.
 */
package com.tencent.radio.useractivity.ui

import EVBEBEX.CommonInfo
import EVBEBEX.GetNewUserActivityRsp
import EVBEBEX.NewUserActivityModule
import EVBEBEX.OutShare

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.view.MenuItemCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.tencent.app.base.business.BizResult
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioAlertDialog
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.share.BizOutShare

import zalrenix.EventBus
import zalrenix.Logger
import zalrenix.NewUserActivityHeaderViewModel
import zalrenix.NewUserActivityReporter
import zalrenix.NewUserActivityService
import zalrenix.NewUserActivityUtils
import zalrenix.RadioContext
import zalrenix.RadioEventModels
import zalrenix.RadioUtil
import zalrenix.RefreshListBinding
import zalrenix.ShareDialog
import zalrenix.StatusBarUtils
import zalrenix.ThemeUtils

import vapor.event.EventMode
import vapor.event.Subscribe

class NewUserActivityFragment : RadioBaseFragment() {

    private lateinit var rootView: View

    /**
     * Null for the first request; each successful reply replaces it and onFakeShowsEmpty sends the
     * latest value with every later request, such as a retry.
     */
    private var commonInfo: CommonInfo? = null

    /**
     * Kept from the last successful reply so handleTimerEvent can redraw the same modules with
     * zero time left.
     */
    private var modules: MutableList<NewUserActivityModule>? = null

    private lateinit var viewModel: NewUserActivityHeaderViewModel

    /**
     * Created on the first share and reused afterwards.
     */
    private var shareHelper: ShareDialog? = null

    /**
     * Built on the first showValidDialog call and reused afterwards.
     */
    private var alertDialog: RadioAlertDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(activity),
                R.layout.new_user_activity_fragment_layout, container, false)
                as RefreshListBinding

        // Must be set before setupView and onFakeShowsEmpty, since isContentRoot writes
        // viewModel.visible.
        viewModel = NewUserActivityHeaderViewModel(this, dataBinding.recyclerView)
        dataBinding.setViewModel(viewModel)
        setupView(dataBinding.root)
        onFakeShowsEmpty()
        rootView = dataBinding.root
        // Paired with the unregister in onDestroyView, so handleTimerEvent only receives events
        // while the view exists.
        EventBus.getInstance().register(this)
        NewUserActivityReporter.reportPageShow()
        return rootView
    }

    private fun setupView(view: View) {
        deliverResult().setActionBarBackground(ThemeUtils.getSkinDrawable(context!!, R.attr.skin_new_user_activity_actionbar_bg))
        setTitle(RadioUtil.getString(R.string.new_user_activity_title))
        setHasOptionsMenu(true)
        setNavigateUp(true)
        StatusBarUtils.applyTitleBarPadding(view)
    }

    private fun onFakeShowsEmpty() {
        isContentRoot()
        // If no service is returned, no request is sent and visible stays true.
        RadioContext.get().getService<NewUserActivityService>(NewUserActivityService::class.java)?.let {
            it.requestNewUserActivity(commonInfo, this)
        }
    }

    override fun onBizResultReceived(result: BizResult) {
        super.onBizResultReceived(result)
        // 47001: the new user activity request
        if (47001 == result.id) {
            handleResult(result)
        }
    }

    private fun handleResult(result: BizResult) {
        // Runs for both outcomes, so visible is cleared on success and on failure alike.
        popOrFinish()
        if (result.succeed) {
            // Cast to a nullable type, so a successful result without data leaves the page
            // unchanged.
            val data = result.data as GetNewUserActivityRsp?
            data?.let {
                viewModel.showHeader()
                commonInfo = it.commonInfo
                val timeLeft = it.timeLeft
                // A timeLeft of 0 or below opens the dialog and shows 0, e.g. -5 gives 0; a
                // positive value such as 3600 is shown as is.
                if (timeLeft <= 0) {
                    showValidDialog()
                    viewModel.setRemainingTime(0)
                } else {
                    viewModel.setRemainingTime(timeLeft)
                }
                modules = it.modules
                viewModel.adapter.updateModules(modules, timeLeft)
                viewModel.setTimerText(it.ruleDesc)
            }
        } else {
            val errorMsg: String = result.resultMsg
            onWordSelected(errorMsg)
            Logger.error("NewUserActivityFragment", "failed, errorCode=" + result.resultCode + " errorMsg=" + result.resultMsg)
        }
    }

    private fun isContentRoot() {
        viewModel.visible.set(true)
    }

    private fun popOrFinish() {
        viewModel.visible.set(false)
    }

    private fun onWordSelected(s: String) {
        // The retry action hides the error view and calls onFakeShowsEmpty, which sets visible
        // again and repeats the request with the current commonInfo.
        showErrorTipWithAction(0, s, null, true, true, RadioUtil.getString(R.string.show_click_retry)) {
            hideErrorView(rootView as ViewGroup)
            onFakeShowsEmpty()
        }
        showErrorView(rootView as ViewGroup)
    }

    private fun showValidDialog() {
        NewUserActivityReporter.reportValidDialogShow()
        // The dialog and its buttons are set up once; later calls only show it again. The negative
        // button just dismisses, the positive one reports the click, dismisses and starts sharing.
        if (alertDialog == null) {
            alertDialog = RadioAlertDialog(context!!)
            alertDialog!!.setCustomMessage(R.string.new_user_activity_valid_dialog_message)
            alertDialog!!.setNegativeButton(R.string.new_user_activity_valid_dialog_ok,
                    View.OnClickListener {
                        alertDialog!!.dismiss()
                    })
            alertDialog!!.setPositiveButton(R.string.new_user_activity_valid_dialog_share,
                    View.OnClickListener {
                        NewUserActivityReporter.reportValidDialogClick("1")
                        alertDialog!!.dismiss()
                        shareContent()
                    })
        }
        alertDialog!!.show()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Item id 1 is the one onOptionsItemSelected matches; the literal title is replaced by the
        // string resource below.
        val shareItem = menu.add(0, 1, 0, "share")
        val context = activity!!
        shareItem.icon = ThemeUtils.getSkinDrawable(context, R.attr.skin_ic_share_white31)
        shareItem.title = RadioUtil.getString(R.string.share)
        MenuItemCompat.setShowAsAction(shareItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            1 -> {
                shareContent()
                NewUserActivityReporter.reportShareClick("1")
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    private fun shareContent() {
        val outShare = buildOutShare()
        // The OutShare is wrapped in a BizOutShare and passed to ShareDialog in a Bundle under
        // "key_out_share".
        val action = BizOutShare(outShare, 16, null, null)
        val bundle = Bundle()
        bundle.putParcelable("key_out_share", action)
        if (shareHelper == null) {
            shareHelper = ShareDialog(activity!! as Activity)
            // Binding ties the dialog to the activity's lifecycle.
            shareHelper!!.bindLifecycle(activity, shareHelper)
        }
        shareHelper!!.show(bundle)
    }

    private fun buildOutShare(): OutShare {
        val shareUrl = NewUserActivityUtils.getShareUrl()
        // The cover URL comes from the RadioConfig entry, falling back to the given default when
        // none is configured.
        val coverUrl = RadioContext.get().configManager.getString(
                "RadioConfig",
                "NewUserActivityShareCoverUrl",
                "https://static.example/images/new_user_activity_cover.png"
        )
        val outShare = OutShare()
        outShare.title = RadioUtil.getString(R.string.new_user_activity_share_title)
        outShare.cover = coverUrl
        outShare.summary = RadioUtil.getString(R.string.new_user_activity_share_summary)
        // Weibo reuses the general summary, and the same share URL serves QQ, WeChat and dataUrl.
        outShare.weiboSummary = outShare.summary
        outShare.qqURL = shareUrl
        outShare.wxURL = shareUrl
        outShare.type = 2
        outShare.dataUrl = shareUrl
        return outShare
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getInstance().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the view model's countdown once the fragment is destroyed.
        viewModel.pauseTimer()
        // Dismisses the dialog only if it is still on screen.
        alertDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * Delivered on the main thread; it has the same effect as a reply with no time left, reusing
     * the stored modules.
     */
    @Subscribe(a = EventMode.MAIN)
    fun handleTimerEvent(newUserActivityTimer: RadioEventModels.EventHolder.AlbumEvent) {
        showValidDialog()
        viewModel.setRemainingTime(0)
        viewModel.adapter.updateModules(modules, 0)
    }

    companion object {
        // Registers this fragment with its hosting activity.
        init {
            // Pairs this fragment with NewUserActivityActivity when the class is initialized.
            registerFragmentActivity(NewUserActivityFragment::class.java, NewUserActivityActivity::class.java)
        }
    }

}
