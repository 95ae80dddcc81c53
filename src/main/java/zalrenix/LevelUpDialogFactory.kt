/*
 * Builds the level-up congratulation dialog from a bundle that carries an encoded Gift, a reward
 * id and the level reached. It falls back to a generic "Invalid param!" dialog when the bundle,
 * reward id or decoded gift is missing. The title formats the level into a string resource and the
 * gift line shows the gift name and stock. The apply button claims the reward through PayService,
 * dismisses the dialog and sends a report record; the close button only dismisses.
 */
package zalrenix

import EVBEBEX.Gift
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseActivity

object LevelUpDialogFactory: DialogCreator {
    override fun createDialog(hostAct: RadioBaseActivity, bundle: Bundle?): Dialog? {
        val dialog: Dialog?
        if(bundle!=null){
            val gift=WupCodec.decode(Gift::class.java,bundle.getByteArray("extra_gift"))
            val rewardId=bundle.getString("extra_reward_id")
            // Bundle.getInt returns 0 when the key is absent, and the level is not part of the
            // check below, so a missing level shows as 0.
            val level=bundle.getInt("extra_level")
            if(rewardId!=null&&gift!=null){
                val view=LayoutInflater.from(hostAct).inflate(R.layout.radio_dialog_level_up,null,false)
                dialog= Dialog(hostAct,R.style.SendFlower_dialog)
                dialog.setContentView(view)

                val boardHeaderBg = view.findViewById<ImageView>(R.id.intelli_recommend_header_bg)
                val boardHeaderText = view.findViewById<TextView>(R.id.title)
                val giftDesc = view.findViewById<TextView>(R.id.gift_desc)
                val dialogCloseBtn = view.findViewById<View>(R.id.dialog_close)
                val applyBtn = view.findViewById<View>(R.id.apply_btn)

                val title=RadioUtil.getString3(R.string.congratulate_level_up_to)
                // String.format puts the level into the resource text; for example, level 5 fills
                // the placeholder with 5.
                boardHeaderText.text=String.format(title,level)
                // Without a name, or with zero stock, the text from the layout is left in place.
                if (gift.name != null && gift.stocknum > 0) {
                    giftDesc.text = RadioUtil.getFormattedString(R.string.apply_description, gift.name, gift.stocknum)
                }
                val radius = RadioUtil.getDimensionPixelSize2(R.dimen.intelli_recommend_round_corner_radius)
                // The header background is wrapped in a MaskDrawable that takes the pixel corner
                // radius as a float.
                val header = MaskDrawable(RadioUtil.getDrawable2(R.drawable.bg_upgrade_black), radius.toFloat())
                boardHeaderBg.setImageDrawable(header)
                dialogCloseBtn.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        dialog.dismiss()
                    }
                })
                applyBtn.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        claimReward(rewardId!!)
                        dialog.dismiss()
                        val record=ReportRecordFactory2.buildRecord("90", "1")
                        BizReportManager.getInstance().reportV2(record)
                    }
                })

                return dialog
            }

        }

        val args =Bundle()
        args.putString("extra_dialog_title", "Invalid param!")
        dialog = CommonDialogFactory.createCommonDialog( hostAct, args, null, null, null)
        return dialog
    }
    private fun claimReward(rewardId: String) {
        // If PayService is missing, the claim is skipped silently while the click handler still
        // dismisses the dialog and reports.
        val payService = RadioContext.getInstance().getService(PayService::class.java) as PayService?
        if (payService != null) payService.receiveReward(null, rewardId, null)
    }
}
