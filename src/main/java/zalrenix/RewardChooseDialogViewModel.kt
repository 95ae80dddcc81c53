/*
 * Configures a choice dialog on the album page whose main button starts RewardAdvControlActivity
 * to unlock through an ad. Unlike the need-pay variant, the subtitle is fixed text set in
 * initStrings, and refreshState ignores hasPayData. The switch is toggled with fixed flags, and
 * only autoPay varies. Exposure and click reporting, including the "322" toggle records, match
 * RewardAdvDialogViewModel.
 */
package zalrenix

import EVBEBEX.ShowInfo

import android.content.Context
import android.view.View
import android.widget.CompoundButton

import com.tencent.app.base.ui.AppBaseActivity
import com.tencent.radio.R
import com.tencent.radio.advert.reward.RewardAdvControlActivity

class RewardChooseDialogViewModel(context: Context, binding: DialogBinding) : NeedPayShowDialogViewModel(context, binding) {
    init {
        // Construction fails unless the context is an AppBaseActivity.
        switchViewModel = AutoPurchaseSwitchViewModel(context as AppBaseActivity)
        EventBus.getInstance().registerWeak(this)
        switchViewModel.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                BizReportManager.getInstance().addRecord(ReportRecordFactory2.buildRecord("322", if (isChecked) "6" else "7"))
            }
        })
        Logger.info(TAG, "show reward adv dialog")
    }

    override fun initStrings() {
        backgroundImage.set(ResourceUtils.getResourceName(R.drawable.bg_popupbanner_reward_adv))
        title.set(RadioUtil.getString3(R.string.get_reward_dialog_on_album_title))
        description.set(RadioUtil.getString3(R.string.get_reward_dialog_on_album_hint))
        subtitle.set(RadioUtil.getString3(R.string.get_reward_dialog_on_album_choose_to_pay))
    }

    override fun setShowInfo(info: ShowInfo?) {
        super.setShowInfo(info)
        RewardAdvertReporter.reportExpose("837", RadioUtil.getAlbumOrShowId(showInfo), RadioUtil.getShowId(showInfo))
    }

    override fun refreshState(hasPayData: Boolean, autoPay: Boolean) {
        // The button text is reset on every refresh. The switch is updated with false and true
        // fixed and only autoPay taken from the caller.
        buttonText.set(RadioUtil.getString3(R.string.reward_free_unlock))
        switchViewModel.updateState(false, true, autoPay)
    }

    override fun onCancelClick(view: View) {
        super.onCancelClick(view)
        RewardAdvertReporter.reportClick("838", RadioUtil.getAlbumOrShowId(showInfo), RadioUtil.getShowId(showInfo))
    }

    override fun onBuyClick(view: View) {
        // Only itemStatus is required here, so the activity can start with ids derived from a null
        // showInfo.
        if (itemStatus == null) return
        RewardAdvControlActivity.start(context, RadioUtil.getAlbumOrShowId(showInfo), RadioUtil.getShowId(showInfo), 1)
        // The dialog is dismissed after the activity start is requested and before the click
        // report is sent.
        dismissAndFinish()
        RewardAdvertReporter.reportClick("839", RadioUtil.getAlbumOrShowId(showInfo), RadioUtil.getShowId(showInfo))
    }

    companion object {
        private const val TAG = "Pay-RewardChooseDialogViewModel"
    }
}
