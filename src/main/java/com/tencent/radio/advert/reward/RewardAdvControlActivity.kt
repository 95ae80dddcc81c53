/*
 * Runs a reward-ad session for unlocking a program. It reads the album, show and ad type from the
 * intent, asks BizRewardAdvertManager to show an ad, and reacts to the manager's callbacks on this
 * activity. A loading frame covers the gaps between loading, playing and reporting. After a
 * rewarded report it shows the run-out dialog, offers another ad through the continue dialog up to
 * the manager's limit, or finishes. Both dialog models share one binding slot, so whichever model
 * was bound last is the one displayed.
 */
package com.tencent.radio.advert.reward

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseActivity
import com.tencent.radio.common.widget.FrameLoading
import zalrenix.ActivityRewardAdvControlBinding
import zalrenix.AdvertViewModelBase
import zalrenix.BizRewardAdvertManager
import zalrenix.ContinueRewardDialogModel
import zalrenix.Logger
import zalrenix.RadioAppDelegate
import zalrenix.ResourceUtils
import zalrenix.RunOutRewardViewModel
import zalrenix.ToastUtils

class RewardAdvControlActivity : RadioBaseActivity(), BizRewardAdvertManager.Callback {

    private var albumId: String? = null // ID of album, which current program belongs to.
    private var showId: String? = null  // ID of program, that will be unlocked.

    /**
     * Overwritten from the intent, where a missing extra reads as 0; type 1 is the only type
     * checked against free unlock times in onReportFinish.
     */
    private var advType = 1 // type of advertisement.

    private var continueModel: ContinueRewardDialogModel? = null// dialog model for asking watching reward advertisement continuous.
    private var runOutModel: RunOutRewardViewModel? = null // dialog of running out of rewarding chances.

    /*
    keep track of number of times that user has been rewarded
    by watching reward advertisement.
     */
    private var continueTimes: Int = 0

    private lateinit var binding: ActivityRewardAdvControlBinding
    private lateinit var loadingView: FrameLoading

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupViews reads its advertViewModel and before
        // initDialogModels assigns one.
        binding = DataBindingUtil.setContentView(this, R.layout.reward_adv_control_layout)
        navigateBar.setNavigateVisible(false)
        // hasIntentExtras also fills the IDs and builds both dialog models, so it must run before
        // setupViews and loadAd; with no extras the activity closes without requesting an ad.
        if (!hasIntentExtras()) {
            finish()
        } else {
            setupViews()
            loadAd()
        }
    }

    private fun setupViews() {
        loadingView = findViewById(R.id.loading)
        // The bound model here is continueModel from initDialogModels; hiding it keeps the dialog
        // out of view until a report asks for it.
        binding.advertViewModel?.hide()
    }

    companion object {
        const val TAG = "RewardAdvControlActivity"

        const val NO_LOAD_ADV_IN_SERVER = 5001
        const val EXTRA_ALBUM_ID = "EXTRA_ALBUM_ID"
        const val EXTRA_SHOW_ID = "EXTRA_SHOW_ID"
        const val EXTRA_REWARD_ADV_TYPE = "EXTRA_REWARD_ADV_TYPE"

        /**
         * start this activity with reward advertisement type.
         *
         * @param context    Context to start this activity.
         * @param albumId    ID of album which current program belongs to.
         * @param showId     ID of program that will be unlocked.
         * @param rewardType type of the reward advertisement.
         */
        fun start(context: Context, albumId: String?, showId: String?, rewardType: Int) {
            val intent = Intent(context, RewardAdvControlActivity::class.java)
            intent.putExtra(EXTRA_ALBUM_ID, albumId)
            intent.putExtra(EXTRA_SHOW_ID, showId)
            intent.putExtra(EXTRA_REWARD_ADV_TYPE, rewardType)
            context.startActivity(intent)
        }
    }

    private fun hasIntentExtras(): Boolean {
        val extras = getIntent().extras
        if (extras != null) {
            advType = extras.getInt(EXTRA_REWARD_ADV_TYPE)
            albumId = getIntent().extras?.getString(EXTRA_ALBUM_ID)
            showId = getIntent().extras?.getString(EXTRA_SHOW_ID)
            initDialogModels()
            return true
        }
        return false
    }

    private fun initDialogModels() {
        continueModel = ContinueRewardDialogModel(albumId, showId, advType,
                this::onClickContinueOk,
                this::onClickContinueCancel)
        runOutModel = RunOutRewardViewModel(this::onClickRunOutRewardConfirm)
        // continueModel is bound first, so setupViews has a model to hide.
        setDialogViewModel(continueModel)
    }

    private fun loadAd() {
        // The guard stops the animation from restarting when loadAd runs again from
        // onClickContinueOk.
        if (!loadingView.isLoading) {
            loadingView.startLoading()
        }
        // The outcome arrives only through the Callback methods below, with this activity passed
        // as the callback.
        BizRewardAdvertManager.showRewardAd(albumId, showId, advType, this)
    }

    override fun onPreloadFinish(result: RadioGdtRewardVideoAD.ShowRewardResult) {
        if (loadingView.isLoading) {
            loadingView.stopLoading()
        }
    }

    fun onAdvShowing(result: RadioGdtRewardVideoAD.ShowRewardResult) {
        if (loadingView.isLoading) {
            loadingView.stopLoading()
        }
    }

    /**
     * Loading is shown again after playback to cover the wait until onReportFinish delivers the
     * reward result.
     */
    override fun onShowAdvSuccess(result: RadioGdtRewardVideoAD.ShowRewardResult) {
        if (!loadingView.isLoading) {
            loadingView.startLoading()
        }
    }

    override fun onShowAdvFail(result: RadioGdtRewardVideoAD.ShowRewardResult) {
        // A cancelled load, or a result with no error, skips the message and just closes. Error
        // code 5001 maps to the no-ad string; any other code maps to the generic load-failed
        // string.
        if (result.error != null && result.adLoadState != RadioGdtRewardVideoAD.ADLoadState.CANCEL) {
            val adError = result.error!!
            val errorMsg = ResourceUtils.getString(if (adError.errorCode == NO_LOAD_ADV_IN_SERVER)
                R.string.reward_adv_load_no_adv
            else
                R.string.reward_adv_load_failed)
            if (!TextUtils.isEmpty(adError.errorMsg)) {
                val appInfo = RadioAppDelegate.getInstance().app
                // The raw SDK message is only toasted in debug mode; users see the mapped string.
                if (appInfo.isDebugMode) {
                    Toast.makeText(this, adError.errorMsg, Toast.LENGTH_LONG).show()
                }
            }
            Logger.error(TAG, "onError finish. errorMsg=$errorMsg, errorCode=${adError.errorCode}")
            ToastUtils.broadcastTip(1, errorMsg, 2000, null, null)
        }
        // Runs on every failure path, cancel included, before the activity closes.
        BizRewardAdvertManager.loadAdIfNetworkAvailable(advType)
        finish()
        Logger.warn(TAG, "onShowAdvFail. state=${result.adLoadState}")
    }

    override fun onReportFinish(result: RadioGdtRewardVideoAD.ShowRewardResult) {
        if (result.hasReward && null == result.error) {
            // Counted before the limit check. With a limit of 2, the first and second rewards show
            // the continue dialog (1 <= 2, 2 <= 2), while the third (3 > 2) falls through to
            // finish.
            continueTimes++
            if (advType == 1 && !BizRewardAdvertManager.hasFreeUnlockTimes()) {
                if (loadingView.isLoading) {
                    loadingView.stopLoading()
                }
                // This check comes before the continue limit, so for type 1 with no free unlocks
                // left the continue dialog is never offered.
                setDialogViewModel(runOutModel)
                runOutModel?.show()
                return // activity will be closed when click confirm button on RunOutRewardViewModel
            } else if (continueTimes <= BizRewardAdvertManager.getContinueWatchAdvTimes(advType)) {
                // not reached continue watching reward advertisement times limit!
                if (loadingView.isLoading) {
                    loadingView.stopLoading()
                }
                Logger.info(TAG, "show continue dialog! mContinueTimes=$continueTimes." +
                        " limit=${BizRewardAdvertManager.getContinueWatchAdvTimes(advType)}")
                setDialogViewModel(continueModel)
                continueModel?.show()
                return
            }
        } else {
            // fail to show reward advertisement.
            val errorMsg = if (!TextUtils.isEmpty(result.error?.errorMsg))
                // Reached when there is no reward or an error is present; the result's own message
                // is preferred, else the default tip.
                result.error?.errorMsg!!
            else
                ResourceUtils.getString(R.string.error_default_tip)
            Logger.error(TAG, "onError finish. errorMsg=$errorMsg")
            ToastUtils.broadcastTip(1, errorMsg, 2000, null, null)
        }
        // Reached after a failed report, or after a reward once the continue limit is exceeded.
        finish()
        Logger.warn(TAG, "finish activity. hasReward=${result.hasReward}, " +
                "state=${result.adLoadState}, albumId=${result.showInfo?.albumId}, " +
                "showId=${result.showInfo?.showId}, continueTimes=$continueTimes")
    }

    /**
     * Swapping the bound model changes which dialog the layout shows; the run-out and continue
     * branches rebind before calling show.
     */
    private fun setDialogViewModel(viewModel: AdvertViewModelBase?) {
        binding.advertViewModel = viewModel
    }

    fun onClickContinueOk() {
        Logger.info(TAG, "onClickContinueOk")
        // continueTimes is not reset here, so the limit counts every reward earned in this
        // activity, not per dialog.
        loadAd()
    }

    fun onClickContinueCancel() {
        Logger.info(TAG, "onClickContinueCancel")
        finish()
    }

    fun onClickRunOutRewardConfirm() {
        // only run out all reward chances will show RunOutRewardViewModel.
        finish()
    }

    override fun onDestroy() {
        // Uses the same ad type and callback that were passed to showRewardAd, and runs before the
        // base teardown.
        BizRewardAdvertManager.dismissRewardAd(advType, this)
        super.onDestroy()
    }

}
