/*
 * Configures a need-pay dialog whose main button starts RewardAdvControlActivity to unlock a show
 * through an ad. The constructor installs an auto-purchase switch that records toggles and
 * registers the view model on the event bus. setShowInfo reports an exposure, and refreshState
 * shows the price and the switch state. Cancel and buy send click reports with the album-or-show
 * id and the show id.
 */
package zalrenix

import EVBEBEX.ShowInfo

import android.content.Context
import android.view.View
import android.widget.CompoundButton

import com.tencent.app.base.ui.AppBaseActivity
import com.tencent.radio.R
import com.tencent.radio.advert.reward.RewardAdvControlActivity

class RewardAdvDialogViewModel(context: Context, binding: DialogBinding) : NeedPayShowDialogViewModel(context, binding) {
    /**
     * This cast requires the context to be an AppBaseActivity, or construction fails.
     */
    init {
        switchViewModel = AutoPurchaseSwitchViewModel(context as AppBaseActivity)
        EventBus.getInstance().registerWeak(this)
        switchViewModel.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                // Each toggle adds a "322" record, with "6" when switched on and "7" when switched
                // off.
                BizReportManager.getInstance().addRecord(ReportRecordFactory2.buildRecord("322", if (isChecked) "6" else "7"))
            }
        })
        Logger.info(TAG, "show reward adv dialog")
    }

    override fun initStrings() {
        backgroundImage.set(ResourceUtils.getResourceName(R.drawable.bg_popupbanner_reward_adv))
        title.set(RadioUtil.getString3(R.string.need_pay_show_dialog_title))
        description.set(RadioUtil.getString3(R.string.need_pay_or_adv_dialog_content))
        buttonText.set(RadioUtil.getString3(R.string.reward_free_unlock))
    }

    override fun setShowInfo(info: ShowInfo?) {
        // The superclass call comes first, so the exposure report reads showInfo after it has been
        // updated.
        super.setShowInfo(info)
        RewardAdvertReporter.reportExpose("837", RadioUtil.getAlbumOrShowId(showInfo), RadioUtil.getShowId(showInfo))
    }

    override fun refreshState(hasPayData: Boolean, autoPay: Boolean) {
        // The price subtitle appears only when pay data exists, and otherwise it is cleared.
        if (hasPayData) {
            subtitle.set(RadioUtil.getFormattedString(R.string.buy_show_with_charge, PayUtils.getPayPrice(itemStatus)))
        } else {
            subtitle.set(null)
        }
        val autoPurchase = AutoPurchaseManager.getInstance().isAutoPurchase(RadioUtil.getAlbumOrShowId(showInfo))
        // autoPay is passed in both the first and third positions. The current auto-purchase flag
        // for the album-or-show id fills the second.
        switchViewModel.setState(autoPay, autoPurchase, autoPay, RadioUtil.getString3(R.string.need_pay_or_adv_dialog_auto_pay_desc))
    }

    override fun onCancelClick(view: View) {
        super.onCancelClick(view)
        RewardAdvertReporter.reportClick("838", RadioUtil.getAlbumOrShowId(showInfo), RadioUtil.getShowId(showInfo))
    }

    override fun onBuyClick(view: View) {
        // Nothing happens until both showInfo and itemStatus are present.
        if (showInfo == null || itemStatus == null) return
        RewardAdvControlActivity.start(context, RadioUtil.getAlbumOrShowId(showInfo), RadioUtil.getShowId(showInfo), 1)
        dismissAndFinish()
        RewardAdvertReporter.reportClick("839", RadioUtil.getAlbumOrShowId(showInfo), RadioUtil.getShowId(showInfo))
    }

    companion object {
        private const val TAG = "Pay-RewardAdvDialogViewModel"
    }
}
